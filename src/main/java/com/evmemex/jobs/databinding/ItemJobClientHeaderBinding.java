/*
 * Gives typed access to the views of the item_job_client_header layout, so callers do not have to
 * look up IDs by hand. Callers either call inflate, which builds the view tree and passes it to
 * bind, or call bind on a tree they already have. bind checks each required child in a fixed
 * order, then either returns a filled binding or throws an exception naming the first missing ID.
 * All fields are final and are set once in the private constructor.
 */
package com.evmemex.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.jobs.R;
import com.evmemex.rebar.ui.components.cells.DefaultStackedCell;

public final class ItemJobClientHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout cell;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final ImageButton emailAction;

  @NonNull
  public final DefaultStackedCell emailAddress;

  @NonNull
  public final LinearLayout emailAddressContainer;

  @NonNull
  public final ImageButton phone;

  @NonNull
  public final DefaultStackedCell phoneNumber;

  @NonNull
  public final LinearLayout phoneNumberContainer;

  @NonNull
  public final ImageButton sms;

  private ItemJobClientHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cell,
      @NonNull TextView clientName, @NonNull ImageButton emailAction,
      @NonNull DefaultStackedCell emailAddress, @NonNull LinearLayout emailAddressContainer,
      @NonNull ImageButton phone, @NonNull DefaultStackedCell phoneNumber,
      @NonNull LinearLayout phoneNumberContainer, @NonNull ImageButton sms) {
    this.rootView = rootView;
    this.cell = cell;
    this.clientName = clientName;
    this.emailAction = emailAction;
    this.emailAddress = emailAddress;
    this.emailAddressContainer = emailAddressContainer;
    this.phone = phone;
    this.phoneNumber = phoneNumber;
    this.phoneNumberContainer = phoneNumberContainer;
    this.sms = sms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobClientHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root's layout params do not come from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobClientHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand below, so the binding wraps
    // the layout's own root and not the parent. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_job_client_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobClientHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      // If the view passed in is not a LinearLayout, this throws ClassCastException before any
      // child lookup runs.
      LinearLayout cell = (LinearLayout) rootView;

      id = R.id.client_name;
      // Each null result leaves the labeled block at once, so IDs after the first missing one are
      // never checked.
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.email_action;
      ImageButton emailAction = ViewBindings.findChildViewById(rootView, id);
      if (emailAction == null) {
        break missingId;
      }

      id = R.id.email_address;
      DefaultStackedCell emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.email_address_container;
      LinearLayout emailAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressContainer == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageButton phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_number;
      DefaultStackedCell phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_container;
      LinearLayout phoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.sms;
      ImageButton sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      // Reached only when all eight child lookups returned a view.
      return new ItemJobClientHeaderBinding((LinearLayout) rootView, cell, clientName, emailAction,
          emailAddress, emailAddressContainer, phone, phoneNumber, phoneNumberContainer, sms);
    }
    // For example, if sms is absent, id still equals R.id.sms, and the message carries that ID's
    // full resource name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
