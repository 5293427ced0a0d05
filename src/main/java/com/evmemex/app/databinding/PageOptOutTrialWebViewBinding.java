/*
 * Holds the four views of a web-view page with loading and error states: an error container, a
 * loading container, a retry button and the WebView itself. It declares no bindable variables.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PageOptOutTrialWebViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout errorView;
    @NonNull
    public final android.widget.FrameLayout loadingView;
    @NonNull
    public final com.evmemex.gemini.interop.HighEmphasisActionButtonXML retryButton;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Only stores the views that the subclass resolved; the remaining state goes to
     * ViewDataBinding.
     */
    protected PageOptOutTrialWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout errorView,
        android.widget.FrameLayout loadingView,
        com.evmemex.gemini.interop.HighEmphasisActionButtonXML retryButton,
        android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.retryButton = retryButton;
        this.webView = webView;
    }
}
