/*
 * Base type for the home loading placeholder row. It adds no views or variables and only forwards
 * construction to ViewDataBinding.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the list_item_home_experiment_loading_document binding.
 */
public abstract class ListItemHomeExperimentLoadingDocumentBinding extends ViewDataBinding {
  protected ListItemHomeExperimentLoadingDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
