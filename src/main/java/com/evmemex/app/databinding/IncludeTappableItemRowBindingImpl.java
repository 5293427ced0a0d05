/*
 * Binds five row values (an icon id, a title, a subtitle and two divider flags) onto the views of
 * a tappable row layout. Each setter stores its value, sets one bit in mDirtyFlags, notifies
 * observers and requests a rebind. executeBindings later snapshots and clears those bits, then
 * updates only the views whose bits are set. setVariable reaches the same setters by numeric id,
 * and the constructor ends with invalidateAll so that the first pass writes every view.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeTappableItemRowBindingImpl extends IncludeTappableItemRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeTappableItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a six-slot array. The private constructor casts slot 0 to the root
        // layout and slots 1 to 5 to the child views, so the slot order has to agree with those
        // casts or a ClassCastException is thrown.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeTappableItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, which fits onFieldChange returning false for every
        // call.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view has its tag cleared once mapBindings has located it.
        this.dividerBottom.setTag(null);
        this.dividerTop.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // This must come after every view field is assigned, because the rebind it requests writes
        // to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit for all values, and every mask in executeBindings includes it,
                // so the next pass rewrites each view. Plain assignment is enough because this bit
                // already covers any individual bits that were pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit remains; executeBindings zeroes the flags,
            // so this turns false after a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to one setter and the method returns true; an unknown id returns
        // false and changes nothing. Ids 102 and 96 unbox into boolean setters, so a null value
        // throws NullPointerException, and a value of the wrong type throws ClassCastException.
        if (115 == variableId) {
            setIcon((Integer) variable);
        }
        else if (102 == variableId) {
            setHasTopDivider((Boolean) variable);
        }
        else if (270 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (96 == variableId) {
            setHasBottomDivider((Boolean) variable);
        }
        else if (251 == variableId) {
            setSubtitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIcon(@Nullable Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            // Bits: 0x1 icon, 0x2 top divider, 0x4 title, 0x8 bottom divider, 0x10 subtitle. The
            // lock keeps this OR atomic with the snapshot-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // This id is the same one setVariable dispatches on for this setter.
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public void setHasTopDivider(boolean HasTopDivider) {
        this.mHasTopDivider = HasTopDivider;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    public void setHasBottomDivider(boolean HasBottomDivider) {
        this.mHasBottomDivider = HasBottomDivider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter that runs afterwards leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer icon = mIcon;
        boolean hasTopDivider = mHasTopDivider;
        java.lang.CharSequence title = mTitle;
        boolean hasBottomDivider = mHasBottomDivider;
        java.lang.CharSequence subtitle = mSubtitle;
        int dividerBottomVisibility = 0;
        int dividerTopVisibility = 0;
        int iconImageIconAndroidJavaLangIntegerCastToInteger = 0;

        // The icon is applied when bit 0x1 or the all-values bit 0x20 is set; safeUnbox turns a
        // null icon into 0 rather than throwing.
        if ((dirtyFlags & 0x21L) != 0) {

                // read icon.intValue()
                iconImageIconAndroidJavaLangIntegerCastToInteger = androidx.databinding.ViewDataBinding.safeUnbox(icon);
        }
        // Worked example: after only setHasTopDivider(false), dirtyFlags is 0x2. Mask 0x22 matches
        // and dividerTop becomes INVISIBLE, which keeps its space in the layout. Masks 0x21, 0x28,
        // 0x30 and 0x24 do not match, so the icon, the bottom divider and both texts stay
        // untouched.
        if ((dirtyFlags & 0x22L) != 0) {



                if((dirtyFlags & 0x22L) != 0) {
                    if(hasTopDivider) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read hasTopDivider ? (View.VISIBLE) : (View.INVISIBLE)
                dividerTopVisibility = ((hasTopDivider) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x28L) != 0) {



                if((dirtyFlags & 0x28L) != 0) {
                    if(hasBottomDivider) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read hasBottomDivider ? (View.VISIBLE) : (View.INVISIBLE)
                dividerBottomVisibility = ((hasBottomDivider) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Each view write uses the same mask as the computation of its value, so no default 0 is
        // ever applied for a value that was skipped.
        if ((dirtyFlags & 0x28L) != 0) {

                this.dividerBottom.setVisibility(dividerBottomVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                this.dividerTop.setVisibility(dividerTopVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                com.evmemex.widget.DatabindingKt.setImageDrawable(this.iconImage, iconImageIconAndroidJavaLangIntegerCastToInteger);
        }
        // Subtitle mask 0x30 is its bit 0x10 plus 0x20; the title mask 0x24 below is bit 0x4 plus
        // 0x20.
        if ((dirtyFlags & 0x30L) != 0) {

                com.evmemex.widget.DatabindingKt.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                com.evmemex.widget.DatabindingKt.setText(this.titleText, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }
}
