/*
 * Declares typed handles for the views of a screen with an app bar, a welcome message, three
 * value-proposition lines, a loading bar and two action buttons, plus the two inputs that drive
 * it: a nullable State and an animation-started flag. A generated subclass fills the final view
 * fields once from the inflated tree and turns changes to the two inputs into view updates.
 * Callers read the public view fields directly and push data only through setState and
 * setAnimationStarted.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.evmemex.page.deferredsignup.DeferredSignUpGetStarted;

public abstract class PageDsuGettingStartedBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Space middleSpace;

  @NonNull
  public final MaterialButton primaryAction;

  @NonNull
  public final MaterialButton secondaryAction;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView valueProposition1;

  @NonNull
  public final TextView valueProposition2;

  @NonNull
  public final TextView valueProposition3;

  @NonNull
  public final LinearLayout valuePropositionContainer;

  @NonNull
  public final TextView welcomeMessage;

  /**
   * Nullable; the implementation reads its two call-to-action texts, its loading flag and its
   * value-proposition flag, and treats null as no texts with both flags false.
   */
  protected DeferredSignUpGetStarted.State mState;

  /**
   * Gates the bottom area, loading bar and welcome message: while false, the implementation keeps
   * them hidden whatever mState holds.
   */
  protected boolean mAnimationStarted;

  /**
   * View arguments arrive already cast by the subclass from its array of located views, in the
   * order of its slots.
   */
  protected PageDsuGettingStartedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, LinearLayout bottomContent, ConstraintLayout content,
      RelativeLayout coordinatorLayout, ProgressBar loading, Space middleSpace,
      MaterialButton primaryAction, MaterialButton secondaryAction, LinearLayout topContent,
      Space topSpace, TextView valueProposition1, TextView valueProposition2,
      TextView valueProposition3, LinearLayout valuePropositionContainer,
      TextView welcomeMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.bottomContent = bottomContent;
    this.coordinatorLayout = coordinatorLayout;
    this.loading = loading;
    this.middleSpace = middleSpace;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
    this.topSpace = topSpace;
    this.valueProposition1 = valueProposition1;
    this.valueProposition2 = valueProposition2;
    this.valueProposition3 = valueProposition3;
    this.valuePropositionContainer = valuePropositionContainer;
    this.welcomeMessage = welcomeMessage;
  }

  /**
   * A null state gives null button texts and hidden value propositions once bindings execute.
   */
  public abstract void setState(@Nullable DeferredSignUpGetStarted.State state);

  public abstract void setAnimationStarted(boolean animationStarted);
}
