/*
 * Binds the canvas layout: a FrameLayout root holding title, subtitle and body text, an image, a
 * primary action button, call-to-action info text, a learn-more text view and a footer container.
 * inflate builds a separate root with parent's layout parameters and adds it to parent only when
 * asked. bind looks up eight children in a fixed alphabetical order, casts the root to
 * FrameLayout, and throws with the first missing id's name if any lookup fails.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.rebar.ui.R;

public final class WidgetI2gmoneyCanvasBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so that getRoot can return it without a cast; bind performs the single
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final HighEmphasisActionButtonXML buttonPrimary;

  @NonNull
  public final TextView ctaInfo;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final ImageView image;

  /**
   * Bound as a TextView, so the view under learn_more_btn must be a TextView or a subclass of it,
   * such as a Button.
   */
  @NonNull
  public final TextView learnMoreBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private WidgetI2gmoneyCanvasBinding(@NonNull FrameLayout rootView, @NonNull TextView bodyText,
      @NonNull HighEmphasisActionButtonXML buttonPrimary, @NonNull TextView ctaInfo,
      @NonNull LinearLayout footerContainer, @NonNull ImageView image,
      @NonNull TextView learnMoreBtn, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.buttonPrimary = buttonPrimary;
    this.ctaInfo = ctaInfo;
    this.footerContainer = footerContainer;
    this.image = image;
    this.learnMoreBtn = learnMoreBtn;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetI2gmoneyCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies parent's layout parameters to the new root,
    // while attachment is left to the flag below.
    View root = inflater.inflate(R.layout.widget_i2gmoney_canvas, parent, false);
    // parent is dereferenced only here, so a null parent is accepted whenever attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetI2gmoneyCanvasBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the throw after the block names the exact failing view; a
    // layout with body_text, button_primary and cta_info but no footer_container reports
    // footer_container and skips the four later lookups.
    missingId: {
      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.button_primary;
      HighEmphasisActionButtonXML buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.cta_info;
      TextView ctaInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctaInfo == null) {
        break missingId;
      }

      id = R.id.footer_container;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.learn_more_btn;
      TextView learnMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after all eight children are found; a root that is not a FrameLayout
      // throws ClassCastException rather than the missing-view error.
      return new WidgetI2gmoneyCanvasBinding((FrameLayout) rootView, bodyText, buttonPrimary,
          ctaInfo, footerContainer, image, learnMoreBtn, subtitle, title);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
