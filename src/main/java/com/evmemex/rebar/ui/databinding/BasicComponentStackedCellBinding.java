/*
 * Binds the basic_component_stacked_cell layout after its views are inflated into a caller's
 * parent: bind finds four guidelines plus a title and a subtitle text, and the binding keeps them
 * with parent as its root. Lookup stops at the first absent id and reports it in a
 * NullPointerException.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.rebar.ui.R;

public final class BasicComponentStackedCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline topGuide;

  /**
   * Callers receive instances from bind only; the constructor just stores the references it is
   * given.
   */
  private BasicComponentStackedCellBinding(@NonNull View rootView, @NonNull Guideline bottomGuide,
      @NonNull Guideline endGuide, @NonNull Guideline startGuide, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicComponentStackedCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the @NonNull annotation does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added to parent, so bind must search parent rather than a separate
    // inflated root.
    inflater.inflate(R.layout.basic_component_stacked_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static BasicComponentStackedCellBinding bind(@NonNull View rootView) {
    int id;
    // Checks follow field order, bottom_guide first and top_guide last; id always names the lookup
    // that just ran, which is what the failure path below reports.
    missingId: {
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

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // Only reached when all six views were found.
      return new BasicComponentStackedCellBinding(rootView, bottomGuide, endGuide, startGuide,
          subtitleText, titleText, topGuide);
    }
    // getResourceName converts the failing id to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
