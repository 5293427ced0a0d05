/*
 * Exposes the upgrade button of the home empty-document row as a public field so other code can
 * attach listeners. The subclass passes in the button that it finds in the layout.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Home empty document state with the upgrade button.
 */
public abstract class ListItemHomeExperimentEmptyDocumentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton emptyStateUpgrade;

  protected ListItemHomeExperimentEmptyDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton emptyStateUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateUpgrade = emptyStateUpgrade;
  }
}
