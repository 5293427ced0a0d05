/*
 * Holds the title, description and image resource for a carousel card layout; the generated
 * subclass stores them and rebinds the views when they change.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemCarouselItemBinding extends ViewDataBinding {

    /**
     * Protected so the implementation class can read them during binding; they are set only
     * through the abstract setters.
     */
    protected CharSequence mDescription;
    protected int mDrawableRes;
    protected CharSequence mTitle;

    protected ListItemCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDescription(CharSequence Description);
    public abstract void setDrawableRes(int DrawableRes);
    public abstract void setTitle(CharSequence Title);
}
