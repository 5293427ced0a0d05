/*
 * Declares the edit icon and the bindable state of a common label row: title, label text, line
 * limit, and enabled, hidden-icon and checkmark flags. Setters are abstract; getters return the
 * stored values.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemInvoiceCommonLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconEdit;

  /**
   * The three boolean flags are primitives, so they start as false and can never be null.
   */
  @Bindable
  protected boolean mEnabled;

  @Bindable
  protected boolean mHideIcon;

  @Bindable
  protected boolean mLabelCheckmark;

  @Bindable
  protected CharSequence mLabel;

  /**
   * Integer rather than int, so the line limit may be left null.
   */
  @Bindable
  protected Integer mLabelMaxLines;

  /**
   * Title and label are CharSequence, so styled text can be bound as well as plain strings.
   */
  @Bindable
  protected CharSequence mTitle;

  protected ListItemInvoiceCommonLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconEdit = iconEdit;
  }

  public abstract void setEnabled(boolean Enabled);

  public abstract void setHideIcon(boolean HideIcon);

  public abstract void setLabelCheckmark(boolean labelCheckmark);

  public abstract void setLabel(@Nullable CharSequence label);

  public abstract void setLabelMaxLines(@Nullable Integer labelMaxLines);

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @Nullable
  public CharSequence getLabel() {
    return mLabel;
  }

  @Nullable
  public Integer getLabelMaxLines() {
    return mLabelMaxLines;
  }

  public boolean getEnabled() {
    return mEnabled;
  }

  public boolean getHideIcon() {
    return mHideIcon;
  }

  public boolean getLabelCheckmark() {
    return mLabelCheckmark;
  }
}
