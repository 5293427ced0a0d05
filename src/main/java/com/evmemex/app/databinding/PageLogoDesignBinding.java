/*
 * Declares the data-binding holder for the logo design page: a list and a logo preview image as
 * public views, plus a bindable Logo variable that the concrete subclass applies to the views
 * through setLogo.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmemex.js.JS;

public abstract class PageLogoDesignBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView logoPreview;

  /**
   * Assigned by the subclass's setLogo; null is accepted and leaves the preview without a URI.
   */
  @Bindable
  protected JS.Rendering.Logo mLogo;

  protected PageLogoDesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, ImageView logoPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.logoPreview = logoPreview;
  }

  public abstract void setLogo(@Nullable JS.Rendering.Logo logo);
}
