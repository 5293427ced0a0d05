/*
 * Wraps the educational panel layout. inflate fills a parent with the panel's merge children. bind
 * looks up the image, title, description and the positive and negative buttons in that order, and
 * builds the binding only when all five are found. The binding holds these views and does no work
 * on them itself.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.evmemex.rebar.ui.R;

/**
 * Typed handles to the views of educational_panel (image, title, description, positive, negative). All are required and non-null once bind returns.
 */
public final class EducationalPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialButton positive;

  @NonNull
  public final MaterialButton negative;

  /**
   * Private, so a binding exists only after bind has found every view. The parent passed to
   * inflate becomes rootView.
   */
  private EducationalPanelBinding(@NonNull View rootView,
      @NonNull AppCompatImageView image,
      @NonNull MaterialTextView title,
      @NonNull MaterialTextView description,
      @NonNull MaterialButton positive,
      @NonNull MaterialButton negative) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.description = description;
    this.positive = positive;
    this.negative = negative;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationalPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails first and names the bad
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>, so it is inflated into parent, which bind then treats as the root.
    inflater.inflate(R.layout.educational_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static EducationalPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching and breaks out on null. If the image, title and
    // description are found but positive is not, id is left as R.id.positive and negative is never
    // searched.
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

      id = R.id.positive;
      MaterialButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.negative;
      MaterialButton negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      return new EducationalPanelBinding(rootView, image, title, description, positive, negative);
    }
    // The message carries the resource name of that first missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
