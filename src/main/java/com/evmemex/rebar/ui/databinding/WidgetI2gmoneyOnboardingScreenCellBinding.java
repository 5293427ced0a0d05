/*
 * Maps the screen cell layout's eight required children to typed fields: one AppCompatImageView,
 * three MaterialTextViews and four Guidelines. inflate adds the layout's views to a given parent
 * and then runs bind on that same parent, so the caller's ViewGroup becomes the root. bind looks
 * up every child by id, stopping at the first one that is absent. It reports that one through a
 * NullPointerException, so a binding exists only when all eight views were found.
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
import com.evmemex.rebar.ui.R;

public final class WidgetI2gmoneyOnboardingScreenCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView disclaimer;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Guideline topGuide;

  /**
   * Only bind calls this private constructor, after every lookup has produced a non-null view, so
   * no public field here is ever null.
   */
  private WidgetI2gmoneyOnboardingScreenCellBinding(@NonNull View rootView,
      @NonNull Guideline bottomGuide, @NonNull MaterialTextView description,
      @NonNull MaterialTextView disclaimer, @NonNull Guideline endGuide,
      @NonNull Guideline startGuide, @NonNull AppCompatImageView titleImage,
      @NonNull MaterialTextView titleText, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.description = description;
    this.disclaimer = disclaimer;
    this.endGuide = endGuide;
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
  public static WidgetI2gmoneyOnboardingScreenCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time; this check fails early with "parent"
    // as the message instead of letting inflation proceed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which is why the result is discarded and parent is
    // passed on to bind.
    inflater.inflate(R.layout.widget_i2gmoney_onboarding_screen_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetI2gmoneyOnboardingScreenCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and only the first failure is reported. For example,
      // if both disclaimer and title_image are absent, the exception names disclaimer, and
      // title_image surfaces only after that is fixed.
      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      MaterialTextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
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

      return new WidgetI2gmoneyOnboardingScreenCellBinding(rootView, bottomGuide, description,
          disclaimer, endGuide, startGuide, titleImage, titleText, topGuide);
    }
    // id still holds whichever lookup broke out of the block. getResourceName gives its full
    // "package:type/entry" name, so the message shows the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
