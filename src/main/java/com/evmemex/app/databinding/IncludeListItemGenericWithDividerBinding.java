/*
 * Declares the view references and bindable state for a generic list row with a label, and leaves
 * every setter abstract for a concrete binding to implement. The constructor stores the five views
 * it receives in public final fields. The eleven protected fields hold the last values passed to
 * the setters, for a subclass to read when it binds.
 */
package com.evmemex.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.I2GCheckBox;

public abstract class IncludeListItemGenericWithDividerBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final I2GCheckBox itemCheckbox;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subDescriptionText;

  @NonNull
  public final TextView subLineText;

  @Bindable
  protected CharSequence mAmount;

  @Bindable
  protected boolean mBulkEnabled;

  @Bindable
  protected CharSequence mDescription;

  /**
   * A plain int, so it reads as 0 until setExtraIcon is called; mLabelTextColor behaves the same
   * way.
   */
  @Bindable
  protected int mExtraIcon;

  @Bindable
  protected boolean mIsChecked;

  @Bindable
  protected boolean mIsPending;

  @Bindable
  protected CharSequence mLabel;

  @Bindable
  protected Drawable mLabelBg;

  @Bindable
  protected int mLabelTextColor;

  @Bindable
  protected CharSequence mSubDescription;

  @Bindable
  protected CharSequence mSubLine;

  /**
   * Views arrive in the parameter order fixed here, and the observable field count goes to the
   * base class unchanged.
   */
  protected IncludeListItemGenericWithDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionText, I2GCheckBox itemCheckbox, TextView labelText,
      TextView subDescriptionText, TextView subLineText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.itemCheckbox = itemCheckbox;
    this.labelText = labelText;
    this.subDescriptionText = subDescriptionText;
    this.subLineText = subLineText;
  }

  /**
   * Text and drawable setters accept null, while the int and boolean setters always carry a value.
   */
  public abstract void setAmount(@Nullable CharSequence amount);

  public abstract void setBulkEnabled(boolean bulkEnabled);

  public abstract void setDescription(@Nullable CharSequence description);

  public abstract void setExtraIcon(int extraIcon);

  public abstract void setIsChecked(boolean isChecked);

  public abstract void setIsPending(boolean isPending);

  public abstract void setLabel(@Nullable CharSequence label);

  public abstract void setLabelBg(@Nullable Drawable labelBg);

  public abstract void setLabelTextColor(int labelTextColor);

  public abstract void setSubDescription(@Nullable CharSequence subDescription);

  public abstract void setSubLine(@Nullable CharSequence subLine);
}
