/*
 * Declares an empty-state layout's header, description and image views, with bindable text and a
 * nullable image resource; a subclass implements the setters that update the views.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyStateNewBinding extends ViewDataBinding {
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
     * This is a boxed Integer so that null can mean no image; the implementing class turns null
     * into resource 0 plus a false visibility flag.
     */
    @Bindable
    protected Integer mImageRes;

    protected IncludeEmptyStateNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyStateDescription
        , android.widget.TextView emptyStateHeader
        , android.widget.ImageView image
    ) {
        // Only stores the view references handed in; locating them in the layout is left to the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateDescription = emptyStateDescription;
        this.emptyStateHeader = emptyStateHeader;
        this.image = image;
    }
    public abstract void setDescription(@Nullable CharSequence Description);
    public abstract void setHeader(@Nullable CharSequence Header);
    public abstract void setImageRes(@DrawableRes @Nullable Integer ImageRes);
}
