/*
 * Declares the image, title, summary and button views of a header row and the
 * RocketLoansHeaderSetting they show; a subclass finds the views and implements setSetting to push
 * the setting's values into them.
 */
package com.evmemex.app.databinding;

import android.view.View;

public abstract class ListItemSettingRocketLoansBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.TextView button;
    @androidx.annotation.NonNull
    public final android.widget.ImageView image;
    @androidx.annotation.NonNull
    public final android.widget.TextView summary;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;
    /**
     * Latest setting passed to setSetting, read by the subclass each time it rebinds.
     */
    protected com.evmemex.settings.types.RocketLoansHeaderSetting mSetting;

    protected ListItemSettingRocketLoansBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView button
        , android.widget.ImageView image
        , android.widget.TextView summary
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.image = image;
        this.summary = summary;
        this.title = title;
    }
    public abstract void setSetting(@androidx.annotation.Nullable com.evmemex.settings.types.RocketLoansHeaderSetting Setting);

}
