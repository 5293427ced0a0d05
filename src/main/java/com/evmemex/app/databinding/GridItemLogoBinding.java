/*
 * Defines the base binding for a logo grid cell, with a single bindable logo field that subclasses
 * set through setLogo.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.js.JS;

public abstract class GridItemLogoBinding extends ViewDataBinding {
    @Bindable
    protected JS.Rendering.Logo mLogo;

    protected GridItemLogoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLogo(@Nullable JS.Rendering.Logo logo);

}
