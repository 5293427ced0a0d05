/*
 * View binding for the page_mfa_verify layout, a CoordinatorLayout holding a code field, three
 * action buttons, a remember-device toggle, and title and subtitle text. It works like the other
 * generated bindings here. inflate inflates the layout detached, optionally attaches it to the
 * parent, and delegates to bind. bind resolves seven children in order and either builds the
 * binding or throws with the resource name of the first missing ID.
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
import com.evmemex.gemini.interop.LowEmphasisActionButtonXML;
import com.evmemex.invoice2goplus.R;
import com.evmemex.rebar.ui.components.textfield.TextField;
import com.evmemex.rebar.ui.components.toggle.SingleLineToggle;

public final class PageMfaVerifyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextField code;

  @NonNull
  public final HighEmphasisActionButtonXML confirm;

  @NonNull
  public final SingleLineToggle rememberDevice;

  @NonNull
  public final LowEmphasisActionButtonXML resendCode;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LowEmphasisActionButtonXML tryMethod;

  /**
   * The constructor is private, so instances come only from bind, and only after all seven views
   * were found.
   */
  private PageMfaVerifyBinding(@NonNull CoordinatorLayout rootView, @NonNull TextField code,
      @NonNull HighEmphasisActionButtonXML confirm, @NonNull SingleLineToggle rememberDevice,
      @NonNull LowEmphasisActionButtonXML resendCode, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LowEmphasisActionButtonXML tryMethod) {
    this.rootView = rootView;
    this.code = code;
    this.confirm = confirm;
    this.rememberDevice = rememberDevice;
    this.resendCode = resendCode;
    this.subtitle = subtitle;
    this.title = title;
    this.tryMethod = tryMethod;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMfaVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects. parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.page_mfa_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMfaVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break from any step reports that step's ID.
    // Lookups stop at the first missing view.
    missingId: {
      id = R.id.code;
      TextField code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.confirm;
      HighEmphasisActionButtonXML confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.remember_device;
      SingleLineToggle rememberDevice = ViewBindings.findChildViewById(rootView, id);
      if (rememberDevice == null) {
        break missingId;
      }

      id = R.id.resend_code;
      LowEmphasisActionButtonXML resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      // subtitle and title use IDs from other packages' R classes, while the rest come from the
      // app's R class. The XML must declare matching IDs.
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

      id = R.id.try_method;
      LowEmphasisActionButtonXML tryMethod = ViewBindings.findChildViewById(rootView, id);
      if (tryMethod == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed. A different root type
      // throws ClassCastException here, even when all the children were found.
      return new PageMfaVerifyBinding((CoordinatorLayout) rootView, code, confirm, rememberDevice,
          resendCode, subtitle, title, tryMethod);
    }
    // This is reached only through a break, and id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
