/*
 * View binding for a FrameLayout row with a single TextView. inflate builds the view and hands it
 * to bind, which looks up suggestion_text and throws at once if it is absent.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;

/**
 * View binding for a suggestion row that shows one line of text.
 */
public final class ListItemSuggestionTextOnlyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView suggestionText;

  private ListItemSuggestionTextOnlyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView suggestionText) {
    this.rootView = rootView;
    this.suggestionText = suggestionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSuggestionTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand means bind receives the row
    // itself rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_suggestion_text_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSuggestionTextOnlyBinding bind(@NonNull View rootView) {
    int id = R.id.suggestion_text;
    TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
    if (suggestionText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message includes the resource name of the missing id, so a layout that lacks the view
      // can be traced to that id.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires rootView to be a FrameLayout.
    return new ListItemSuggestionTextOnlyBinding((FrameLayout) rootView, suggestionText);
  }
}
