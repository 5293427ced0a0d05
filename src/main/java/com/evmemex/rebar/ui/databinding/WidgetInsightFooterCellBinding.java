/*
 * Binds the insight footer cell layout's two required children, an ActionDefaultCenterCell and a
 * MaterialTextView, to typed fields. inflate places the layout's views in a provided parent and
 * binds that parent as the root. bind throws a NullPointerException naming whichever of the two
 * ids is missing first.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evmemex.rebar.ui.R;
import com.evmemex.rebar.ui.components.cells.ActionDefaultCenterCell;

public final class WidgetInsightFooterCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ActionDefaultCenterCell ctaCell;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Called only by bind once both lookups succeed.
   */
  private WidgetInsightFooterCellBinding(@NonNull View rootView,
      @NonNull ActionDefaultCenterCell ctaCell, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.ctaCell = ctaCell;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInsightFooterCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is stopped here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent, so bind looks them up there.
    inflater.inflate(R.layout.widget_insight_footer_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetInsightFooterCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cta_cell;
      ActionDefaultCenterCell ctaCell = ViewBindings.findChildViewById(rootView, id);
      if (ctaCell == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WidgetInsightFooterCellBinding(rootView, ctaCell, titleText);
    }
    // If cta_cell is missing, the message names it even when title_text is missing too, since
    // cta_cell is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
