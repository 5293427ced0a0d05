/*
 * Holds the views of the help-center page, a CoordinatorLayout root and one RecyclerView. inflate
 * creates the layout and passes it to bind, which verifies that the list child exists and builds
 * the object; callers holding an existing view call bind directly.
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

public final class PageHelpCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView list;

  private PageHelpCenterBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the manual addView below means parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.page_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHelpCenterBinding bind(@NonNull View rootView) {
    int id;
    // A missing list leaves the labeled block and reaches the error path, which reports the
    // resource name of the absent ID.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws a ClassCastException.
      return new PageHelpCenterBinding((CoordinatorLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
