package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Section title row of the home list. The caller writes the title text itself.
 */
public abstract class DatabindingHomeSectionTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView sectionTitle;

  protected DatabindingHomeSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTitle = sectionTitle;
  }
}
