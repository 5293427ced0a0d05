/*
 * Binds the basic_component_action_icon_subline_cell layout into a caller's parent container:
 * inflate adds the layout's views to parent, and bind collects an icon and two text labels from
 * it. A missing child stops bind with an exception naming its id.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.rebar.ui.R;

public final class BasicComponentActionIconSublineCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView subLabel;

  @NonNull
  public final TextView titleLabel;

  private BasicComponentActionIconSublineCellBinding(@NonNull View rootView,
      @NonNull ImageView actionIcon, @NonNull TextView subLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.subLabel = subLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicComponentActionIconSublineCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front because the @NonNull annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.basic_component_action_icon_subline_cell, parent);
    // parent, not a view from the layout, becomes the binding's root.
    return bind(parent);
  }

  @NonNull
  public static BasicComponentActionIconSublineCellBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run action_icon, sub_label, title_label; the first one missing leaves its id set and
    // breaks to the throw.
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.sub_label;
      TextView subLabel = ViewBindings.findChildViewById(rootView, id);
      if (subLabel == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new BasicComponentActionIconSublineCellBinding(rootView, actionIcon, subLabel,
          titleLabel);
    }
    // The resource name of that id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
