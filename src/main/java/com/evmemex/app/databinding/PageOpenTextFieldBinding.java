/*
 * Abstract data-binding class for the open-text-field page, exposing an included large text input
 * binding and a footer TextView. Six abstract setters declare the layout's variables: validator,
 * footer text, value, hint, description and extra input type flags. The protected fields have
 * matching types.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.validation.EditTextValidator;

public abstract class PageOpenTextFieldBinding extends ViewDataBinding {
  @NonNull
  public final IncludeInputTextLargeBinding content;

  @NonNull
  public final TextView footer;

  protected EditTextValidator mValidator;

  protected CharSequence mFooterText;

  protected String mValue;

  protected String mHint;

  protected String mDescription;

  /**
   * As an int, this defaults to 0 until a value is assigned.
   */
  protected int mExtraInputTypeFlags;

  /**
   * content and footer are supplied by the subclass after it has mapped the layout's views.
   */
  protected PageOpenTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeInputTextLargeBinding content, TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.footer = footer;
  }

  public abstract void setValidator(@Nullable EditTextValidator validator);

  public abstract void setFooterText(@Nullable CharSequence footerText);

  public abstract void setValue(@Nullable String value);

  public abstract void setHint(@Nullable String hint);

  public abstract void setDescription(@Nullable String description);

  public abstract void setExtraInputTypeFlags(int extraInputTypeFlags);
}
