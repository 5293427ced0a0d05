/*
 * View binding for the banking page. inflate builds the layout without attaching it, adds the root
 * to the parent only when asked, and passes it to bind. bind looks up the list, then the
 * container, by id under the root. The labeled block sets each id before its lookup, so the first
 * missing view breaks out with that id still held. Its resource name then goes into a
 * NullPointerException.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;

/**
 * View binding for the banking page: a container for the optional toolbar above the list.
 */
public final class PageI2gMoneyBankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout container;

  private PageI2gMoneyBankingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.list = list;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageI2gMoneyBankingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, the root is added with
    // addView instead.
    View root = inflater.inflate(R.layout.page_i2g_money_banking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageI2gMoneyBankingBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the list is found but the container is not, id still holds R.id.container
    // when the block is left.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind expects the layout's top view to be one.
      return new PageI2gMoneyBankingBinding((LinearLayout) rootView, list, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
