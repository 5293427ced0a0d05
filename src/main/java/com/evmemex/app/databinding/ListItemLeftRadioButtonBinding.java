/*
 * Binds a LinearLayout row holding a radio button, a comment input and the comment's container,
 * looking each view up by id once. inflate always inflates unattached and adds the root itself
 * only when asked, then hands off to bind, which is the one place the views are resolved.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for a feedback answer row: a radio button with an optional comment field below it.
 */
public final class ListItemLeftRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final LinearLayout commentContainer;

  private ListItemLeftRadioButtonBinding(@NonNull LinearLayout rootView, @NonNull RadioButton checkbox,
      @NonNull TextInputEditText comment, @NonNull LinearLayout commentContainer) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.comment = comment;
    this.commentContainer = commentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeftRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the row root rather than the parent;
    // attaching afterwards then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_left_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeftRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out of the block leaves id naming
    // the first view not found.
    missingId: {
      id = R.id.checkbox;
      RadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.comment;
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_container;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast fails.
      return new ListItemLeftRadioButtonBinding((LinearLayout) rootView, checkbox, comment, commentContainer);
    }
    // Reports the missing view by its resource name; for example, a row lacking the comment id
    // throws with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
