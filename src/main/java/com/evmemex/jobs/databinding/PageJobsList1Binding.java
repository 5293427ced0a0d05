/*
 * Binds the job list page: an app bar with a toolbar, a swipe-to-refresh job list, separate empty
 * and loading panels, and a floating button for creating jobs. The inflate overloads delegate to
 * bind, which resolves each child by id under a CoordinatorLayout root and throws on the first one
 * missing. The container field and getRoot return the same root object, so code may use either.
 */
package com.evmemex.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evmemex.jobs.R;

public final class PageJobsList1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Not looked up by id; bind assigns the root itself here, so this is never a nested layout.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FloatingActionButton createJobs;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView jobList;

  @NonNull
  public final SwipeRefreshLayout jobRefresh;

  @NonNull
  public final LinearLayout loadingState;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, so rootView and container always arrive as the same reference.
   */
  private PageJobsList1Binding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout container, @NonNull FloatingActionButton createJobs,
      @NonNull LinearLayout emptyState, @NonNull RecyclerView jobList,
      @NonNull SwipeRefreshLayout jobRefresh, @NonNull LinearLayout loadingState,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.createJobs = createJobs;
    this.emptyState = emptyState;
    this.jobList = jobList;
    this.jobRefresh = jobRefresh;
    this.loadingState = loadingState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageJobsList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageJobsList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so the returned root is the page, not parent; with
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.page_jobs_list_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order appbar, create_jobs, empty_state, job_list, job_refresh,
   * loading_state, toolbar, and the error names only the first one missing.
   */
  @NonNull
  public static PageJobsList1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // This cast runs after the appbar check. A root that lacks appbar therefore reports the
      // missing id, while a root of the wrong type that has an appbar throws ClassCastException
      // here.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.create_jobs;
      FloatingActionButton createJobs = ViewBindings.findChildViewById(rootView, id);
      if (createJobs == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.job_list;
      RecyclerView jobList = ViewBindings.findChildViewById(rootView, id);
      if (jobList == null) {
        break missingId;
      }

      id = R.id.job_refresh;
      SwipeRefreshLayout jobRefresh = ViewBindings.findChildViewById(rootView, id);
      if (jobRefresh == null) {
        break missingId;
      }

      id = R.id.loading_state;
      LinearLayout loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PageJobsList1Binding((CoordinatorLayout) rootView, appbar, container, createJobs,
          emptyState, jobList, jobRefresh, loadingState, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
