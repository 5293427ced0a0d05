/*
 * Binds the insight header cell layout's seven required children to typed fields: an
 * ActionDefaultCenterCell, two Guidelines, a ConstraintLayout Group and three MaterialTextViews.
 * inflate expands the layout into a supplied parent and binds that parent, making it the root.
 * bind looks up each child in a fixed order and throws a NullPointerException naming the first
 * absent id, so a returned binding has every field filled. errorGroup together with errorTitle and
 * errorSubtitle exposes the error views separately from startTitle and actionButton.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evmemex.rebar.ui.R;
import com.evmemex.rebar.ui.components.cells.ActionDefaultCenterCell;

public final class WidgetInsightHeaderCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ActionDefaultCenterCell actionButton;

  @NonNull
  public final Guideline endGuide;

  /**
   * A ConstraintLayout Group applies visibility changes to the views it references, so toggling
   * this one field can show or hide several views at once.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final MaterialTextView errorSubtitle;

  @NonNull
  public final MaterialTextView errorTitle;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final MaterialTextView startTitle;

  /**
   * Private; bind calls it only after all seven views resolve, so none of the public fields is
   * null.
   */
  private WidgetInsightHeaderCellBinding(@NonNull View rootView,
      @NonNull ActionDefaultCenterCell actionButton, @NonNull Guideline endGuide,
      @NonNull Group errorGroup, @NonNull MaterialTextView errorSubtitle,
      @NonNull MaterialTextView errorTitle, @NonNull Guideline startGuide,
      @NonNull MaterialTextView startTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.endGuide = endGuide;
    this.errorGroup = errorGroup;
    this.errorSubtitle = errorSubtitle;
    this.errorTitle = errorTitle;
    this.startGuide = startGuide;
    this.startTitle = startTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInsightHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here at run time, with "parent" as the message, because the
    // annotation alone does not prevent it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, which is then handed to bind, so the inflater's
    // return value is not needed.
    inflater.inflate(R.layout.widget_insight_header_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetInsightHeaderCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_button;
      ActionDefaultCenterCell actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      // The Group is a view in the hierarchy with its own id, so it is found and required like any
      // other child. A layout without error_group fails here.
      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.error_subtitle;
      MaterialTextView errorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (errorSubtitle == null) {
        break missingId;
      }

      id = R.id.error_title;
      MaterialTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.start_title;
      MaterialTextView startTitle = ViewBindings.findChildViewById(rootView, id);
      if (startTitle == null) {
        break missingId;
      }

      return new WidgetInsightHeaderCellBinding(rootView, actionButton, endGuide, errorGroup,
          errorSubtitle, errorTitle, startGuide, startTitle);
    }
    // For example, with start_title absent and all else present, id holds R.id.start_title. The
    // message then ends in its "package:id/start_title" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
