/*
 * Exposes the web page screen's dismiss button, image, paywall card container and WebView as
 * public fields, and holds three bindable values: a paywall card, a progress number and a display
 * flag. Callers get an instance from the inflate methods, which hand the page_webview layout to
 * inflateInternal. The concrete subclass then maps the views and applies the values. Only
 * setProgress is declared here, so code that holds this type sets the card and the display flag
 * through setVariable.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.feature.payload.PaywallCardPayload;
import com.evmemex.invoice2goplus.R;

public abstract class PageWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton dismissPaywallCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout paywallCardContainer;

  @NonNull
  public final WebView web;

  @Bindable
  protected PaywallCardPayload mPaywallCard;

  @Bindable
  protected int mProgress;

  @Bindable
  protected Boolean mDisplayPaywallCard;

  protected PageWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton dismissPaywallCard, ImageView image, LinearLayout paywallCardContainer,
      WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissPaywallCard = dismissPaywallCard;
    this.image = image;
    this.paywallCardContainer = paywallCardContainer;
    this.web = web;
  }

  /**
   * Declared abstract so the subclass can mark progress as dirty and schedule a rebind whenever it
   * changes.
   */
  public abstract void setProgress(int progress);

  @NonNull
  public static PageWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageWebviewBinding>inflateInternal(inflater, R.layout.page_webview, root, attachToRoot, component);
  }
}
