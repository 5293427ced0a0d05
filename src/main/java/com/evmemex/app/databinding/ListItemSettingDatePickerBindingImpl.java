/*
 * Fills a card row from a DatePicker setting. setSetting stores the value, raises bit 0x2 and
 * requests a rebind. executeBindings later copies the title, value and disabled state into the
 * included spinner binding and the card. The included binding is registered as a child, so
 * invalidation, pending checks and execution all reach it as well. Dirty bits are read and cleared
 * under the object's lock.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class ListItemSettingDatePickerBindingImpl extends ListItemSettingDatePickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view (index 0) contains one included layout, whose binding is placed in slot 1
        // of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"include_input_fake_spinner"},
            new int[] {1},
            new int[] {R.layout.include_input_fake_spinner});
        sViewsWithIds = null;
    }
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemSettingDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemSettingDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one, so lifecycle changes reach it
        // too.
        setContainedBinding(this.dateSetting);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything. setSetting raises 0x2, and executeBindings
                // tests both bits with mask 0x6.
                mDirtyFlags = 0x4L;
        }
        dateSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because this binding's pass is what
        // executes it.
        if (dateSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the setting variable id is accepted; any other id returns false and nothing
        // changes.
        if (216 == variableId) {
            setSetting((com.evmemex.settings.types.DatePicker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetting(com.evmemex.settings.types.DatePicker Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setSetting that races with this pass either has its
            // bit consumed now or has it left for the next pass.
            mDirtyFlags = 0;
        }
        com.evmemex.settings.types.DatePicker setting = this.mSetting;
        java.lang.CharSequence settingValue = null;
        boolean settingIsDisabled = false;
        java.lang.CharSequence settingTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {



                if (setting != null) {
                    // read setting.value
                    settingValue = setting.getValue();
                    // read setting.isDisabled
                    settingIsDisabled = setting.isDisabled();
                    // read setting.title
                    settingTitle = setting.getTitle();
                }


                // read !setting.isDisabled
                settingIsDisabled = !settingIsDisabled;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.dateSetting.setHint(settingTitle);
            this.dateSetting.setText(settingValue);
            com.evmemex.widget.DatabindingKt.setEnabledCascade(this.mboundView0, settingIsDisabled);
        }
        // Runs the included binding's own pass after its hint and text were set above, so those
        // values reach its views in this same pass.
        executeBindingsOn(dateSetting);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
