/*
 * Wraps the item_layout_single_job_snippet layout, whose root is itself the only view it exposes.
 * bind performs no child lookups, so no missing-ID error is possible; only a null or wrongly typed
 * root fails.
 */
package com.evmemex.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmemex.jobs.R;
import com.evmemex.rebar.ui.components.cells.PushSubLineValueCell;

public final class ItemLayoutSingleJobSnippetBinding implements ViewBinding {
  @NonNull
  private final PushSubLineValueCell rootView;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final PushSubLineValueCell jobSnippetItem;

  private ItemLayoutSingleJobSnippetBinding(@NonNull PushSubLineValueCell rootView,
      @NonNull PushSubLineValueCell jobSnippetItem) {
    this.rootView = rootView;
    this.jobSnippetItem = jobSnippetItem;
  }

  @Override
  @NonNull
  public PushSubLineValueCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSingleJobSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSingleJobSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the binding holds the layout root. attachToParent true then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_single_job_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSingleJobSnippetBinding bind(@NonNull View rootView) {
    // Gives a null argument a clear "rootView" message instead of a silent null binding, since
    // casting null would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The snippet item is the root itself, so both constructor arguments are the same reference.
    PushSubLineValueCell jobSnippetItem = (PushSubLineValueCell) rootView;

    return new ItemLayoutSingleJobSnippetBinding((PushSubLineValueCell) rootView, jobSnippetItem);
  }
}
