/*
 * Binds the hero cell layout's seven required children, an AnimationWidget, two MaterialTextViews
 * and four Guidelines, to typed final fields. inflate expands the layout straight into a
 * caller-supplied parent and hands that parent to bind, so the parent itself becomes the binding's
 * root. bind can also be called on its own for any view that already holds the children. It
 * resolves them in a fixed order and throws a NullPointerException naming the first missing id, so
 * every instance it returns has all fields set.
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
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.AnimationWidget;

public final class WidgetI2gmoneyOnboardingHeroCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AnimationWidget animation;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Guideline topGuide;

  /**
   * This constructor is private, so bind is the only caller, and bind reaches it only after all
   * seven lookups return non-null views.
   */
  private WidgetI2gmoneyOnboardingHeroCellBinding(@NonNull View rootView,
      @NonNull AnimationWidget animation, @NonNull Guideline bottomGuide,
      @NonNull MaterialTextView description, @NonNull Guideline endGuide,
      @NonNull Guideline startGuide, @NonNull MaterialTextView titleText,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.animation = animation;
    this.bottomGuide = bottomGuide;
    this.description = description;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.titleText = titleText;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetI2gmoneyOnboardingHeroCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here, with
    // the argument name as the message, before the inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is dropped
    // because bind finds the children through parent.
    inflater.inflate(R.layout.widget_i2gmoney_onboarding_hero_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetI2gmoneyOnboardingHeroCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.animation;
      AnimationWidget animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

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

      return new WidgetI2gmoneyOnboardingHeroCellBinding(rootView, animation, bottomGuide,
          description, endGuide, startGuide, titleText, topGuide);
    }
    // For example, if the animation through description lookups succeed and end_guide fails, id
    // still holds R.id.end_guide. getResourceName turns it into a "package:id/end_guide" style
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
