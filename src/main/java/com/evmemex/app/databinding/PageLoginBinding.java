/*
 * Binds the page_login layout, a CoordinatorLayout whose scrolling content holds email and
 * password fields, a main action button, forgot-password and reset-phone-number texts, a separator
 * made of two lines around a label, and an included block of social buttons. inflate builds the
 * tree and passes it to bind. bind checks thirteen child ids in a fixed order, wraps the social
 * buttons include in its own binding, and constructs the holder only when all are present;
 * otherwise it throws with the name of the first missing id.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.invoice2goplus.R;
import com.evmemex.rebar.ui.components.textfield.EmailTextField;
import com.evmemex.rebar.ui.components.textfield.SecureTextField;

public final class PageLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HighEmphasisActionButtonXML action;

  /**
   * EmailTextField and SecureTextField are not platform widgets; the typed locals in bind require
   * views of these classes, or their subclasses, under the email and password ids.
   */
  @NonNull
  public final EmailTextField email;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final SecureTextField password;

  @NonNull
  public final TextView resetPhoneNumber;

  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout separator;

  /**
   * Typed as plain View, so a view of any class under the two separator line ids passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View separatorLineLeft;

  @NonNull
  public final View separatorLineRight;

  @NonNull
  public final TextView separatorText;

  /**
   * Holds the nested binding for the included social buttons layout rather than the include's root
   * view.
   */
  @NonNull
  public final IncludeLoginSocialButtonsBinding socialButtons;

  @NonNull
  public final TextView textView;

  private PageLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HighEmphasisActionButtonXML action, @NonNull EmailTextField email,
      @NonNull TextView forgotPassword, @NonNull SecureTextField password,
      @NonNull TextView resetPhoneNumber, @NonNull ConstraintLayout scrollContent,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout separator,
      @NonNull View separatorLineLeft, @NonNull View separatorLineRight,
      @NonNull TextView separatorText, @NonNull IncludeLoginSocialButtonsBinding socialButtons,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.action = action;
    this.email = email;
    this.forgotPassword = forgotPassword;
    this.password = password;
    this.resetPhoneNumber = resetPhoneNumber;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.separator = separator;
    this.separatorLineLeft = separatorLineLeft;
    this.separatorLineRight = separatorLineRight;
    this.separatorText = separatorText;
    this.socialButtons = socialButtons;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually only when asked; a null parent
    // combined with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.page_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The action id comes from a different R class than the layout. findChildViewById sees only
      // its int value, so that value must equal the id actually set on the button in page_login.
      id = com.evmemex.jobs.R.id.action;
      HighEmphasisActionButtonXML action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.email;
      EmailTextField email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.password;
      SecureTextField password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.reset_phone_number;
      TextView resetPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (resetPhoneNumber == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_line_left;
      View separatorLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineLeft == null) {
        break missingId;
      }

      id = R.id.separator_line_right;
      View separatorLineRight = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineRight == null) {
        break missingId;
      }

      id = R.id.separator_text;
      TextView separatorText = ViewBindings.findChildViewById(rootView, id);
      if (separatorText == null) {
        break missingId;
      }

      id = R.id.social_buttons;
      View socialButtons = ViewBindings.findChildViewById(rootView, id);
      if (socialButtons == null) {
        break missingId;
      }
      // The include's root is found first and then wrapped; lookups of its inner views happen
      // inside IncludeLoginSocialButtonsBinding.bind, not in this method.
      IncludeLoginSocialButtonsBinding binding_socialButtons = IncludeLoginSocialButtonsBinding.bind(socialButtons);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; rootView must be a CoordinatorLayout or
      // the cast throws ClassCastException.
      return new PageLoginBinding((CoordinatorLayout) rootView, action, email, forgotPassword,
          password, resetPhoneNumber, scrollContent, scrollView, separator, separatorLineLeft,
          separatorLineRight, separatorText, binding_socialButtons, textView);
    }
    // If a layout lacks reset_phone_number, bind stops at that check and this line names that id,
    // even if later views such as scroll_view are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
