/*
 * Declares the bindable Document and the included client layout binding for the invoice client
 * row; the subclass fills the include from the document's billing data.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Document;

public abstract class ListItemInvoiceClientBinding extends ViewDataBinding {
  /**
   * A nested binding for the included client layout, not a plain view. Its own variables are set
   * by the subclass.
   */
  @NonNull
  public final IncludeListItemClientGenericBinding clientContent;

  @Bindable
  protected Document mDocument;

  protected ListItemInvoiceClientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeListItemClientGenericBinding clientContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientContent = clientContent;
  }
}
