/*
 * Declares the checkbox row's state: a checkbox view field and boxed values for checked, enabled,
 * subtext, subtitle line limit and text, any of which may be null. Only checked, subtext and text
 * have abstract setters here; subclasses supply the others.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeInputCheckboxWithTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  protected Boolean mChecked;

  protected Boolean mEnabled;

  protected CharSequence mSubtext;

  protected Integer mSubtitleMaxLine;

  protected CharSequence mText;

  protected IncludeInputCheckboxWithTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  public abstract void setChecked(Boolean Checked);

  public abstract void setSubtext(CharSequence Subtext);

  public abstract void setText(CharSequence Text);
}
