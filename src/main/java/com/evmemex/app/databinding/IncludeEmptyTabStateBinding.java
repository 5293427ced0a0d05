/*
 * Holds a reference to the single text view of an empty-tab layout; it declares no bindable
 * variables, so it has no setters.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyTabStateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView text;

    protected IncludeEmptyTabStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
