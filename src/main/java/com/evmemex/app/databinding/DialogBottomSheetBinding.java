/*
 * View binding for a bottom sheet layout with an icon, a title, a description and two buttons.
 * inflate creates the layout from its resource and passes the root to bind. bind looks up each
 * child by id and builds the binding only when all five are present; otherwise it throws with the
 * name of the missing id. Callers then reach the views through the public final fields and the
 * root through getRoot.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;
import com.evmemex.rebar.ui.components.buttons.BasicMaterialButton;

/**
 * View binding for the confirmation bottom sheet: icon, title, description and two buttons.
 */
public final class DialogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final BasicMaterialButton positiveButton;

  @NonNull
  public final BasicMaterialButton negativeButton;

  private DialogBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView description,
      @NonNull BasicMaterialButton positiveButton, @NonNull BasicMaterialButton negativeButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.description = description;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still taking LayoutParams
    // from parent. The view is attached below only when asked, and that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the first view
    // that was not found. The checks run in order: icon, title, description, positive button, then
    // negative button.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.positive_button;
      BasicMaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negative_button;
      BasicMaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new DialogBottomSheetBinding((LinearLayout) rootView, icon, title, description,
          positiveButton, negativeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
