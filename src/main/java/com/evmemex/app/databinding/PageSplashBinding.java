/*
 * Declares the container, loading indicator and logo views of the splash page for a subclass to
 * fill; all three are fixed at construction and no variable is bound, so the class only exposes
 * view references.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PageSplashBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout container;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ImageView logo;

    protected PageSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CoordinatorLayout container, ProgressBar loading, ImageView logo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.loading = loading;
        this.logo = logo;
    }
}
