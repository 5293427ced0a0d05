/*
 * Declares the binding for a row with a left and a right TextView, plus the two label strings that
 * the concrete subclass writes into them.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeInputLabelBinding extends ViewDataBinding {
  /**
   * The subclass constructor supplies both views from the mapped binding slots, and they are never
   * reassigned.
   */
  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  @Bindable
  protected String mLabelLeft;

  @Bindable
  protected String mLabelRight;

  protected IncludeInputLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView left, TextView right) {
    super(_bindingComponent, _root, _localFieldCount);
    this.left = left;
    this.right = right;
  }
}
