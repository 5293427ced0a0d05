/*
 * Binds six values (top and bottom divider flags, an info flag, title, subtitle and an enabled
 * flag) onto a toggle row. Setters store a value, set one bit in mDirtyFlags, notify observers and
 * request a rebind. executeBindings snapshots and clears the bits and updates only the matching
 * views. Unlike IncludeTappableToggleRowBindingImpl, it attaches no click listener to the row
 * root.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeTappableToggleRow2BindingImpl extends IncludeTappableToggleRow2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeTappableToggleRow2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are: 0 the root, 1 and 4 the dividers, 5 the info image, 2 and 3 the
        // title and subtitle, and 6 the switch. The casts in the private constructor must agree
        // with this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeTappableToggleRow2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            );
        this.dividerBottom.setTag(null);
        this.dividerTop.setTag(null);
        this.info.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // Runs after every view field is set, since the rebind it requests writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 sits one above the six value bits (0x1 to 0x20); every mask in
                // executeBindings contains it, so each view is rewritten.
                mDirtyFlags = 0x40L;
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
        // Ids 102, 96, 99 and 77 unbox into boolean setters, so null throws NullPointerException.
        // Unknown ids return false and leave every value unchanged.
        if (102 == variableId) {
            setHasTopDivider((Boolean) variable);
        }
        else if (270 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (96 == variableId) {
            setHasBottomDivider((Boolean) variable);
        }
        else if (99 == variableId) {
            setHasInfo((Boolean) variable);
        }
        else if (251 == variableId) {
            setSubtitle((java.lang.CharSequence) variable);
        }
        else if (77 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasTopDivider(boolean HasTopDivider) {
        this.mHasTopDivider = HasTopDivider;
        synchronized(this) {
            // Bits: 0x1 top divider, 0x2 title, 0x4 bottom divider, 0x8 info, 0x10 subtitle, 0x20
            // enabled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    public void setHasBottomDivider(boolean HasBottomDivider) {
        this.mHasBottomDivider = HasBottomDivider;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public void setHasInfo(boolean HasInfo) {
        this.mHasInfo = HasInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.CharSequence Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a concurrent setter's bit is either handled
            // now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasTopDivider = mHasTopDivider;
        java.lang.CharSequence title = mTitle;
        boolean hasBottomDivider = mHasBottomDivider;
        boolean hasInfo = mHasInfo;
        java.lang.CharSequence subtitle = mSubtitle;
        boolean enabled = mEnabled;
        int dividerBottomVisibility = 0;
        int dividerTopVisibility = 0;
        int infoVISIBLEBooleanFalseGONE = 0;

        // Dividers use INVISIBLE when off, so the row keeps its height whether or not they show.
        if ((dirtyFlags & 0x41L) != 0) {



                if((dirtyFlags & 0x41L) != 0) {
                    if(hasTopDivider) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read hasTopDivider ? (View.VISIBLE) : (View.INVISIBLE)
                dividerTopVisibility = ((hasTopDivider) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x44L) != 0) {



                if((dirtyFlags & 0x44L) != 0) {
                    if(hasBottomDivider) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read hasBottomDivider ? (View.VISIBLE) : (View.INVISIBLE)
                dividerBottomVisibility = ((hasBottomDivider) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The info image uses GONE, so a hidden image takes no space. For example,
        // setHasInfo(false) leaves dirtyFlags at 0x8; only mask 0x48 matches, and info becomes
        // GONE while everything else stays as it was.
        if ((dirtyFlags & 0x48L) != 0) {



                if((dirtyFlags & 0x48L) != 0) {
                    if(hasInfo) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read hasInfo ? (View.VISIBLE) : (View.GONE)
                infoVISIBLEBooleanFalseGONE = ((hasInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x44L) != 0) {

                this.dividerBottom.setVisibility(dividerBottomVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {

                this.dividerTop.setVisibility(dividerTopVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                this.info.setVisibility(infoVISIBLEBooleanFalseGONE);
        }
        // Mask 0x50 is subtitle bit 0x10 plus 0x40. The subtitle goes through
        // setTextOrHideIfEmpty, while the title below goes through setText.
        if ((dirtyFlags & 0x50L) != 0) {

                com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x42L) != 0) {

                com.evmemex.widget.DatabindingKt.setText(this.titleText, title);
        }
        // Mask 0x60 is enabled bit 0x20 plus 0x40; only the switch's enabled state changes here.
        if ((dirtyFlags & 0x60L) != 0) {

                this.toggle.setEnabled(enabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered there is nothing to observe, so false is returned.
        return false;
    }
}
