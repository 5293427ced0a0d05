/*
 * Declares the tappable row binding: five public views, namely the top and bottom dividers, the
 * icon and the title and subtitle texts, and five bindable values for the icon, title, subtitle
 * and whether each divider shows. Getters read the protected fields here, while the setters are
 * abstract, so a concrete binding decides how each value reaches its view. The view fields are
 * final and fixed at construction.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Tappable row with a title, a subtitle, an icon and optional dividers.
 */
public abstract class IncludeTappableItemRowBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View dividerBottom;

  @NonNull
  public final android.view.View dividerTop;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Boxed Integer, so the icon can be null, unlike the two primitive divider flags.
   */
  @Bindable
  protected Integer mIcon;

  /**
   * Primitive boolean: false until set and unable to hold null.
   */
  @Bindable
  protected boolean mHasTopDivider;

  @Bindable
  protected CharSequence mTitle;

  @Bindable
  protected boolean mHasBottomDivider;

  @Bindable
  protected CharSequence mSubtitle;

  protected IncludeTappableItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dividerBottom,
      android.view.View dividerTop,
      android.widget.ImageView iconImage,
      android.widget.TextView subtitleText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setIcon(@Nullable Integer icon);

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  public abstract void setHasTopDivider(boolean hasTopDivider);

  public boolean getHasTopDivider() {
    return mHasTopDivider;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  public abstract void setHasBottomDivider(boolean hasBottomDivider);

  public boolean getHasBottomDivider() {
    return mHasBottomDivider;
  }

  public abstract void setSubtitle(@Nullable CharSequence subtitle);

  @Nullable
  public CharSequence getSubtitle() {
    return mSubtitle;
  }
}
