/*
 * Gives typed access to the form_list RecyclerView and the next_button view of the page_job_create
 * layout, under a CoordinatorLayout root. inflate builds the tree and passes it to bind. bind
 * requires both children and throws NullPointerException naming the first one it cannot find.
 */
package com.evmemex.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.jobs.R;

public final class PageJobCreateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView formList;

  @NonNull
  public final HighEmphasisActionButtonXML nextButton;

  private PageJobCreateBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView formList,
      @NonNull HighEmphasisActionButtonXML nextButton) {
    this.rootView = rootView;
    this.formList = formList;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageJobCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageJobCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The page is inflated unattached and added by hand if asked. That path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.page_job_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageJobCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // form_list is checked before next_button, so if both are missing the error names form_list.
      id = R.id.form_list;
      RecyclerView formList = ViewBindings.findChildViewById(rootView, id);
      if (formList == null) {
        break missingId;
      }

      id = R.id.next_button;
      HighEmphasisActionButtonXML nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-ID error.
      return new PageJobCreateBinding((CoordinatorLayout) rootView, formList, nextButton);
    }
    // id still holds the failed lookup's ID, which is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
