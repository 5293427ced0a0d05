/*
 * View binding for a layout with a FrameLayout root and one required RecyclerView. bind throws if
 * the list is absent.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;

/**
 * View binding for the debit card summary page, a single list.
 */
public final class PageDebitCardSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  private PageDebitCardSummaryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to the constructor.
    return rootView;
  }

  @NonNull
  public static PageDebitCardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies layout params but the view is added only
    // when asked. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.page_debit_card_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDebitCardSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view jump to the throw below, carrying the id that failed.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast fails.
      return new PageDebitCardSummaryBinding((FrameLayout) rootView, list);
    }
    // The error names the resource of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
