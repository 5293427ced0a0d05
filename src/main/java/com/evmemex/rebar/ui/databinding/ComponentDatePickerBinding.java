/*
 * Binds the date picker layout. inflate places the layout's merge children into a parent, then
 * bind finds the title text and the action image inside that parent, in that order, and fails on
 * the first one missing.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.textview.MaterialTextView;
import com.evmemex.rebar.ui.R;

/**
 * Typed handles to the views of component_date_picker (titleText, actionImage). All are required and non-null once bind returns.
 */
public final class ComponentDatePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatImageView actionImage;

  private ComponentDatePickerBinding(@NonNull View rootView,
      @NonNull MaterialTextView titleText,
      @NonNull AppCompatImageView actionImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionImage = actionImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>, so it is inflated into parent, which bind then treats as the root.
    inflater.inflate(R.layout.component_date_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentDatePickerBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break it names the view that was not
    // found. With title_text present and action_image absent, it ends as R.id.action_image.
    int id;
    missingId: {
      id = R.id.title_text;
      // findChildViewById searches the root's children and their subtrees, not the root view
      // itself.
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_image;
      AppCompatImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      return new ComponentDatePickerBinding(rootView, titleText, actionImage);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception names
    // the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
