/*
 * Abstract binding for a document row that wraps an included common document item binding and
 * holds bulk-selection and checked flags; no setters or getters for those flags are declared here.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemDocumentBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCommonListItemDocumentBinding commonItemDocument;

  protected ListItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeCommonListItemDocumentBinding commonItemDocument) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonItemDocument = commonItemDocument;
  }

  protected boolean mBulkEnabled;

  protected boolean mIsChecked;
}
