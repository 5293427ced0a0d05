/*
 * Declares a loading layout's progress bar and its bindable title, leaving setTitle to a subclass.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyStateUpdatingDataBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar loadingState;
    @Bindable
    protected CharSequence mTitle;

    protected IncludeEmptyStateUpdatingDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar loadingState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingState = loadingState;
    }
    public abstract void setTitle(@Nullable CharSequence Title);
}
