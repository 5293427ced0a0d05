/*
 * Declares the binding type for a static-image settings row that binds no views itself and only
 * holds a StaticImage. Subclasses implement setImage; getImage returns what was last stored.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemSettingStaticImageBinding extends ViewDataBinding {

    protected ListItemSettingStaticImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the image in mImage; null is accepted.
     */
    public abstract void setImage(@Nullable com.evmemex.settings.types.StaticImage Image);

    @Nullable
    protected com.evmemex.settings.types.StaticImage mImage;
    @Nullable
    public com.evmemex.settings.types.StaticImage getImage() { return mImage; }
}
