/*
 * Typed view binding for the monthly appointment page. inflate builds the layout, and bind finds
 * the three required child views by id, throwing if any of them is absent.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;

public final class PageAppointmentMonthlyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private PageAppointmentMonthlyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView emptyState, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAppointmentMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the root still gets layout params from the
    // parent. Attaching is then done with addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.page_appointment_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAppointmentMonthlyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of the labeled block leaves id set to the
    // first view that was not found, and the error message names that resource.
    missingId: {
      id = R.id.empty_state;
      TextView emptyState = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_state);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView,
          R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root itself is cast to CoordinatorLayout, so bind must receive the layout's root view.
      return new PageAppointmentMonthlyBinding((CoordinatorLayout) rootView, emptyState, list,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
