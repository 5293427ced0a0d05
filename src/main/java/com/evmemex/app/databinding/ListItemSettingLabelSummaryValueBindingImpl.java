/*
 * Fills a card row from one label-summary-value setting. setSetting or setVariable stores the
 * setting, sets dirty bit 0x1 and requests a rebind. The constructor's invalidateAll sets bit 0x2
 * instead. executeBindings runs when either bit is set, and it writes the title, summary and value
 * text. It enables or disables the card as a whole and hides the value view when there is no
 * value.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemSettingLabelSummaryValueBindingImpl extends ListItemSettingLabelSummaryValueBinding  {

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

    public ListItemSettingLabelSummaryValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are the card at 0, then the label, summary and value text views at 1 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSettingLabelSummaryValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched; the three text
        // views are passed to the parent's public fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.label.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.summary.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Forces a first bind so the row starts from the current state, including a null setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; together with 0x1 from setSetting, it makes up
                // the 0x3 mask tested in executeBindings.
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
        // 216 is the only id handled; other ids return false and change nothing.
        if (216 == variableId) {
            setSetting((com.evmemex.settings.types.LabelSummaryValueSetting) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSetting(@Nullable com.evmemex.settings.types.LabelSummaryValueSetting Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            // Set after the field is assigned, so the next pass reads the new object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock; a setSetting during the pass sets a new bit and leads to
        // another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Setting
        com.evmemex.settings.types.LabelSummaryValueSetting Setting = mSetting;
        // Setting.title
        java.lang.CharSequence SettingTitle = null;
        // Setting.disabled
        boolean SettingDisabled = false;
        // Setting.summary
        java.lang.CharSequence SettingSummary = null;
        // !Setting.disabled
        boolean SettingEnabledJavaLangBooleanFalseToBooleanBoolean = false;
        // Setting.value
        java.lang.CharSequence SettingValue = null;
        // Setting.value == null
        boolean SettingValueIsNull = false;
        // Setting.value == null ? 8 : 0
        int SettingValueVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // When the setting is null, the texts stay null and disabled stays false, so the
                // card is enabled and the value view is hidden.
                if (Setting != null) {
                    // read Setting.title
                    SettingTitle = Setting.getTitle();
                    // read Setting.disabled
                    SettingDisabled = Setting.isDisabled();
                    // read Setting.summary
                    SettingSummary = Setting.getSummary();
                    // read Setting.value
                    SettingValue = Setting.getValue();
                }

                // read !Setting.disabled
                SettingEnabledJavaLangBooleanFalseToBooleanBoolean = !(SettingDisabled);
                // read Setting.value == null
                SettingValueIsNull = (SettingValue) == (null);
            // These extra bits mark which branch of the visibility choice was taken; they are set
            // only on the local copy and never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(SettingValueIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read Setting.value == null ? 8 : 0
                SettingValueVisibility = ((SettingValueIsNull) ? (8) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.label, SettingTitle);
            // Enables or disables the whole card, children included, from the inverted disabled
            // flag.
            com.evmemex.widget.DatabindingKt.setEnabledCascade(this.mboundView0, SettingEnabledJavaLangBooleanFalseToBooleanBoolean);
            com.evmemex.widget.DatabindingKt.setText(this.summary, SettingSummary);
            com.evmemex.widget.DatabindingKt.setText(this.value, SettingValue);
            this.value.setVisibility(SettingValueVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
}
