/*
 * Abstract base that exposes the single RecyclerView of the template carousel layout. It has no
 * bindable variables.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageTemplateCarouselBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView carousel;

    protected PageTemplateCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView carousel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carousel = carousel;
    }
}
