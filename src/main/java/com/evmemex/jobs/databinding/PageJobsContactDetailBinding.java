/*
 * Wraps the contact-detail page layout so callers get typed, non-null references to its name,
 * email, mobile and role inputs and to its action buttons. A caller either inflates the layout
 * through one of the two inflate methods or hands an already inflated root to bind. Both paths end
 * in bind, which looks up every child by id and builds the holder only if all fifteen are found.
 * The root must be a CoordinatorLayout, and once built the holder's fields never change.
 */
package com.evmemex.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.gemini.interop.MediumEmphasisActionButtonXML;
import com.evmemex.jobs.R;
import com.evmemex.rebar.ui.components.textfield.TextField;

public final class PageJobsContactDetailBinding implements ViewBinding {
  /**
   * Root of the page: the same object bind received, cast to CoordinatorLayout, and handed out
   * only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageButton emailAction;

  @NonNull
  public final MediumEmphasisActionButtonXML importContact;

  @NonNull
  public final TextField inputEmail;

  @NonNull
  public final TextField inputGivenName;

  @NonNull
  public final TextField inputMobile;

  @NonNull
  public final Spinner inputRole;

  @NonNull
  public final TextField inputSurname;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final ImageButton phone;

  @NonNull
  public final LinearLayout roleContainer;

  @NonNull
  public final TextView roleError;

  @NonNull
  public final TextView roleTitle;

  @NonNull
  public final ImageButton sms;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before this runs.
   */
  private PageJobsContactDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull ImageButton emailAction,
      @NonNull MediumEmphasisActionButtonXML importContact, @NonNull TextField inputEmail,
      @NonNull TextField inputGivenName, @NonNull TextField inputMobile,
      @NonNull Spinner inputRole, @NonNull TextField inputSurname,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameTitle, @NonNull ImageButton phone,
      @NonNull LinearLayout roleContainer, @NonNull TextView roleError, @NonNull TextView roleTitle,
      @NonNull ImageButton sms) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.emailAction = emailAction;
    this.importContact = importContact;
    this.inputEmail = inputEmail;
    this.inputGivenName = inputGivenName;
    this.inputMobile = inputMobile;
    this.inputRole = inputRole;
    this.inputSurname = inputSurname;
    this.nameLayout = nameLayout;
    this.nameTitle = nameTitle;
    this.phone = phone;
    this.roleContainer = roleContainer;
    this.roleError = roleError;
    this.roleTitle = roleTitle;
    this.sms = sms;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static PageJobsContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view afterwards, so the returned root is
   * the page itself rather than the parent, while parent still supplies layout params. With
   * attachToParent true, a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static PageJobsContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_jobs_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order and stops at the first missing one, so when several are absent
   * only the earliest is named in the error, for example action_layout ahead of sms.
   */
  @NonNull
  public static PageJobsContactDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that failed.
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.email_action;
      ImageButton emailAction = ViewBindings.findChildViewById(rootView, id);
      if (emailAction == null) {
        break missingId;
      }

      id = R.id.import_contact;
      MediumEmphasisActionButtonXML importContact = ViewBindings.findChildViewById(rootView, id);
      if (importContact == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextField inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_given_name;
      TextField inputGivenName = ViewBindings.findChildViewById(rootView, id);
      if (inputGivenName == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      TextField inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.input_role;
      Spinner inputRole = ViewBindings.findChildViewById(rootView, id);
      if (inputRole == null) {
        break missingId;
      }

      id = R.id.input_surname;
      TextField inputSurname = ViewBindings.findChildViewById(rootView, id);
      if (inputSurname == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageButton phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.role_container;
      LinearLayout roleContainer = ViewBindings.findChildViewById(rootView, id);
      if (roleContainer == null) {
        break missingId;
      }

      id = R.id.role_error;
      TextView roleError = ViewBindings.findChildViewById(rootView, id);
      if (roleError == null) {
        break missingId;
      }

      id = R.id.role_title;
      TextView roleTitle = ViewBindings.findChildViewById(rootView, id);
      if (roleTitle == null) {
        break missingId;
      }

      id = R.id.sms;
      ImageButton sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even when every
      // child was found.
      return new PageJobsContactDetailBinding((CoordinatorLayout) rootView, actionLayout,
          emailAction, importContact, inputEmail, inputGivenName, inputMobile, inputRole,
          inputSurname, nameLayout, nameTitle, phone, roleContainer, roleError, roleTitle, sms);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
