/*
 * Declares the progress bar and text view of the signup process page for a subclass to fill; there
 * is no bindable variable, so once built it only exposes these two fixed view references.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PageSignupProcessBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView;

    protected PageSignupProcessBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ProgressBar progressBar, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.textView = textView;
    }
}
