/*
 * Binds a cell layout made of a stacked cell and a clear button, whose views are inflated directly
 * into a caller-supplied parent. The parent then serves as the root, and bind finds both children
 * beneath it, failing with a NullPointerException that names the first missing id.
 */
package com.evmemex.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.jobs.R;
import com.evmemex.rebar.ui.components.cells.DefaultStackedCell;

public final class WidgetStackedClearCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final DefaultStackedCell stackedCell;

  private WidgetStackedClearCellBinding(@NonNull View rootView,
      @NonNull ImageButton clearButton, @NonNull DefaultStackedCell stackedCell) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.stackedCell = stackedCell;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStackedClearCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and passes parent to bind, so getRoot returns the
    // parent.
    inflater.inflate(R.layout.widget_stacked_clear_cell, parent);
    return bind(parent);
  }

  /**
   * Searches everything under rootView. If the parent already holds a view with the clear_button
   * or stacked_cell id, that earlier view may be matched instead of the newly inflated one.
   */
  @NonNull
  public static WidgetStackedClearCellBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.clear_button;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.stacked_cell;
      DefaultStackedCell stackedCell = ViewBindings.findChildViewById(rootView, id);
      if (stackedCell == null) {
        break missingId;
      }

      // Unlike the page bindings, no cast is made, so any View type can serve as the root.
      return new WidgetStackedClearCellBinding(rootView, clearButton, stackedCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
