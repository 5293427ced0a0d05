/*
 * Binds the basic_component_action_icon_cell layout, whose views are inflated straight into a
 * caller-supplied parent that then serves as the binding's root. bind looks up seven children (two
 * image views, one text view and four guidelines) and throws, naming the first id it cannot find.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.rebar.ui.R;

public final class BasicComponentActionIconCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline topGuide;

  /**
   * rootView is whatever view bind received; through inflate, that is the parent container.
   */
  private BasicComponentActionIconCellBinding(@NonNull View rootView,
      @NonNull ImageView actionIcon, @NonNull TextView actionLabel, @NonNull Guideline bottomGuide,
      @NonNull Guideline endGuide, @NonNull ImageView labelIcon, @NonNull Guideline startGuide,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionLabel = actionLabel;
    this.bottomGuide = bottomGuide;
    this.endGuide = endGuide;
    this.labelIcon = labelIcon;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicComponentActionIconCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected explicitly
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, and bind then searches
    // parent for them.
    inflater.inflate(R.layout.basic_component_action_icon_cell, parent);
    // Because parent itself is bound, getRoot returns the container the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static BasicComponentActionIconCellBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the message after this block names the view that was
    // absent; checks run in declaration order.
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_label;
      TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.label_icon;
      ImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new BasicComponentActionIconCellBinding(rootView, actionIcon, actionLabel, bottomGuide,
          endGuide, labelIcon, startGuide, topGuide);
    }
    // The thrown NullPointerException carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
