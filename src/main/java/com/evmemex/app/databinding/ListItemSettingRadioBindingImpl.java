/*
 * Binds a RadioSetting onto a row made of a title, a summary and a radio button. setRadio or
 * setVariable stores the setting, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. When either bit is set, executeBindings writes the texts and the checked state. It hides
 * the button when there is no selected value. A row click listener is attached only on the
 * full-refresh pass; clicks reach _internalCallbackOnClick, which clicks the button inside the
 * row.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class ListItemSettingRadioBindingImpl extends ListItemSettingRadioBinding implements com.evmemex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Row click listener; it calls back into this binding with source id 1.
     */
    private final android.view.View.OnClickListener mCallback2;

    public ListItemSettingRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at 0, the title at 1, the summary at 2 and the radio button
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSettingRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call passes the views in field order (button, summary, title), which is the
        // reverse of their slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        this.summary.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listener exists when the first pass attaches it.
        mCallback2 = new com.evmemex.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it alone attaches the click listener, while 0x3
                // covers the data writes.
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
        // 193 is the only id handled; others return false and change nothing.
        if (193 == variableId) {
            setRadio((com.evmemex.settings.types.RadioSetting) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRadio(@Nullable com.evmemex.settings.types.RadioSetting Radio) {
        this.mRadio = Radio;
        synchronized(this) {
            // Bit 0x1 triggers the data writes but not listener attachment, which the first full
            // pass has already done.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a setRadio during binding leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Radio
        com.evmemex.settings.types.RadioSetting Radio = mRadio;
        // Radio.title
        java.lang.CharSequence RadioTitle = null;
        // Radio.selected
        java.lang.Boolean RadioSelected = null;
        // Radio.summary
        java.lang.CharSequence RadioSummary = null;
        // Radio.selected == null
        boolean RadioSelectedIsNull = false;
        // safeUnbox(Radio.selected)
        boolean RadioSelectedSafeUnboxRadioSelected = false;
        // Radio.selected == null ? 8 : 0
        int RadioSelectedVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null setting leaves the texts null and selected null, so the button ends up
                // hidden and unchecked.
                if (Radio != null) {
                    // read Radio.title
                    RadioTitle = Radio.getTitle();
                    // read Radio.selected
                    RadioSelected = Radio.getSelected();
                    // read Radio.summary
                    RadioSummary = Radio.getSummary();
                }

                // read safeUnbox(Radio.selected)
                RadioSelectedSafeUnboxRadioSelected = androidx.databinding.ViewDataBinding.safeUnbox(RadioSelected);
                // read Radio.selected == null
                RadioSelectedIsNull = (RadioSelected) == (null);
            // The branch bits are set only on the local copy and are not read afterward.
            if((dirtyFlags & 0x3L) != 0) {
                if(RadioSelectedIsNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read Radio.selected == null ? 8 : 0
                RadioSelectedVisibility = ((RadioSelectedIsNull) ? (8) : (0));
        }
        // Only a full refresh sets the listener, so setRadio alone does not reassign it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evmemex.widget.DatabindingKt.setChecked(this.radioButton, RadioSelectedSafeUnboxRadioSelected);
            this.radioButton.setVisibility(RadioSelectedVisibility);
            // An empty or null summary hides the summary view instead of leaving a blank line.
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.summary, RadioSummary);
            com.evmemex.widget.DatabindingKt.setText(this.title, RadioTitle);
        }
    }

    // a click on the row is forwarded to its radio button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The clicked view is the row; a null view does nothing. The cast needs the view with the
        // radio_button id to be a CompoundButton.
        if(callbackArg_0 != null) {
            callbackArg_0.findViewById(R.id.radio_button);
            com.evmemex.widget.ToggleExtKt.performUserClick(((android.widget.CompoundButton) callbackArg_0.findViewById(R.id.radio_button)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
