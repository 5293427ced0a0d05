/*
 * Base binding type for the vertical-space settings row; it adds no views or variables to
 * ViewDataBinding.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemSettingVerticalSpaceBinding extends ViewDataBinding {

    protected ListItemSettingVerticalSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
