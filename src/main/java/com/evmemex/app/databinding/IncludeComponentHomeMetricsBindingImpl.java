/*
 * Drives a home metric row: a label text, a content text and a divider view whose visibility
 * follows a boolean. Each setter stores its value, sets its own dirty bit, sends a property-change
 * notification and requests a rebind. executeBindings then reads and clears the shared mask under
 * the lock and touches only the views whose bit, or the invalidate-all bit, is set. setVariable
 * routes numeric variable ids to the same setters.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeComponentHomeMetricsBindingImpl extends IncludeComponentHomeMetricsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no nested layouts and no views looked up by id; all four slots are filled from
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Bits are 0x1 label, 0x2 content, 0x4 divider flag and 0x8 invalidate all; all bits are set
     * until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public IncludeComponentHomeMetricsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeComponentHomeMetricsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.contentView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Id 154 goes to the label, 34 to the content and 220 to the divider flag; any other id
     * returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (154 == variableId) {
            setLabel((CharSequence) variable);
        }
        else if (34 == variableId) {
            setContent((CharSequence) variable);
        }
        else if (220 == variableId) {
            setShouldShowDivider((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The notification uses the same id that setVariable matches. Bits accumulate until the rebind
     * runs, so one pass can apply several setter calls.
     */
    public void setLabel(@Nullable CharSequence Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setContent(@Nullable CharSequence Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setShouldShowDivider(boolean ShouldShowDivider) {
        this.mShouldShowDivider = ShouldShowDivider;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once after the mask is cleared; a setter that runs after this point
        // sets its bit again, so its value is applied by the next pass.
        java.lang.CharSequence label = mLabel;
        java.lang.CharSequence content = mContent;
        boolean shouldShowDivider = mShouldShowDivider;
        int shouldShowDividerViewGONEViewVISIBLE = 0;

        // Each mask pairs one value's bit with 0x8: 0xc is the divider, 0xa the content and 0x9
        // the label. For example, if only setContent ran, the flags are 0x2. Then 0x2 & 0xa is
        // non-zero, so the content is written. Both 0x2 & 0xc and 0x2 & 0x9 are zero, so the
        // divider and label are left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            // true shows the divider view; false sets it to GONE, so it takes no space in the
            // layout.
            shouldShowDividerViewGONEViewVISIBLE = ((shouldShowDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.contentView, content);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setVisibility(shouldShowDividerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.text, label);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
