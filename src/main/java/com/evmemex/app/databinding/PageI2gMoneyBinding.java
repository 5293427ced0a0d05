/*
 * View binding for the money page. inflate builds the layout without attaching, adds it to the
 * parent only when asked, and hands the root to bind. bind finds the tab row and the two
 * containers by id, in that order, and returns them with the root. The first one not found ends
 * the lookup and raises an exception naming it.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the money page: the tab row and the banking and card payments containers.
 */
public final class PageI2gMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout bankingContainer;

  @NonNull
  public final FrameLayout cardPaymentsContainer;

  private PageI2gMoneyBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull FrameLayout bankingContainer, @NonNull FrameLayout cardPaymentsContainer) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.bankingContainer = bankingContainer;
    this.cardPaymentsContainer = cardPaymentsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageI2gMoneyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_i2g_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageI2gMoneyBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the missing view. For example, if
    // tab_layout is found but banking_container is not, the message names banking_container and
    // card_payments_container is never searched.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.banking_container;
      FrameLayout bankingContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankingContainer == null) {
        break missingId;
      }

      id = R.id.card_payments_container;
      FrameLayout cardPaymentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentsContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top view is another type fails here
      // rather than at lookup.
      return new PageI2gMoneyBinding((LinearLayout) rootView, tabLayout, bankingContainer, cardPaymentsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name of its
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
