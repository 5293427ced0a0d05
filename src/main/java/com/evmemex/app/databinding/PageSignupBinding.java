/*
 * Looks up the views of the signup page in an inflated view tree and keeps them as final fields,
 * together with a nested binding for the social buttons section. inflate builds the tree from the
 * page_signup layout and hands it to bind. bind searches for each required id in a fixed order and
 * either constructs the binding or throws, naming the first id it could not find. Fields are set
 * once in the private constructor, and getRoot returns the outer CoordinatorLayout.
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
import com.evmemex.rebar.ui.components.textfield.TextField;

public final class PageSignupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found through an id from a different R class than the views after it; see the note in bind.
   */
  @NonNull
  public final HighEmphasisActionButtonXML action;

  @NonNull
  public final TextView and;

  @NonNull
  public final EmailTextField email;

  @NonNull
  public final TextField name;

  @NonNull
  public final SecureTextField password;

  @NonNull
  public final LinearLayout passwordComplexity;

  @NonNull
  public final TextView passwordMoreCharacters;

  @NonNull
  public final TextView passwordNumberSymbol;

  @NonNull
  public final TextView passwordUpperLowerCaseCharacters;

  @NonNull
  public final TextView policy;

  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout separator;

  @NonNull
  public final View separatorLineLeft;

  @NonNull
  public final View separatorLineRight;

  @NonNull
  public final TextView separatorText;

  /**
   * Binding of the included social buttons layout, built by its own bind from the view found under
   * social_buttons, so that section's inner views are reached through it rather than through this
   * class.
   */
  @NonNull
  public final IncludeSignupSocialButtonsBinding socialButtons;

  @NonNull
  public final TextView termsAndPolicy;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tos;

  @NonNull
  public final LinearLayout tosPolicy;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private PageSignupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HighEmphasisActionButtonXML action, @NonNull TextView and,
      @NonNull EmailTextField email, @NonNull TextField name, @NonNull SecureTextField password,
      @NonNull LinearLayout passwordComplexity, @NonNull TextView passwordMoreCharacters,
      @NonNull TextView passwordNumberSymbol, @NonNull TextView passwordUpperLowerCaseCharacters,
      @NonNull TextView policy, @NonNull ConstraintLayout scrollContent,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout separator,
      @NonNull View separatorLineLeft, @NonNull View separatorLineRight,
      @NonNull TextView separatorText,
      @NonNull IncludeSignupSocialButtonsBinding socialButtons,
      @NonNull TextView termsAndPolicy, @NonNull TextView textView, @NonNull TextView tos,
      @NonNull LinearLayout tosPolicy) {
    this.rootView = rootView;
    this.action = action;
    this.and = and;
    this.email = email;
    this.name = name;
    this.password = password;
    this.passwordComplexity = passwordComplexity;
    this.passwordMoreCharacters = passwordMoreCharacters;
    this.passwordNumberSymbol = passwordNumberSymbol;
    this.passwordUpperLowerCaseCharacters = passwordUpperLowerCaseCharacters;
    this.policy = policy;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.separator = separator;
    this.separatorLineLeft = separatorLineLeft;
    this.separatorLineRight = separatorLineRight;
    this.separatorText = separatorText;
    this.socialButtons = socialButtons;
    this.termsAndPolicy = termsAndPolicy;
    this.textView = textView;
    this.tos = tos;
    this.tosPolicy = tosPolicy;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The same object bind received, typed as the layout's outer CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static PageSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false inflates without attaching, while parent still supplies the layout params; the
    // tree is then added explicitly below when asked.
    View root = inflater.inflate(R.layout.page_signup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated tree lacks any required id, so inflate never returns a partly
    // filled binding.
    return bind(root);
  }

  @NonNull
  public static PageSignupBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below it, and only a complete set
    // of views reaches the return inside it.
    missingId: {
      // This id is read from com.evmemex.jobs.R, not the app R. Its value must match the id
      // used in the layout or the lookup returns null.
      id = com.evmemex.jobs.R.id.action;
      // findChildViewById searches the views below rootView and returns null rather than throwing
      // when the id is absent, which is what lets each miss be handled with a break.
      HighEmphasisActionButtonXML action = ViewBindings.findChildViewById(rootView, com.evmemex.jobs.R.id.action);
      if (action == null) {
        break missingId;
      }

      id = R.id.and;
      // Lookups run in this fixed order and stop at the first miss, so with both and and email
      // absent the error reports and.
      TextView and = ViewBindings.findChildViewById(rootView, R.id.and);
      if (and == null) {
        break missingId;
      }

      id = R.id.email;
      EmailTextField email = ViewBindings.findChildViewById(rootView, R.id.email);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextField name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      SecureTextField password = ViewBindings.findChildViewById(rootView, R.id.password);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_complexity;
      LinearLayout passwordComplexity = ViewBindings.findChildViewById(rootView, R.id.password_complexity);
      if (passwordComplexity == null) {
        break missingId;
      }

      id = R.id.password_more_characters;
      TextView passwordMoreCharacters = ViewBindings.findChildViewById(rootView, R.id.password_more_characters);
      if (passwordMoreCharacters == null) {
        break missingId;
      }

      id = R.id.password_number_symbol;
      TextView passwordNumberSymbol = ViewBindings.findChildViewById(rootView, R.id.password_number_symbol);
      if (passwordNumberSymbol == null) {
        break missingId;
      }

      id = R.id.password_upper_lower_case_characters;
      TextView passwordUpperLowerCaseCharacters = ViewBindings.findChildViewById(rootView, R.id.password_upper_lower_case_characters);
      if (passwordUpperLowerCaseCharacters == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, R.id.policy);
      if (policy == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, R.id.scroll_content);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_line_left;
      View separatorLineLeft = ViewBindings.findChildViewById(rootView, R.id.separator_line_left);
      if (separatorLineLeft == null) {
        break missingId;
      }

      id = R.id.separator_line_right;
      View separatorLineRight = ViewBindings.findChildViewById(rootView, R.id.separator_line_right);
      if (separatorLineRight == null) {
        break missingId;
      }

      id = R.id.separator_text;
      TextView separatorText = ViewBindings.findChildViewById(rootView, R.id.separator_text);
      if (separatorText == null) {
        break missingId;
      }

      id = R.id.social_buttons;
      // Only the root of the included layout is checked here; its inner views are checked by the
      // nested bind call below.
      View socialButtons = ViewBindings.findChildViewById(rootView, R.id.social_buttons);
      if (socialButtons == null) {
        break missingId;
      }
      // IncludeSignupSocialButtonsBinding.bind may throw its own missing-view error before the
      // remaining ids are checked.
      IncludeSignupSocialButtonsBinding binding_socialButtons = IncludeSignupSocialButtonsBinding.bind(socialButtons);

      id = R.id.terms_and_policy;
      TextView termsAndPolicy = ViewBindings.findChildViewById(rootView, R.id.terms_and_policy);
      if (termsAndPolicy == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tos;
      TextView tos = ViewBindings.findChildViewById(rootView, R.id.tos);
      if (tos == null) {
        break missingId;
      }

      id = R.id.tos_policy;
      LinearLayout tosPolicy = ViewBindings.findChildViewById(rootView, R.id.tos_policy);
      if (tosPolicy == null) {
        break missingId;
      }

      // Every local is non-null by this point; the cast assumes rootView itself is a
      // CoordinatorLayout.
      return new PageSignupBinding((CoordinatorLayout) rootView, action, and, email, name, password,
          passwordComplexity, passwordMoreCharacters, passwordNumberSymbol,
          passwordUpperLowerCaseCharacters, policy, scrollContent, scrollView, separator,
          separatorLineLeft, separatorLineRight, separatorText, binding_socialButtons, termsAndPolicy,
          textView, tos, tosPolicy);
    }
    // Reached only through a break; getResourceName turns the saved id into its resource name and
    // throws its own exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that view's resource name, never
    // as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
