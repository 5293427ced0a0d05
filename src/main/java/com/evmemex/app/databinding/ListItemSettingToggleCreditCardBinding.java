/*
 * Base type for the credit-card toggle settings row. It exposes the switch view, holds the
 * feature-highlight and CreditCardToggle variables, and leaves setToggle to the implementation,
 * which stores the value and schedules a rebind.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemSettingToggleCreditCardBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.SwitchCompat toggleCard;
    // variables
    protected com.evmemex.datastore.model.Feature.Name mFeatureHighlight;
    protected com.evmemex.settings.types.CreditCardToggle mToggle;

    protected ListItemSettingToggleCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.SwitchCompat toggleCard
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.toggleCard = toggleCard;
    }

    public abstract void setToggle(com.evmemex.settings.types.CreditCardToggle Toggle);
}
