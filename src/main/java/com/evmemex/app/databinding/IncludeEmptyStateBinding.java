/*
 * Declares the views and bindable inputs of an empty-state layout: a header text, a description
 * text and an image. The setters are left to a subclass that pushes the values into these views.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyStateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView emptyStateDescription;
    @NonNull
    public final android.widget.TextView emptyStateHeader;
    @NonNull
    public final android.widget.ImageView image;
    @Bindable
    protected CharSequence mDescription;
    @Bindable
    protected CharSequence mHeader;
    /**
     * This is a primitive int, so an image resource that was never set reads as 0, and null cannot
     * be stored.
     */
    @Bindable
    protected int mImageRes;

    protected IncludeEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyStateDescription
        , android.widget.TextView emptyStateHeader
        , android.widget.ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateDescription = emptyStateDescription;
        this.emptyStateHeader = emptyStateHeader;
        this.image = image;
    }
    public abstract void setDescription(@Nullable CharSequence Description);
    public abstract void setHeader(@Nullable CharSequence Header);
    public abstract void setImageRes(@DrawableRes int ImageRes);
}
