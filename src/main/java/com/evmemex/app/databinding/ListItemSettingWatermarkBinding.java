/*
 * Base type for the watermark settings item. It exposes the image view, holds a highlighted flag
 * and a Watermark, and declares setters that the implementation uses to mark its state dirty.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemSettingWatermarkBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView image;
    // variables
    protected boolean mHighlighted;
    protected com.evmemex.js.JS.Rendering.Watermark mWatermark;

    protected ListItemSettingWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.image = image;
    }

    public abstract void setHighlighted(boolean Highlighted);

    public abstract void setWatermark(com.evmemex.js.JS.Rendering.Watermark Watermark);
}
