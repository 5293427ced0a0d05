/*
 * Base binding for the image list page that exposes its grid RecyclerView. The subclass supplies
 * the view it found in the inflated layout.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Attachment import page: the grid of gallery images.
 */
public abstract class PageImageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  protected PageImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
