/*
 * Holds the views of the money-details page, a CoordinatorLayout root and one RecyclerView, so
 * callers can reach them without repeated lookups. Callers either call inflate, which inflates the
 * layout and then hands the result to bind, or call bind on a view they already hold; bind checks
 * for the required list child and builds the object.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;

public final class PageGetgoMoneyDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView list;

  private PageGetgoMoneyDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGetgoMoneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.page_getgo_money_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGetgoMoneyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path below, where the
    // exception names the missing resource.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with a ClassCastException.
      return new PageGetgoMoneyDetailsBinding((CoordinatorLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
