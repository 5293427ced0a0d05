/*
 * Declares the three bindable inputs of a due date row: the time, a selected flag and a locale,
 * each with a getter. The implementing class's setters store the value, mark it dirty and queue a
 * rebind.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.page.DueDatePicker;

import java.util.Locale;

/**
 * Due date or term choice row.
 */
public abstract class ListItemDueDatePickerBinding extends ViewDataBinding {
  @Bindable
  protected DueDatePicker.Time mTime;

  /**
   * The field is primitive, so it is false until setSelected runs and the row starts unselected.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * Null is allowed. The binding then leaves the text views' locale as it was.
   */
  @Bindable
  protected Locale mLocale;

  protected ListItemDueDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTime(@Nullable DueDatePicker.Time time);

  @Nullable
  public DueDatePicker.Time getTime() {
    return mTime;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setLocale(@Nullable Locale locale);

  @Nullable
  public Locale getLocale() {
    return mLocale;
  }
}
