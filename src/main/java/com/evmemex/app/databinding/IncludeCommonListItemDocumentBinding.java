/*
 * Holds the views of one document list row as public final fields, set once by the constructor,
 * plus two bindable flags. The setters are abstract, so a subclass decides how each flag reaches
 * the views. The getters only return the value last stored in the protected fields.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.LozengeView;

/**
 * Shared document row: checkbox for bulk mode, title, amount, second row, icons and the status
 * lozenge. The list presenters write the texts themselves.
 */
public abstract class IncludeCommonListItemDocumentBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalStatus;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView firstRow;

  @NonNull
  public final ImageView iconPrint;

  @NonNull
  public final ImageView iconRecurring;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final TextView secondRow;

  @NonNull
  public final LozengeView statusLozenge;

  /**
   * The subclass setter writes this field, and its binding pass reads it; before the first set it
   * is false.
   */
  @Bindable
  protected boolean mBulkEnabled;

  @Bindable
  protected boolean mIsChecked;

  /**
   * Each view argument is stored unchanged. _localFieldCount goes to the superclass, and
   * IncludeCommonListItemDocumentBindingImpl passes 0 because it observes no fields.
   */
  protected IncludeCommonListItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionalStatus, TextView amount,
      TextView firstRow, ImageView iconPrint,
      ImageView iconRecurring, CheckBox itemCheckbox,
      TextView secondRow, LozengeView statusLozenge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalStatus = additionalStatus;
    this.amount = amount;
    this.firstRow = firstRow;
    this.iconPrint = iconPrint;
    this.iconRecurring = iconRecurring;
    this.itemCheckbox = itemCheckbox;
    this.secondRow = secondRow;
    this.statusLozenge = statusLozenge;
  }

  public abstract void setBulkEnabled(boolean bulkEnabled);

  public boolean getBulkEnabled() {
    return mBulkEnabled;
  }

  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }
}
