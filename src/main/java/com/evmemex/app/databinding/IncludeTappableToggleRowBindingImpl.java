/*
 * Binds six row values onto a toggle row in the same way as IncludeTappableToggleRow2BindingImpl,
 * and also makes the whole row clickable. The class is its own click target. The constructor wraps
 * itself in an OnClickListener with id 1, and executeBindings attaches that listener to the root
 * layout on a full rebind. _internalCallbackOnClick then finds the switch inside the clicked view
 * and passes it to ToggleExtKt.performUserClick. Value setters set a dirty bit, notify observers
 * and request a rebind.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;
import com.evmemex.widget.ToggleExtKt;

public class IncludeTappableToggleRowBindingImpl extends IncludeTappableToggleRowBinding implements com.evmemex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public IncludeTappableToggleRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot mapping is the same as the other toggle row: 0 root, 1 and 4 dividers, 5 info, 2
        // and 3 texts, 6 switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeTappableToggleRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // listeners
        this.mCallback3 = new com.evmemex.app.generated.callback.OnClickListener(this, 1);
        // The listener is created just above this call so that it already exists when the first
        // rebind attaches it; the id 1 comes back as sourceId, which the callback does not read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all-values bit. It is also the only bit that reattaches the row
                // click listener.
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
        // Unknown ids return false. Boolean ids (102, 96, 99, 77) unbox, so a null value throws
        // NullPointerException.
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
            // Snapshot and clear under one lock, so no bit set by a concurrent setter is lost.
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

        // Example: setHasTopDivider(true) gives dirtyFlags 0x1, so only mask 0x41 matches and
        // dividerTop becomes VISIBLE.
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
        // GONE for a hidden info image removes its space, unlike the dividers' INVISIBLE.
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
        // Reached only when 0x40 is set, which happens after invalidateAll; value setters never
        // set it, so the listener attached on the first pass stays in place.
        if ((dirtyFlags & 0x40L) != 0) {

                this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x42L) != 0) {

                com.evmemex.widget.DatabindingKt.setText(this.titleText, title);
        }
        // setEnabled changes only the switch; the row's click listener stays attached regardless.
        if ((dirtyFlags & 0x60L) != 0) {

                this.toggle.setEnabled(enabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // a tap on the row toggles the switch as if the user clicked it
        if (view != null) {
            // mCallback3 is set only on the root layout, so the view searched here is expected to
            // be the row, whose children include the switch.
            int toggleId = R.id.toggle;

            view.findViewById(toggleId);
            // The switch is a SwitchCompat, which is a CompoundButton, so this cast holds for the
            // view bound in slot 6.
            CompoundButton toggleButton = (CompoundButton) view.findViewById(toggleId);
            ToggleExtKt.performUserClick(toggleButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so false is returned.
        return false;
    }
}
