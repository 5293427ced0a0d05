/*
 * Exposes the watermark list as a final field; the implementing subclass resolves the RecyclerView
 * and passes it to the constructor, which only stores it.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Watermark choice subpage of the template editor.
 */
public abstract class PageSettingsWatermarkSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  protected PageSettingsWatermarkSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
