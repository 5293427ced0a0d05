/*
 * Declares two bindable inputs, a header text and an image resource id, as abstract setters with
 * protected backing fields. A subclass writes these fields and binds them onto its views.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SocialButtonLayoutBinding extends ViewDataBinding {
  protected SocialButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  public abstract void setHeader(@Nullable CharSequence header);

  @Bindable
  public abstract void setImageRes(int imageRes);

  protected CharSequence mHeader;

  protected int mImageRes;
}
