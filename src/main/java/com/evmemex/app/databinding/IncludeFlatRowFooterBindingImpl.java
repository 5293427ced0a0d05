/*
 * Binds a single TextView root to a nullable title and a nullable line limit. Each setter stores
 * its value, sets its own dirty bit, notifies listeners and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock, then applies only the properties whose own bit, or
 * the full-rebind bit 0x4, is set.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeFlatRowFooterBindingImpl extends IncludeFlatRowFooterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public IncludeFlatRowFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IncludeFlatRowFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for every property, so the first executeBindings after construction
                // applies both the line limit and the title.
                mDirtyFlags = 0x4L;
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
        // Ids 168 and 270 are the ones setMaxLines and setTitle report to notifyPropertyChanged.
        // Any unknown id returns false.
        if (168 == variableId) {
            setMaxLines((java.lang.Integer) variable);
        }
        else if (270 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaxLines(@Nullable java.lang.Integer MaxLines) {
        this.mMaxLines = MaxLines;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxMMaxLines = 0;
        java.lang.Integer maxLines = mMaxLines;
        java.lang.CharSequence title = mTitle;

        // Mask 0x5 covers the maxLines bit and the full-rebind bit. safeUnbox turns a null Integer
        // into 0, so an unset limit reaches setMaxLines as 0 instead of failing on unboxing.
        if ((dirtyFlags & 0x5L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(maxLines)
                androidxDatabindingViewDataBindingSafeUnboxMMaxLines = androidx.databinding.ViewDataBinding.safeUnbox(maxLines);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setMaxLines(androidxDatabindingViewDataBindingSafeUnboxMMaxLines);
        }
        // Mask 0x6 covers the title bit and the full-rebind bit. For example, after only setTitle
        // the flags are 0x2: 0x2 & 0x5 is 0, so the line limit is left alone, and 0x2 & 0x6 is
        // 0x2, so the title is reapplied.
        if ((dirtyFlags & 0x6L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.mboundView0, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maxLines
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
