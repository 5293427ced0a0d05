/*
 * Declares the binding type for a settings row with label, summary and value text views, plus the
 * slot that holds the row's setting object. Subclasses implement setSetting to store the object
 * and schedule a rebind.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemSettingLabelSummaryValueBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.TextView summary;
    @NonNull
    public final android.widget.TextView value;

    protected ListItemSettingLabelSummaryValueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView label
        , android.widget.TextView summary
        , android.widget.TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.summary = summary;
        this.value = value;
    }
    /**
     * Implementations store the setting in mSetting and request a rebind; null is allowed.
     */
    public abstract void setSetting(@Nullable com.evmemex.settings.types.LabelSummaryValueSetting Setting);

    /**
     * Read during binding; a null setting leaves the texts empty.
     */
    @Nullable
    protected com.evmemex.settings.types.LabelSummaryValueSetting mSetting;
}
