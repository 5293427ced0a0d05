/*
 * Binds the basic_component_push_cell layout, merged into a caller's parent container: inflate
 * adds the layout's views to parent, and bind pulls eight children from it (a barrier, four
 * guidelines and three text labels). Any child that cannot be found aborts bind with an exception
 * naming its resource.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.rebar.ui.R;

/**
 * Only bind constructs this class, and it passes no null, so every public field can be used
 * without checks.
 */
public final class BasicComponentPushCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView subLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView valueLabel;

  private BasicComponentPushCellBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull Guideline bottomGuide, @NonNull Guideline endGuide, @NonNull Guideline startGuide,
      @NonNull TextView subLabel, @NonNull TextView titleLabel, @NonNull Guideline topGuide,
      @NonNull TextView valueLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomGuide = bottomGuide;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.subLabel = subLabel;
    this.titleLabel = titleLabel;
    this.topGuide = topGuide;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicComponentPushCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating because the annotation does not enforce non-null
    // at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.basic_component_push_cell, parent);
    // The binding's root is parent itself, so getRoot returns the container the caller supplied.
    return bind(parent);
  }

  @NonNull
  public static BasicComponentPushCellBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup, so on break id identifies exactly the missing view;
    // if barrier and value_label were both absent, barrier is reported since it is checked first.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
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

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.value_label;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      return new BasicComponentPushCellBinding(rootView, barrier, bottomGuide, endGuide, startGuide,
          subLabel, titleLabel, topGuide, valueLabel);
    }
    // For the message, getResourceName expands the int id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
