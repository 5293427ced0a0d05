package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One radio option of a sort or filter group; the caller sets its id.
 */
public abstract class IncludeComponentSortingGroupingRadioBinding extends ViewDataBinding {
  @Bindable
  protected CharSequence mText;

  protected IncludeComponentSortingGroupingRadioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable CharSequence text);

  @Nullable
  public CharSequence getText() {
    return mText;
  }
}
