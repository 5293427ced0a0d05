/*
 * Declares the bindable state for a layout that pairs a TextInputEditText with an ImageButton:
 * hint, text, input type, validator, a button-enabled flag, an image resource and a tint. Values
 * are kept in protected fields with plain getters, and the subclass implements the setters to
 * store them and rebind.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.validation.EditTextValidator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Text input with an icon button at its end, one row of the multi text input view.
 */
public abstract class IncludeInputTextWithIconOnEndBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton button;

  @NonNull
  public final TextInputEditText editText;

  @Bindable
  protected String mHint;

  @Bindable
  protected CharSequence mText;

  /**
   * Used as the whole input type and not ORed with any base type; the primitive default is 0.
   */
  @Bindable
  protected int mInputType;

  @Bindable
  protected EditTextValidator mValidator;

  /**
   * Passed by the subclass to a visibleOrGone helper on the button; it defaults to false.
   */
  @Bindable
  protected boolean mImageButtonEnabled;

  /**
   * A drawable resource id; the subclass skips 0, so the default leaves the button's image
   * unchanged.
   */
  @Bindable
  protected int mImageRes;

  /**
   * Passed directly to a tint helper, including the default value of 0.
   */
  @Bindable
  protected int mImageTint;

  protected IncludeInputTextWithIconOnEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton button,
      TextInputEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editText = editText;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setText(@Nullable CharSequence text);

  @Nullable
  public CharSequence getText() {
    return mText;
  }

  public abstract void setInputType(int inputType);

  public int getInputType() {
    return mInputType;
  }

  public abstract void setValidator(@Nullable EditTextValidator validator);

  @Nullable
  public EditTextValidator getValidator() {
    return mValidator;
  }

  public abstract void setImageButtonEnabled(boolean imageButtonEnabled);

  public boolean getImageButtonEnabled() {
    return mImageButtonEnabled;
  }

  public abstract void setImageRes(int imageRes);

  public int getImageRes() {
    return mImageRes;
  }

  public abstract void setImageTint(int imageTint);

  public int getImageTint() {
    return mImageTint;
  }
}
