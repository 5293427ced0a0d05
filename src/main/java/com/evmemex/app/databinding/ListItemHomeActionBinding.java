/*
 * Declares the single Home.Action variable for a home action row, set through setAction and read
 * by the generated subclass.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evmemex.page.Home;

public abstract class ListItemHomeActionBinding extends ViewDataBinding {

    protected Home.Action mAction;

    protected ListItemHomeActionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAction(Home.Action Action);
}
