/*
 * Applies optional side margins to a single divider view. setWithSideMargin stores the Boolean,
 * sets bit 0x1 and requests a rebind. executeBindings turns the Boolean into a pixel margin and
 * passes it to DatabindingKt.setLayoutParams. The constructor's invalidateAll sets 0x2, so the
 * margin is written once even if the value was never set; in that case null counts as no margin.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;
import com.evmemex.widget.DatabindingKt;

public class ListItemInvoiceDividerBindingImpl extends ListItemInvoiceDividerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final View mboundView0;

    public ListItemInvoiceDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root view is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemInvoiceDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (294 == variableId) {
            setWithSideMargin((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithSideMargin(@Nullable Boolean WithSideMargin) {
        this.mWithSideMargin = WithSideMargin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean withSideMargin = mWithSideMargin;
        int sideMargin = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps null to false, so an unset value gives a zero margin rather than a
            // NullPointerException.
            boolean hasSideMargin = ViewDataBinding.safeUnbox(withSideMargin);
            if (hasSideMargin) {
                    // Bits 0x4 and 0x8 only record the branch taken; nothing later reads them.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            // The default_margin dimension, in pixels, is rounded to an int; for example 16.6 px
            // becomes 17, while false gives 0.
            sideMargin = Math.round(hasSideMargin ? this.mboundView0.getResources().getDimension(R.dimen.default_margin) : 0f);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same margin goes into two argument positions and the other four stay null; a
            // false value still makes this call with 0 rather than skipping it.
            DatabindingKt.setLayoutParams(this.mboundView0, null, null, sideMargin, null, sideMargin, null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withSideMargin
        flag 1 (0x2L): null
        flag 2 (0x4L): !withSideMargin
        flag 3 (0x8L): withSideMargin
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch.
        return false;
    }
}
