/*
 * Declares the binding contract for the onboarding confirmation page. It exposes three views as
 * final fields and two bindable inputs, an access flag and a page type. Subclasses store each
 * input and render it when its setter is called.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.settings.templateeditor.OnboardingConfirmationPage;

public abstract class PageOnboardingConfirmTemplateBinding extends ViewDataBinding {
  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView customise;

  @NonNull
  public final Button startInvoice;

  /**
   * Held boxed, so it may be null; the implementation treats null as false when it decides
   * visibility.
   */
  @Bindable
  protected Boolean mIsLimitedAccess;

  @Bindable
  protected OnboardingConfirmationPage.Type mType;

  protected PageOnboardingConfirmTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirm, TextView customise, Button startInvoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.customise = customise;
    this.startInvoice = startInvoice;
  }

  public abstract void setIsLimitedAccess(@Nullable Boolean isLimitedAccess);

  public abstract void setType(@Nullable OnboardingConfirmationPage.Type type);
}
