/*
 * Declares the header, description and image views of an empty-tab layout, with names ending in 2.
 * It also holds bindable text and a nullable image resource whose setters a subclass implements.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyTabState2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView emptyStateDescription2;
    @NonNull
    public final android.widget.TextView emptyStateHeader2;
    @NonNull
    public final android.widget.ImageView image2;
    @Bindable
    protected CharSequence mDescription;
    @Bindable
    protected CharSequence mHeader;
    /**
     * A boxed Integer, so null can be stored to mean that no image resource was given.
     */
    @Bindable
    protected Integer mImageRes;

    protected IncludeEmptyTabState2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyStateDescription2
        , android.widget.TextView emptyStateHeader2
        , android.widget.ImageView image2
    ) {
        // Keeps the views passed in; locating them in the inflated layout is the subclass's job.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateDescription2 = emptyStateDescription2;
        this.emptyStateHeader2 = emptyStateHeader2;
        this.image2 = image2;
    }
    public abstract void setDescription(@Nullable CharSequence Description);
    public abstract void setHeader(@Nullable CharSequence Header);
    public abstract void setImageRes(@DrawableRes @Nullable Integer ImageRes);
}
