/*
 * Declares the action button, body and title views of the splash error page for a subclass to
 * fill; the references are set once at construction and no variable is bound.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;

public abstract class PageSplashErrorBinding extends ViewDataBinding {

    @NonNull
    public final HighEmphasisActionButtonXML action;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView title;

    protected PageSplashErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HighEmphasisActionButtonXML action, TextView body, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.body = body;
        this.title = title;
    }
}
