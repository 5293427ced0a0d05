/*
 * Abstract binding for an inline text editor row. It exposes the EditText and stores content,
 * label, maximum length and expanded state, and a concrete subclass implements the setters that
 * push these to the views.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Inline text editor row of the document editor, such as the comments.
 */
public abstract class ListItemInvoiceTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @Bindable
  protected CharSequence mContent;

  @Bindable
  protected String mLabel;

  /**
   * Stays 0 until setMaxLength is called; the subclass applies a length limit only for values
   * above zero.
   */
  @Bindable
  protected int mMaxLength;

  /**
   * Defaults to false, the collapsed state.
   */
  @Bindable
  protected boolean mExpanded;

  protected ListItemInvoiceTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  public abstract void setContent(@Nullable CharSequence content);

  @Nullable
  public CharSequence getContent() {
    return mContent;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setMaxLength(int maxLength);

  public int getMaxLength() {
    return mMaxLength;
  }

  public abstract void setExpanded(boolean expanded);

  public boolean getExpanded() {
    return mExpanded;
  }
}
