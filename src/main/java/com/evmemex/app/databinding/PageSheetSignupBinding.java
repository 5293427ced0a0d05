/*
 * Declares the view references and the bindable text fields for a sign-up sheet layout, leaving
 * the text setters abstract for a subclass. The constructor receives views already found in the
 * inflated layout, stores them and registers the two included layouts as child bindings.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A subclass fills these views and decides what each abstract setter writes to them.
 */
public abstract class PageSheetSignupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout animationContent;

  @NonNull
  public final MaterialButton buttonFaq;

  @NonNull
  public final MaterialButton buttonTerm;

  @NonNull
  public final LinearLayout content;

  /**
   * This field and inputEmail hold bindings of included layouts rather than plain views; values
   * reach those layouts through their own setters.
   */
  @NonNull
  public final SocialButtonLayoutBinding googleSignIn;

  @NonNull
  public final ImageView imgJobDone;

  @NonNull
  public final IncludeInputTextBinding inputEmail;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextView loadingTitle;

  @NonNull
  public final MaterialButton primaryAction;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Backing fields for the four bindable texts, written by the subclass's setters.
   */
  @Bindable
  protected CharSequence mCta;

  @Bindable
  protected CharSequence mLoadingTitle;

  @Bindable
  protected CharSequence mSubtitle;

  @Bindable
  protected CharSequence mTitle;

  protected PageSheetSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout animationContent, AppBarLayout appbarLayout, MaterialButton buttonFaq,
      MaterialButton buttonTerm, LinearLayout content, SocialButtonLayoutBinding googleSignIn,
      ImageView imgJobDone, IncludeInputTextBinding inputEmail, TextInputEditText inputPassword,
      TextView loadingTitle, MaterialButton primaryAction, ProgressBar progressBar,
      TextView termsAndPolicy, TextView textSubtitle, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationContent = animationContent;
    this.buttonFaq = buttonFaq;
    this.buttonTerm = buttonTerm;
    this.content = content;
    this.googleSignIn = googleSignIn;
    // Marks this binding as the container of googleSignIn, so rebind requests from the included
    // binding go through this one; the same is done for inputEmail.
    setContainedBinding(this.googleSignIn);
    this.imgJobDone = imgJobDone;
    this.inputEmail = inputEmail;
    setContainedBinding(this.inputEmail);
    this.inputPassword = inputPassword;
    this.loadingTitle = loadingTitle;
    this.primaryAction = primaryAction;
    this.progressBar = progressBar;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  /**
   * Each setter is expected to store its value and schedule a rebind; null is allowed for all
   * four.
   */
  public abstract void setCta(@Nullable CharSequence cta);

  public abstract void setLoadingTitle(@Nullable CharSequence loadingTitle);

  public abstract void setSubtitle(@Nullable CharSequence subtitle);

  public abstract void setTitle(@Nullable CharSequence title);
}
