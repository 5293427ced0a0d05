/*
 * Holds typed references to the signup page's views and to its two included social button
 * bindings. A subclass constructor fills them once from the mapped view array. The fields are
 * final and public, so any caller can read them after construction.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class PageNormalSignupBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Despite its name, this field holds a RelativeLayout, which the subclass fills from slot 0, the
   * root.
   */
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final LinearLayout credentials;

  @NonNull
  public final TextInputEditText email;

  /**
   * This holds the binding of an included layout, not a view; that layout's own views are reached
   * through it, and the same holds for googleSignIn.
   */
  @NonNull
  public final SocialButtonLayoutBinding fbSignIn;

  @NonNull
  public final SocialButtonLayoutBinding googleSignIn;

  @NonNull
  public final TextView helperPassword;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final MaterialButton primaryAction;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton secondaryAction;

  @NonNull
  public final TextView termsAndPolicy;

  @NonNull
  public final TextView welcomeMessage;

  /**
   * Parameters must arrive in the exact order in which the subclass passes its slots. Swapping two
   * arguments of the same type still compiles but binds the wrong view to the field.
   */
  protected PageNormalSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, LinearLayout bottomContent, MaterialButton buttonPrimary,
      MaterialButton buttonSecondary, ConstraintLayout content, RelativeLayout coordinatorLayout,
      LinearLayout credentials, TextInputEditText email, SocialButtonLayoutBinding fbSignIn,
      SocialButtonLayoutBinding googleSignIn, TextView helperPassword,
      TextInputEditText password, MaterialButton primaryAction, NestedScrollView scrollView,
      MaterialButton secondaryAction, TextView termsAndPolicy, LinearLayout topContent, TextView tvText,
      TextView welcomeMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.bottomContent = bottomContent;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.content = content;
    this.coordinatorLayout = coordinatorLayout;
    this.credentials = credentials;
    this.email = email;
    this.fbSignIn = fbSignIn;
    // Registers each included binding with this one as its containing binding, right after the
    // field is assigned; googleSignIn is handled the same way below.
    setContainedBinding(this.fbSignIn);
    this.googleSignIn = googleSignIn;
    setContainedBinding(this.googleSignIn);
    this.helperPassword = helperPassword;
    this.password = password;
    this.primaryAction = primaryAction;
    this.scrollView = scrollView;
    this.secondaryAction = secondaryAction;
    this.termsAndPolicy = termsAndPolicy;
    this.welcomeMessage = welcomeMessage;
  }
}
