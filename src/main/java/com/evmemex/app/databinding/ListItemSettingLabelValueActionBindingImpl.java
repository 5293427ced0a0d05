/*
 * Fills a card row from a label-value-action setting. setSetting or setVariable stores it, sets
 * bit 0x1 and requests a rebind; the constructor's invalidateAll uses bit 0x2. When either bit is
 * set, executeBindings writes the title to the label and the setting's summary into the value
 * view. It hides the value view when that summary is null and enables or disables the card as a
 * whole.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemSettingLabelValueActionBindingImpl extends ListItemSettingLabelValueActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemSettingLabelValueActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the card at 0, the label at 1 and the value view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemSettingLabelValueActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing tags drops the layout's binding markers from the bound views.
        this.label.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; with 0x1 from setSetting, it forms the 0x3 mask
                // checked during binding.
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
        // Only id 216 is handled; any other id returns false and leaves the setting unchanged.
        if (216 == variableId) {
            setSetting((com.evmemex.settings.types.LabelValueActionSetting) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSetting(@Nullable com.evmemex.settings.types.LabelValueActionSetting Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            // The bit is set after the field is written, so the pass that sees it reads the new
            // setting.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps a concurrent setSetting from being lost; its
        // bit triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Setting
        com.evmemex.settings.types.LabelValueActionSetting Setting = mSetting;
        // Setting.title
        java.lang.CharSequence SettingTitle = null;
        // Setting.disabled
        boolean SettingDisabled = false;
        // Setting.summary
        java.lang.CharSequence SettingSummary = null;
        // !Setting.disabled
        boolean SettingEnabledJavaLangBooleanFalseToBooleanBoolean = false;
        // Setting.summary == null
        boolean SettingSummaryIsNull = false;
        // Setting.summary == null ? 8 : 0
        int SettingSummaryVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null setting leaves the title and summary null and the card enabled, and the
                // value view is then hidden.
                if (Setting != null) {
                    // read Setting.title
                    SettingTitle = Setting.getTitle();
                    // read Setting.disabled
                    SettingDisabled = Setting.isDisabled();
                    // read Setting.summary
                    SettingSummary = Setting.getSummary();
                }

                // read !Setting.disabled
                SettingEnabledJavaLangBooleanFalseToBooleanBoolean = !(SettingDisabled);
                // read Setting.summary == null
                SettingSummaryIsNull = (SettingSummary) == (null);
            // This records the branch taken for the visibility choice in the local flags only;
            // nothing later reads these bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(SettingSummaryIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read Setting.summary == null ? 8 : 0
                SettingSummaryVisibility = ((SettingSummaryIsNull) ? (8) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.label, SettingTitle);
            com.evmemex.widget.DatabindingKt.setEnabledCascade(this.mboundView0, SettingEnabledJavaLangBooleanFalseToBooleanBoolean);
            // The value view shows the summary, not a separate value field.
            com.evmemex.widget.DatabindingKt.setText(this.value, SettingSummary);
            this.value.setVisibility(SettingSummaryVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
