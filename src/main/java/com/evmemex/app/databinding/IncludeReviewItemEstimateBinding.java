/*
 * Abstract binding for the estimate review row: a subclass supplies the description and
 * subDescription text views and reads the four protected variables when binding.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.DocumentSorting;

public abstract class IncludeReviewItemEstimateBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView subDescription;

  /**
   * Read together with mDocument to build the third-row text.
   */
  protected DocumentSorting mSorting;

  protected Document mDocument;

  protected boolean mEmailTrackingEnabled;

  protected boolean mIsPrinted;

  protected IncludeReviewItemEstimateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, TextView subDescription, TextView subLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.subDescription = subDescription;
  }
}
