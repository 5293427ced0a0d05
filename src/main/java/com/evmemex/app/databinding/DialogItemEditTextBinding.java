/*
 * Holds the message TextView and the TextField of an edit text layout as public final fields. A
 * data binding subclass passes in the views it found, with the text field first and the message
 * second.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.rebar.ui.components.textfield.TextField;

/**
 * Edit text dialog body: an optional message above one text field.
 */
public abstract class DialogItemEditTextBinding extends ViewDataBinding {
  @NonNull
  public final TextField dialogTextInput;

  @NonNull
  public final TextView messageText;

  protected DialogItemEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextField dialogTextInput,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTextInput = dialogTextInput;
    this.messageText = messageText;
  }
}
