/*
 * Binds the insight empty-state layout's nine required children to typed fields: a
 * MediumEmphasisActionButtonXML, five Guidelines, two MaterialTextViews and an AppCompatImageView.
 * inflate adds the layout's views to a caller's parent and binds that parent, so it serves as the
 * root. bind resolves every child by id in a fixed order and throws a NullPointerException naming
 * the first absent one. Unlike the other cell bindings, it has image start and end guides, and
 * togGuide, but no bottom guide.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evmemex.gemini.interop.MediumEmphasisActionButtonXML;
import com.evmemex.rebar.ui.R;

public final class WidgetInsightEmptyStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as MediumEmphasisActionButtonXML, so the cta_button view in the layout must be that
   * class or a subclass for the lookup's result to be assigned here.
   */
  @NonNull
  public final MediumEmphasisActionButtonXML ctaButton;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline imageEndGuide;

  @NonNull
  public final Guideline imageStartGuide;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final MaterialTextView subLabel;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Guideline togGuide;

  /**
   * bind is the sole caller and invokes it only after all nine lookups return views, so each field
   * is non-null.
   */
  private WidgetInsightEmptyStateBinding(@NonNull View rootView,
      @NonNull MediumEmphasisActionButtonXML ctaButton, @NonNull Guideline endGuide,
      @NonNull Guideline imageEndGuide, @NonNull Guideline imageStartGuide,
      @NonNull Guideline startGuide, @NonNull MaterialTextView subLabel,
      @NonNull AppCompatImageView titleImage, @NonNull MaterialTextView titleText,
      @NonNull Guideline togGuide) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.endGuide = endGuide;
    this.imageEndGuide = imageEndGuide;
    this.imageStartGuide = imageStartGuide;
    this.startGuide = startGuide;
    this.subLabel = subLabel;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.togGuide = togGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInsightEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at run time, which @NonNull by itself does not do, and uses "parent"
    // as the exception message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, so bind below is given parent and the
    // returned view is not kept.
    inflater.inflate(R.layout.widget_insight_empty_state, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetInsightEmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // cta_button is checked first. When several ids are missing, the exception names whichever
      // comes earliest in this sequence.
      id = R.id.cta_button;
      MediumEmphasisActionButtonXML ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.image_end_guide;
      Guideline imageEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (imageEndGuide == null) {
        break missingId;
      }

      id = R.id.image_start_guide;
      Guideline imageStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (imageStartGuide == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.sub_label;
      MaterialTextView subLabel = ViewBindings.findChildViewById(rootView, id);
      if (subLabel == null) {
        break missingId;
      }

      id = R.id.title_image;
      AppCompatImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The id is named tog_guide and the field togGuide, and the layout must declare it under
      // exactly that name for this last lookup to pass.
      id = R.id.tog_guide;
      Guideline togGuide = ViewBindings.findChildViewById(rootView, id);
      if (togGuide == null) {
        break missingId;
      }

      return new WidgetInsightEmptyStateBinding(rootView, ctaButton, endGuide, imageEndGuide,
          imageStartGuide, startGuide, subLabel, titleImage, titleText, togGuide);
    }
    // For example, if only sub_label is absent, the first five lookups succeed and id holds
    // R.id.sub_label. The message then carries its "package:id/sub_label" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
