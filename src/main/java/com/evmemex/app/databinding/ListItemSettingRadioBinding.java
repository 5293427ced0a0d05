/*
 * Declares the binding type for a radio settings row with a radio button, a title and a summary,
 * holding a RadioSetting. Subclasses implement setRadio to store the setting and rebind.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemSettingRadioBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.radiobutton.MaterialRadioButton radioButton;
    @NonNull
    public final android.widget.TextView summary;
    @NonNull
    public final android.widget.TextView title;

    protected ListItemSettingRadioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.radiobutton.MaterialRadioButton radioButton
        , android.widget.TextView summary
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.summary = summary;
        this.title = title;
    }
    /**
     * Implementations store the value in mRadio and schedule a rebind; null is allowed.
     */
    public abstract void setRadio(@Nullable com.evmemex.settings.types.RadioSetting Radio);

    /**
     * Read during binding; null means unchecked, a hidden button and no text.
     */
    @Nullable
    protected com.evmemex.settings.types.RadioSetting mRadio;
}
