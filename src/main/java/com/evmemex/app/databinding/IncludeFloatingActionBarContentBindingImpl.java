/*
 * Binds the action bar item's two boolean inputs to its views. setShowDivider and setIsEnabled
 * each record their value and a dirty bit. executeBindings then switches the divider view between
 * VISIBLE and GONE. For the enabled state, it picks the icon and text colour attributes and passes
 * the flag to the whole row. A fresh instance starts with the full-refresh bit, so the first pass
 * applies both inputs at their false defaults.
 */
package com.evmemex.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.jobs.R;

public class IncludeFloatingActionBarContentBindingImpl extends IncludeFloatingActionBarContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;

    public IncludeFloatingActionBarContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four bound views, indexed 0 to 3: the root layout, the image, the text and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeFloatingActionBarContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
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
                // 0x4 is the full-refresh bit. Both masks below (0x5 and 0x6) include it, so one
                // pass after this rewrites every view.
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
        // Both casts unbox, so the passed object must be a non-null Boolean; a null value throws
        // NullPointerException.
        if (221 == variableId) {
            setShowDivider((boolean) variable);
        }
        else if (135 == variableId) {
            setIsEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowDivider(boolean ShowDivider) {
        this.mShowDivider = ShowDivider;
        synchronized(this) {
            // Bit 0x1 reaches only the 0x5 divider block, so a divider change leaves colours and
            // enablement untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    public void setIsEnabled(boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    /**
     * Always false: no observable fields are registered, so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one lock keeps a concurrent setter's change for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mIterShowDividerViewVISIBLEViewGONE = 0;
        int mIterIsEnabledViewColorAttrReversedIconColorMIsEnabledViewColorAttrDisplayIconColorInt0 = 0;
        boolean showDivider = mShowDivider;
        int mIterIsEnabledViewColorAttrReversedTextColorMIsEnabledViewColorAttrSecondaryTextColor = 0;
        boolean isEnabled1 = mIsEnabled;

        if ((dirtyFlags & 0x5L) != 0) {

                // read showDivider ? View.VISIBLE : View.GONE
                mIterShowDividerViewVISIBLEViewGONE = (showDivider) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Enabled and disabled map to different attribute pairs. True gives reversedIconColor with
        // reversedTextColor, and false gives displayIconColor with secondaryTextColor. The
        // attribute ids are passed on; they are not resolved to colours here.
        if ((dirtyFlags & 0x6L) != 0) {

            if((dirtyFlags & 0x6L) != 0) {
                if(isEnabled1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read isEnabled ? R.attr.reversedIconColor : R.attr.displayIconColor
                mIterIsEnabledViewColorAttrReversedIconColorMIsEnabledViewColorAttrDisplayIconColorInt0 = (isEnabled1) ? R.attr.reversedIconColor : R.attr.displayIconColor;
            // read isEnabled ? R.attr.reversedTextColor : R.attr.secondaryTextColor
            mIterIsEnabledViewColorAttrReversedTextColorMIsEnabledViewColorAttrSecondaryTextColor = (isEnabled1) ? R.attr.reversedTextColor : R.attr.secondaryTextColor;
        }
        // All three views are updated from the same snapshot of isEnabled, so the tint, the
        // enabled cascade and the text colour agree after each pass.
        if ((dirtyFlags & 0x6L) != 0) {
            com.evmemex.widget.DatabindingKt.setColorTintFromAttr(this.image, mIterIsEnabledViewColorAttrReversedIconColorMIsEnabledViewColorAttrDisplayIconColorInt0);
            com.evmemex.widget.DatabindingKt.setEnabledCascade(this.mboundView0, isEnabled1);
            com.evmemex.widget.DatabindingKt.setTextColorAttr(this.text, mIterIsEnabledViewColorAttrReversedTextColorMIsEnabledViewColorAttrSecondaryTextColor);
        }
        // With showDivider false, the divider is GONE and takes no layout space.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView3.setVisibility(mIterShowDividerViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showDivider
        flag 1 (0x2L): isEnabled
        flag 2 (0x4L): null
    flag mapping end*/
}
