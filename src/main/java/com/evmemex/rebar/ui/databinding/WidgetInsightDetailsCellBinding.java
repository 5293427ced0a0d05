/*
 * Connects the insight details cell layout to six typed fields: four Guidelines plus title and
 * total MaterialTextViews. inflate places the layout's views inside a provided parent and binds
 * that parent, so the parent is the root. bind checks each required id in turn and throws a
 * NullPointerException naming the first one it cannot find. As a result, no half-filled binding is
 * ever returned.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evmemex.rebar.ui.R;

public final class WidgetInsightDetailsCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final MaterialTextView totalText;

  /**
   * Private; bind constructs the instance only after all six views were found, so every field
   * holds a view.
   */
  private WidgetInsightDetailsCellBinding(@NonNull View rootView, @NonNull Guideline bottomGuide,
      @NonNull Guideline endGuide, @NonNull Guideline startGuide,
      @NonNull MaterialTextView titleText, @NonNull Guideline topGuide,
      @NonNull MaterialTextView totalText) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.titleText = titleText;
    this.topGuide = topGuide;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInsightDetailsCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not reject nulls at run time, so a null parent is caught explicitly here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent, and bind then locates them there, which is why the
    // inflater's result is unused.
    inflater.inflate(R.layout.widget_insight_details_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetInsightDetailsCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // total_text is looked up last. If it alone is missing, all earlier views resolve and the
      // failure still names total_text.
      id = R.id.total_text;
      MaterialTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      return new WidgetInsightDetailsCellBinding(rootView, bottomGuide, endGuide, startGuide,
          titleText, topGuide, totalText);
    }
    // Converts the failing id into its "package:type/entry" resource name so the exception text
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
