/*
 * Abstract base that holds a header text view, a description text view and an image view, filled
 * in once by the subclass constructor and never reassigned.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OfflineStateInterstitialBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyStateDescription;

  @NonNull
  public final TextView emptyStateHeader;

  @NonNull
  public final ImageView image;

  /**
   * The binding component, root and local field count go unchanged to ViewDataBinding, and the
   * three views arrive already resolved from the layout.
   */
  protected OfflineStateInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyStateDescription, TextView emptyStateHeader, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateDescription = emptyStateDescription;
    this.emptyStateHeader = emptyStateHeader;
    this.image = image;
  }
}
