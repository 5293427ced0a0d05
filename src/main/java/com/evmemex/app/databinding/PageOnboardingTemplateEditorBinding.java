/*
 * Declares the binding contract for the onboarding template editor page. It exposes seven views as
 * final fields and three bindable inputs that control bottom-action visibility, the full-screen
 * preview and the subpage's maximum height.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.MaxHeightFrameLayout;

public abstract class PageOnboardingTemplateEditorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomActions;

  @NonNull
  public final Button btnInvoice;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout rendererContainer;

  @NonNull
  public final MaxHeightFrameLayout subpageContainer;

  @Bindable
  protected boolean mBottomActionsVisible;

  /**
   * Boxed so that null can mean no explicit limit, in which case the implementation falls back to
   * a dimension resource.
   */
  @Bindable
  protected Integer mSubpageMaxHeight;

  /**
   * Callers holding this base type can change it only through setVariable, since no setter is
   * declared here.
   */
  @Bindable
  protected boolean mPreviewIsFullScreen;

  protected PageOnboardingTemplateEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomActions, Button btnInvoice, Button btnNext,
      CoordinatorLayout coordinator, View divider, FrameLayout rendererContainer,
      MaxHeightFrameLayout subpageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActions = bottomActions;
    this.btnInvoice = btnInvoice;
    this.btnNext = btnNext;
    this.coordinator = coordinator;
    this.divider = divider;
    this.rendererContainer = rendererContainer;
    this.subpageContainer = subpageContainer;
  }

  public abstract void setBottomActionsVisible(boolean bottomActionsVisible);

  public abstract void setSubpageMaxHeight(@Nullable Integer subpageMaxHeight);
}
