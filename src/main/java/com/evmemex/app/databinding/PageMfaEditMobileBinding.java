/*
 * View binding for the page_mfa_edit_mobile layout, whose root must be a CoordinatorLayout.
 * Callers either inflate the layout through inflate, or hand an already inflated root to bind.
 * bind looks up ten child views by ID in a fixed order, and the first one it cannot find aborts
 * with an exception naming that ID. If every lookup succeeds, the views are handed to the private
 * constructor and kept in final fields. getRoot then returns the CoordinatorLayout so the caller
 * can place it on screen.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.invoice2goplus.R;
import com.evmemex.rebar.ui.components.radiobutton.LeftRadioButton;
import com.evmemex.rebar.ui.components.textfield.PreDefinedValueTextField;
import com.evmemex.rebar.ui.components.textfield.TextField;

public final class PageMfaEditMobileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PreDefinedValueTextField country;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerSms;

  @NonNull
  public final TextView method;

  @NonNull
  public final TextField mobile;

  @NonNull
  public final HighEmphasisActionButtonXML next;

  @NonNull
  public final LeftRadioButton phone;

  @NonNull
  public final LeftRadioButton sms;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after it has checked that each view is non-null, so every public field
   * is set once and never changes.
   */
  private PageMfaEditMobileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PreDefinedValueTextField country, @NonNull View dividerPhone,
      @NonNull View dividerSms, @NonNull TextView method, @NonNull TextField mobile,
      @NonNull HighEmphasisActionButtonXML next, @NonNull LeftRadioButton phone,
      @NonNull LeftRadioButton sms, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.country = country;
    this.dividerPhone = dividerPhone;
    this.dividerSms = dividerSms;
    this.method = method;
    this.mobile = mobile;
    this.next = next;
    this.phone = phone;
    this.sms = sms;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMfaEditMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and added by hand afterwards, so that
    // bind always receives the inflated root rather than the parent. When attachToParent is true,
    // parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.page_mfa_edit_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMfaEditMobileBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it is the exact view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning, so all the failure
    // paths share the single error report below it. For example, if R.id.method is absent, the
    // country and divider lookups succeed, and the break leaves id equal to R.id.method.
    missingId: {
      id = R.id.country;
      PreDefinedValueTextField country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View dividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = R.id.divider_sms;
      View dividerSms = ViewBindings.findChildViewById(rootView, id);
      if (dividerSms == null) {
        break missingId;
      }

      id = R.id.method;
      TextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextField mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.next;
      HighEmphasisActionButtonXML next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.phone;
      LeftRadioButton phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sms;
      LeftRadioButton sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      // subtitle and title are looked up through other packages' R classes, so the layout must use
      // those same resource IDs.
      id = com.evmemex.jobs.R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.appboy.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a CoordinatorLayout, or it throws
      // ClassCastException. The child lookups above never check the root's own type.
      return new PageMfaEditMobileBinding((CoordinatorLayout) rootView, country, dividerPhone,
          dividerSms, method, mobile, next, phone, sms, subtitle, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
