/*
 * Holds the label TextView of a list header layout for a data binding subclass. The subclass
 * constructor passes in the view it found, and the view is then exposed as a public final field.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Section title drawn above each section of a list.
 */
public abstract class ComponentListHeaderItemDecorationBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  protected ComponentListHeaderItemDecorationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
