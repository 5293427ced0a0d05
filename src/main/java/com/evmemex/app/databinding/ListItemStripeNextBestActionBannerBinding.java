/*
 * Base binding type for a banner list item. Its only view is a ComposeView, exposed publicly as
 * compose, and it declares no layout variables.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemStripeNextBestActionBannerBinding extends ViewDataBinding {

    // views
    public final androidx.compose.ui.platform.ComposeView compose;

    protected ListItemStripeNextBestActionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.compose.ui.platform.ComposeView compose
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.compose = compose;
    }
}
