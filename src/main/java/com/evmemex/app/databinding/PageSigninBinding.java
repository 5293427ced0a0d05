/*
 * Declares the view references and two bindable Boolean fields for a sign-in page, leaving one
 * setter abstract for a subclass. The constructor stores the views passed in and registers
 * fbSignIn and googleSignIn as child bindings.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A subclass implements setAllowSocialLogin and writes the bindable values to these views.
 */
public abstract class PageSigninBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton action;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final TextInputEditText email;

  /**
   * fbSignIn and googleSignIn are both bindings of the same included social button layout.
   */
  @NonNull
  public final SocialButtonLayoutBinding fbSignIn;

  @NonNull
  public final MaterialButton forgotPassword;

  @NonNull
  public final SocialButtonLayoutBinding googleSignIn;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextInputEditText password;

  /**
   * These are boxed Booleans, so a value that has never been set is null rather than false.
   */
  @Bindable
  protected Boolean mAllowSocialLogin;

  @Bindable
  protected Boolean mProcessing;

  protected PageSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton action, LinearLayout bottomContent, TextInputEditText email,
      SocialButtonLayoutBinding fbSignIn, MaterialButton forgotPassword,
      SocialButtonLayoutBinding googleSignIn, ProgressBar loading, TextInputEditText password,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.bottomContent = bottomContent;
    this.email = email;
    this.fbSignIn = fbSignIn;
    // Marks this binding as the container of each included binding, so their rebind requests go
    // through this one.
    setContainedBinding(this.fbSignIn);
    this.forgotPassword = forgotPassword;
    this.googleSignIn = googleSignIn;
    setContainedBinding(this.googleSignIn);
    this.loading = loading;
    this.password = password;
  }

  public abstract void setAllowSocialLogin(@Nullable Boolean allowSocialLogin);
}
