/*
 * Holds the upgrade button and the quota container for the subscription info settings page. It
 * also holds three bindable values: subscription details, locale and the paywall button text. A
 * concrete subclass supplies the setters for those values.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class PageSettingsSubscriptionInfoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button buttonUpgrade;
    @NonNull
    public final android.widget.LinearLayout quotaContainer;
    @Bindable
    protected com.evmemex.datastore.model.SubscriptionDetails mSubscriptionDetails;
    @Bindable
    protected java.util.Locale mLocale;
    @Bindable
    protected CharSequence mPaywallButton;

    /**
     * Calls the base binding constructor first, then keeps the two mapped views the subclass
     * passes in.
     */
    protected PageSettingsSubscriptionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonUpgrade
        , android.widget.LinearLayout quotaContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonUpgrade = buttonUpgrade;
        this.quotaContainer = quotaContainer;
    }
    public abstract void setSubscriptionDetails(com.evmemex.datastore.model.SubscriptionDetails SubscriptionDetails);
    public abstract void setLocale(java.util.Locale Locale);
    public abstract void setPaywallButton(CharSequence PaywallButton);

}
