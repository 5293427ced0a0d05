/*
 * Declares the create-invoice sign-up page binding: the container, two frame layouts, the
 * start-invoice button and the title and subtitle text views, plus one bindable view state. A
 * subclass implements setViewState. getViewState returns whatever mViewState last held, or null
 * before any set.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.settings.templateeditor.SignUpCreateInvoicePage;

public abstract class PageSignupCreateInvoiceBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected SignUpCreateInvoicePage.ViewState mViewState;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout container;

  @NonNull
  public final android.widget.FrameLayout rendererContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton startInvoice;

  @NonNull
  public final android.widget.FrameLayout subpageContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Each view argument is stored in the field of the same name, and the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected PageSignupCreateInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.coordinatorlayout.widget.CoordinatorLayout container,
      android.widget.FrameLayout rendererContainer,
      com.google.android.material.button.MaterialButton startInvoice,
      android.widget.FrameLayout subpageContainer, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rendererContainer = rendererContainer;
    this.startInvoice = startInvoice;
    this.subpageContainer = subpageContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setViewState(@Nullable SignUpCreateInvoicePage.ViewState viewState);

  @Nullable
  public SignUpCreateInvoicePage.ViewState getViewState() {
    return mViewState;
  }
}
