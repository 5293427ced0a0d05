/*
 * Abstract binding for the invoice review row, holding the four bound views a subclass passes in
 * and the protected variables that the subclass's setters fill and its executeBindings reads.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.DocumentSorting;
import com.evmemex.widget.I2GCheckBox;

public abstract class IncludeReviewItemInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final I2GCheckBox itemCheckbox;

  @NonNull
  public final TextView subDescription;

  @NonNull
  public final TextView subLine;

  protected boolean mIsChecked;

  /**
   * Boxed, unlike the other flags, so it can hold null as well as true or false.
   */
  protected Boolean mHideAmount;

  protected DocumentSorting mSorting;

  protected boolean mBulkEnabled;

  protected Document mDocument;

  protected boolean mEmailTrackingEnabled;

  protected boolean mIsPrinted;

  protected boolean mIsRecurring;

  /**
   * Each view argument is stored unchanged, and the rest goes to ViewDataBinding.
   */
  protected IncludeReviewItemInvoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, I2GCheckBox itemCheckbox, TextView subDescription,
      TextView subLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.itemCheckbox = itemCheckbox;
    this.subDescription = subDescription;
    this.subLine = subLine;
  }
}
