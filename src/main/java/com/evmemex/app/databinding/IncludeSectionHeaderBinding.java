/*
 * Exposes the label TextView of a plain section header as a public final field and declares no
 * inputs.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Plain list section header; the decoration writes the label.
 */
public abstract class IncludeSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  protected IncludeSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    // The label is stored after the base constructor has run.
    this.label = label;
  }
}
