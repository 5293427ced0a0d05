/*
 * Holds the image, subtitle and title views of a title-and-subtitle row and declares abstract
 * setters for its file, arrow visibility, image visibility, title and subtitle. A subclass passes
 * in the mapped views and implements the setters, which fill the protected fields.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.datastore.model.File;

public abstract class IncludeTitleSubtitleImageViewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    protected File mFile;
    protected boolean mArrowVisible;
    protected Integer mSubtitleMaxLines;
    protected boolean mImageVisible;
    protected String mTitle;
    protected String mSubtitle;

    protected IncludeTitleSubtitleImageViewBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView subtitleText
        , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public abstract void setFile(@Nullable File file);
    public abstract void setArrowVisible(boolean arrowVisible);
    public abstract void setImageVisible(boolean imageVisible);
    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String subtitle);
}
