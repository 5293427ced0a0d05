/*
 * Declares the view references and bindable state for a client list row, and leaves every setter
 * abstract for a concrete binding to implement. The constructor takes eight views already located
 * by the subclass and stores them in public final fields, so callers can reach them directly. The
 * eleven protected fields hold the last values given to the setters, and the subclass reads them
 * when it writes views.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.I2GCheckBox;

public abstract class IncludeListItemClientGenericBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final FrameLayout checkboxContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final I2GCheckBox itemCheckbox;

  @NonNull
  public final TextView subLineText;

  /**
   * Protected rather than private so the subclass's bind pass can read them. Hint, subLine and
   * amountOwed each pair with a boolean that controls the visibility of their view.
   */
  @Bindable
  protected CharSequence mAmountOwed;

  @Bindable
  protected boolean mAmountOwedVisible;

  @Bindable
  protected boolean mBulkEnabled;

  @Bindable
  protected boolean mDeleteIconVisible;

  @Bindable
  protected CharSequence mDescription;

  @Bindable
  protected boolean mDocumentClientIconVisible;

  @Bindable
  protected CharSequence mHint;

  @Bindable
  protected boolean mHintVisible;

  @Bindable
  protected boolean mIsChecked;

  @Bindable
  protected CharSequence mSubLine;

  @Bindable
  protected boolean mSubLineVisible;

  /**
   * _localFieldCount tells the base class how many observable fields it may watch. The subclass
   * passes views in exactly this order, so reordering the parameters breaks its casts.
   */
  protected IncludeListItemClientGenericBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, FrameLayout checkboxContainer, TextView descriptionText,
      TextView hintText, FrameLayout iconContainer, ImageView iconDelete,
      I2GCheckBox itemCheckbox, TextView subLineText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.checkboxContainer = checkboxContainer;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.iconContainer = iconContainer;
    this.iconDelete = iconDelete;
    this.itemCheckbox = itemCheckbox;
    this.subLineText = subLineText;
  }

  /**
   * In IncludeListItemClientGenericBindingImpl each setter stores its value, sets one dirty bit,
   * notifies its property id and requests a rebind. Views therefore change on the next bind pass,
   * not immediately.
   */
  public abstract void setAmountOwed(@Nullable CharSequence amountOwed);

  public abstract void setAmountOwedVisible(boolean amountOwedVisible);

  public abstract void setBulkEnabled(boolean bulkEnabled);

  public abstract void setDeleteIconVisible(boolean deleteIconVisible);

  public abstract void setDescription(@Nullable CharSequence description);

  public abstract void setDocumentClientIconVisible(boolean documentClientIconVisible);

  public abstract void setHint(@Nullable CharSequence hint);

  public abstract void setHintVisible(boolean hintVisible);

  public abstract void setIsChecked(boolean isChecked);

  public abstract void setSubLine(@Nullable CharSequence subLine);

  public abstract void setSubLineVisible(boolean subLineVisible);
}
