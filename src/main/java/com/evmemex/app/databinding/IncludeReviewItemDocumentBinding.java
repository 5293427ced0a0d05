/*
 * Exposes the description text, item checkbox and sub-line of a document row in a review list. It
 * declares seven inputs: the document, its sorting, and flags for checked, bulk mode, printed,
 * email tracking and hidden amount. Each input has an abstract setter and a getter that returns
 * its @Bindable field, so what the row shows depends on how subclasses use these values.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Document row of a review list, with its bulk-selection checkbox.
 */
public abstract class IncludeReviewItemDocumentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final com.evmemex.widget.I2GCheckBox itemCheckbox;

  @NonNull
  public final android.widget.TextView subLine;

  @Bindable
  protected boolean mIsChecked;

  /**
   * This flag is boxed, unlike the others, so it can be null as well as true or false;
   * getHideAmount returns null until it is set, while the primitive flags read false.
   */
  @Bindable
  protected Boolean mHideAmount;

  @Bindable
  protected boolean mBulkEnabled;

  /**
   * Null until setDocument has run.
   */
  @Bindable
  protected com.evmemex.datastore.model.Document mDocument;

  @Bindable
  protected boolean mEmailTrackingEnabled;

  @Bindable
  protected boolean mIsPrinted;

  /**
   * Null until setSorting has run.
   */
  @Bindable
  protected com.evmemex.datastore.model.DocumentSorting mSorting;

  protected IncludeReviewItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView description,
      com.evmemex.widget.I2GCheckBox itemCheckbox,
      android.widget.TextView subLine) {
    // The views are stored only after the base constructor has run.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.itemCheckbox = itemCheckbox;
    this.subLine = subLine;
  }

  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setHideAmount(@Nullable Boolean hideAmount);

  @Nullable
  public Boolean getHideAmount() {
    return mHideAmount;
  }

  public abstract void setBulkEnabled(boolean bulkEnabled);

  public boolean getBulkEnabled() {
    return mBulkEnabled;
  }

  public abstract void setDocument(@Nullable com.evmemex.datastore.model.Document document);

  @Nullable
  public com.evmemex.datastore.model.Document getDocument() {
    return mDocument;
  }

  public abstract void setEmailTrackingEnabled(boolean emailTrackingEnabled);

  public boolean getEmailTrackingEnabled() {
    return mEmailTrackingEnabled;
  }

  public abstract void setIsPrinted(boolean isPrinted);

  public boolean getIsPrinted() {
    return mIsPrinted;
  }

  public abstract void setSorting(@Nullable com.evmemex.datastore.model.DocumentSorting sorting);

  @Nullable
  public com.evmemex.datastore.model.DocumentSorting getSorting() {
    return mSorting;
  }
}
