/*
 * Base binding for the renderer page. It fixes the two view references once the subclass passes
 * them to the constructor.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Document renderer page: the web view container and the loading indicator.
 */
public abstract class PageRendererBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout webviewContainer;

  protected PageRendererBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loading, FrameLayout webviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.webviewContainer = webviewContainer;
  }
}
