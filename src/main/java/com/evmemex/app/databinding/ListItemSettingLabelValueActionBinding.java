/*
 * Declares the binding type for a settings row with a label and a value text view, holding a
 * label-value-action setting. Subclasses store it through setSetting and rebind.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemSettingLabelValueActionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.TextView value;

    protected ListItemSettingLabelValueActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView label
        , android.widget.TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.value = value;
    }
    /**
     * Implementations keep the object in mSetting and schedule a rebind; null is accepted.
     */
    public abstract void setSetting(@Nullable com.evmemex.settings.types.LabelValueActionSetting Setting);

    @Nullable
    protected com.evmemex.settings.types.LabelValueActionSetting mSetting;
}
