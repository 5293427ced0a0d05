/*
 * Declares the binding contract for the existing-user preface page. It exposes the action button,
 * the message and the title views as final fields, plus one boxed flag that subclasses store and
 * render when setIsLimitedAccessScreen is called.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PageOnboardingExistingPrefaceBinding extends ViewDataBinding {
  @NonNull
  public final Button action;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @Bindable
  protected Boolean mIsLimitedAccessScreen;

  protected PageOnboardingExistingPrefaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button action, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.message = message;
    this.title = title;
  }

  public abstract void setIsLimitedAccessScreen(@Nullable Boolean isLimitedAccessScreen);

  /**
   * Returns the stored value as given, null included, with no unboxing.
   */
  @Nullable
  public Boolean getIsLimitedAccessScreen() {
    return mIsLimitedAccessScreen;
  }
}
