/*
 * Binds the debit card cell layout: a tertiary button, a shapeable icon, a plain image, and title
 * and subtitle text. inflate attaches the layout's views into parent and binds from parent, so the
 * caller's parent becomes the root. bind checks the five ids in order and throws, naming the first
 * missing one, rather than returning a partly filled binding.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.evmemex.rebar.ui.R;
import com.evmemex.rebar.ui.components.buttons.TertiaryButton;

public final class WidgetDebitCardCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TertiaryButton button;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  private WidgetDebitCardCellBinding(@NonNull View rootView, @NonNull TertiaryButton button,
      @NonNull ShapeableImageView icon, @NonNull ImageView image,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDebitCardCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this explicit check stops a null parent
    // before inflation, when the views would have nothing to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches because root is non-null in this two-argument form; the result is discarded because
    // parent is searched next.
    inflater.inflate(R.layout.widget_debit_card_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetDebitCardCellBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a break out of this block leaves the failing id in
    // place for the message; a layout with button and icon but no image reports image, and
    // subtitle_text and title_text are never looked up.
    missingId: {
      id = R.id.button;
      // The generic lookup result is cast on assignment, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      TertiaryButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WidgetDebitCardCellBinding(rootView, button, icon, image, subtitleText,
          titleText);
    }
    // Converts the id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
