/*
 * Binds the views of the include_paypal_settings_account layout to typed fields, so callers get
 * the divider, fee footer, linked-state cell and section label without repeated lookups. inflate
 * builds the view tree unattached and adds it to the parent only when asked. It then passes the
 * root to bind, which looks up each child by ID and either builds the binding or throws with the
 * name of the first ID it could not find. bind casts the root to ConstraintLayout, so the layout's
 * top view must be one.
 */
package com.evmemex.payments.paypal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.payments.paypal.R;
import com.evmemex.rebar.ui.components.cells.StaticSectionLabel;
import com.evmemex.rebar.ui.widgets.payments.LinkFooter;
import com.evmemex.rebar.ui.widgets.payments.LinkedStateCell;

/**
 * A view binding for the {@code include_paypal_settings_account.xml} layout file.
 */
public final class IncludePaypalSettingsAccountBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed as ConstraintLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinkFooter feeFooter;

  @NonNull
  public final LinkedStateCell linkedStateCell;

  @NonNull
  public final StaticSectionLabel sectionTitle;

  /**
   * Private, so instances come only from bind, and only after all four lookups succeeded; every
   * public field is therefore non-null.
   */
  private IncludePaypalSettingsAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LinkFooter feeFooter,
      @NonNull LinkedStateCell linkedStateCell, @NonNull StaticSectionLabel sectionTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.feeFooter = feeFooter;
    this.linkedStateCell = linkedStateCell;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaypalSettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params while inflating; the explicit
    // addView below does the attaching, so both paths hand the same root to bind.
    View root = inflater.inflate(R.layout.include_paypal_settings_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaypalSettingsAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // When a lookup fails, the break leaves the block with id still holding that lookup's value,
    // so the code after the block reports exactly that view. Only a complete set of four views
    // reaches the return.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fee_footer;
      LinkFooter feeFooter = ViewBindings.findChildViewById(rootView, id);
      if (feeFooter == null) {
        break missingId;
      }

      id = R.id.linked_state_cell;
      LinkedStateCell linkedStateCell = ViewBindings.findChildViewById(rootView, id);
      if (linkedStateCell == null) {
        break missingId;
      }

      id = R.id.section_title;
      StaticSectionLabel sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, not the
      // missing-view error.
      return new IncludePaypalSettingsAccountBinding((ConstraintLayout) rootView, divider,
          feeFooter, linkedStateCell, sectionTitle);
    }
    // getResourceName turns the int ID back into its full resource name; for example, a missing
    // fee_footer yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
