/*
 * Abstract binding for a document discount row that wraps an included widget binding and holds a
 * label and a document. Subclasses implement setLabel and setDocument, which must store into
 * mLabel and mDocument for the getters to return them.
 */
package com.evmemex.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Document;

public abstract class ListItemDiscountForDocumentBinding extends ViewDataBinding {
  @NonNull
  public final WidgetDiscountForDocumentBinding invoiceItemDiscount;

  protected ListItemDiscountForDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WidgetDiscountForDocumentBinding invoiceItemDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invoiceItemDiscount = invoiceItemDiscount;
  }

  public abstract void setLabel(CharSequence label);

  public abstract void setDocument(Document document);

  protected CharSequence mLabel;

  protected Document mDocument;

  public Document getDocument() {
    return mDocument;
  }

  @Nullable
  public CharSequence getLabel() {
    return mLabel;
  }
}
