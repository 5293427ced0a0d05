/*
 * Declares the views and state of a floating action bar item: an image and a text view exposed as
 * fields, plus enabled and divider flags that subclasses write through the two abstract setters.
 * Both flags start false until set.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeFloatingActionBarContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  protected boolean mIsEnabled;

  protected boolean mShowDivider;

  protected IncludeFloatingActionBarContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  public abstract void setIsEnabled(boolean IsEnabled);

  public abstract void setShowDivider(boolean ShowDivider);
}
