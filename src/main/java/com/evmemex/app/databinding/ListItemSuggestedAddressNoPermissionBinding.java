/*
 * Base binding type for a suggested-address row variant; it adds no views or variables to
 * ViewDataBinding.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemSuggestedAddressNoPermissionBinding extends ViewDataBinding {

    protected ListItemSuggestedAddressNoPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
