/*
 * Exposes the row's checkbox and keeps two bindable values, a label text and a checked flag. The
 * setters are abstract. The getters return what the subclass setter last stored: null for text and
 * false for checked before any set.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Report filter row: a label and the checkbox the row toggles.
 */
public abstract class IncludeComponentReportsFilterCheckboxRowBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox fakeCheckbox;

  @Bindable
  protected CharSequence mText;

  /**
   * Stays false until setChecked is first called.
   */
  @Bindable
  protected boolean mChecked;

  protected IncludeComponentReportsFilterCheckboxRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox fakeCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeCheckbox = fakeCheckbox;
  }

  public abstract void setText(@Nullable CharSequence text);

  @Nullable
  public CharSequence getText() {
    return mText;
  }

  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
  }
}
