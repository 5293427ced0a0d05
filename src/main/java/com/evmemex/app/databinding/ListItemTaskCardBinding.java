/*
 * Abstract binding for a home task card row that exposes the card, the done checkbox and the
 * title. It also holds one bindable Boolean that a subclass uses to enable or disable the card.
 * getEnabled returns the last value set, which is null until then.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Home task card row; the home page styles the card and fills the task.
 */
public abstract class ListItemTaskCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final CheckBox imgJobDone;

  @NonNull
  public final TextView title;

  /**
   * The value is boxed, so it can be null, and the implementation treats null as enabled.
   */
  @Bindable
  protected Boolean mEnabled;

  protected ListItemTaskCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, CheckBox imgJobDone,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.imgJobDone = imgJobDone;
    this.title = title;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }
}
