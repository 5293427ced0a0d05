/*
 * Binds the action_alert layout: inflate builds the view tree, and bind finds its eight required
 * children by id and returns a binding that holds them with the FrameLayout root. bind stops at
 * the first child it cannot find and throws, naming that id.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.rebar.ui.R;
import com.evmemex.rebar.ui.components.buttons.TertiaryButton;

/**
 * Instances come only from bind, which passes no null, so every field is non-null once
 * constructed.
 */
public final class ActionAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ButtonBarLayout buttons;

  @NonNull
  public final TertiaryButton cta1;

  @NonNull
  public final TertiaryButton cta2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView titleText;

  private ActionAlertBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull ButtonBarLayout buttons, @NonNull TertiaryButton cta1, @NonNull TertiaryButton cta2,
      @NonNull ImageView icon, @NonNull TextView message, @NonNull Space spacer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttons = buttons;
    this.cta1 = cta1;
    this.cta2 = cta2;
    this.icon = icon;
    this.message = message;
    this.spacer = spacer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.action_alert, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id holding the
    // view that was missing; when several are missing, the first in this order is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttons;
      ButtonBarLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cta1;
      TertiaryButton cta1 = ViewBindings.findChildViewById(rootView, id);
      if (cta1 == null) {
        break missingId;
      }

      id = R.id.cta2;
      TertiaryButton cta2 = ViewBindings.findChildViewById(rootView, id);
      if (cta2 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout.
      return new ActionAlertBinding((FrameLayout) rootView, barrier, buttons, cta1, cta2, icon,
          message, spacer, titleText);
    }
    // getResourceName turns the int id into its full resource name, in package:type/entry form,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
