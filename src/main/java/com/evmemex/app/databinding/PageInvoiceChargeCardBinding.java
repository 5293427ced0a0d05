/*
 * Declares the card-charge page binding: a web view field plus a bindable integer progress that a
 * subclass applies when it is set through setProgress.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PageInvoiceChargeCardBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Stays 0 until setProgress is called.
   */
  @Bindable
  protected int mProgress;

  protected PageInvoiceChargeCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setProgress(int progress);

  public int getProgress() {
    return mProgress;
  }
}
