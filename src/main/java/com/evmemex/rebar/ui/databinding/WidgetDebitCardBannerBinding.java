/*
 * Binds the debit card banner layout, whose root must be a FrameLayout holding a card number text
 * view and an image. Unlike the neighbouring bindings, inflate here builds a separate root view
 * and attaches it to parent only on request.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.rebar.ui.R;

public final class WidgetDebitCardBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView image;

  private WidgetDebitCardBannerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cardNumber, @NonNull ImageView image) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDebitCardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply parent's layout parameters,
    // while attachment is left to the flag. When attachToParent is true, parent is dereferenced,
    // so it must then be non-null.
    View root = inflater.inflate(R.layout.widget_debit_card_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDebitCardBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast assumes the bound root is a FrameLayout; any other view type throws
      // ClassCastException here, after both children have been found.
      return new WidgetDebitCardBannerBinding((FrameLayout) rootView, cardNumber, image);
    }
    // Reports the first id not found, checked in card_number then image order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
