/*
 * Declares the binding contract for a row with a title, a subtitle and two image actions. The four
 * child views are public final fields set once by the constructor. Five nullable variables, for
 * the two texts, the row visibility and the two action resources, are held for subclasses, whose
 * setters store each value and schedule a rebind.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeFlatRowTitleSubtitleActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView action1;

  @NonNull
  public final ImageView action2;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected CharSequence mSubtitle;

  @Bindable
  protected Boolean mVisibleOrGone;

  @Bindable
  protected Integer mAction2ResId;

  @Bindable
  protected CharSequence mTitle;

  @Bindable
  protected Integer mAction1ResId;

  /**
   * Each view is stored exactly as passed in, so the subclass constructor decides which layout
   * slot supplies which field.
   */
  protected IncludeFlatRowTitleSubtitleActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView action1, ImageView action2, TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action1 = action1;
    this.action2 = action2;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setSubtitle(@Nullable CharSequence subtitle);

  public abstract void setVisibleOrGone(@Nullable Boolean visibleOrGone);

  public abstract void setAction2ResId(@Nullable Integer action2ResId);

  public abstract void setTitle(@Nullable CharSequence title);

  public abstract void setAction1ResId(@Nullable Integer action1ResId);
}
