/*
 * Finds an image, two text views and a MediumEmphasisActionButtonXML under one root and keeps them
 * in final fields. inflate merges widget_paypal_settings_empty_state into a caller's parent and
 * binds that parent. bind checks image, title, description and button in order and throws for the
 * first one absent, so a returned binding holds all four.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import com.evmemex.gemini.interop.MediumEmphasisActionButtonXML;
import com.google.android.material.textview.MaterialTextView;
import com.evmemex.rebar.ui.R;

/**
 * Typed handles to the views of widget_paypal_settings_empty_state (image, title, description, button). All are required and non-null once bind returns.
 */
public final class WidgetPaypalSettingsEmptyStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MediumEmphasisActionButtonXML button;

  private WidgetPaypalSettingsEmptyStateBinding(@NonNull View rootView,
      @NonNull AppCompatImageView image,
      @NonNull MaterialTextView title,
      @NonNull MaterialTextView description,
      @NonNull MediumEmphasisActionButtonXML button) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.description = description;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPaypalSettingsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>, so it is inflated into parent, which bind then treats as the root.
    inflater.inflate(R.layout.widget_paypal_settings_empty_state, parent);
    // bind receives parent, so getRoot on the result returns that parent along with any views it
    // held before.
    return bind(parent);
  }

  @NonNull
  public static WidgetPaypalSettingsEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break carries the id that failed out of the
    // block.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.button;
      MediumEmphasisActionButtonXML button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new WidgetPaypalSettingsEmptyStateBinding(rootView, image, title, description, button);
    }
    // Example: a root with image, title and description but no button reaches the fourth lookup,
    // breaks with id equal to R.id.button, and the message names button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
