/*
 * Binds the empty-state layout: a title image, title and description text, call-to-action info, a
 * high-emphasis primary button, a low-emphasis secondary button, and four guidelines that frame
 * them. inflate attaches the layout's views to the supplied parent and binds from parent, which
 * therefore becomes the root. bind resolves ten views in a fixed order and throws, naming the
 * first missing id, so a returned binding always has every field set.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.gemini.interop.LowEmphasisActionButtonXML;
import com.evmemex.rebar.ui.R;

public final class WidgetI2gmoneyEmptyStateBinding implements ViewBinding {
  /**
   * The view that bind searched; through inflate, this is the caller's parent rather than a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Guideline ids here are snake_case (bottom_guide), while the balance cell binding uses
   * camelCase (bottomGuide); the two R.id entries are distinct, so neither layout can be bound
   * with the other's class.
   */
  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final TextView ctaInfo;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final Guideline endGuide;

  /**
   * Typed as high-emphasis, while secondaryBtn is low-emphasis; the view under each id must match
   * its type, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HighEmphasisActionButtonXML primaryBtn;

  @NonNull
  public final LowEmphasisActionButtonXML secondaryBtn;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Guideline topGuide;

  private WidgetI2gmoneyEmptyStateBinding(@NonNull View rootView, @NonNull Guideline bottomGuide,
      @NonNull TextView ctaInfo, @NonNull MaterialTextView description,
      @NonNull Guideline endGuide, @NonNull HighEmphasisActionButtonXML primaryBtn,
      @NonNull LowEmphasisActionButtonXML secondaryBtn, @NonNull Guideline startGuide,
      @NonNull AppCompatImageView titleImage, @NonNull MaterialTextView titleText,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.ctaInfo = ctaInfo;
    this.description = description;
    this.endGuide = endGuide;
    this.primaryBtn = primaryBtn;
    this.secondaryBtn = secondaryBtn;
    this.startGuide = startGuide;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetI2gmoneyEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check, since the annotation is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the views to parent; bind then searches parent for the ten
    // ids.
    inflater.inflate(R.layout.widget_i2gmoney_empty_state, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetI2gmoneyEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups sets id first, so breaking out leaves the failing id for the
    // message; for example, if only title_text is absent, the first eight lookups succeed,
    // top_guide is never searched, and the error names title_text.
    missingId: {
      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.cta_info;
      TextView ctaInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctaInfo == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.primary_btn;
      HighEmphasisActionButtonXML primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      id = R.id.secondary_btn;
      LowEmphasisActionButtonXML secondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBtn == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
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

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded.
      return new WidgetI2gmoneyEmptyStateBinding(rootView, bottomGuide, ctaInfo, description,
          endGuide, primaryBtn, secondaryBtn, startGuide, titleImage, titleText, topGuide);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
