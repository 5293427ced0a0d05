/*
 * Binds a stack of three action buttons: one high-emphasis primary button and two low-emphasis
 * buttons, secondary and additional. inflate attaches the layout into the given parent and binds
 * from that parent, so the parent is the root. bind finds the buttons in the order additional,
 * primary, secondary and throws with the name of the first missing id.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.gemini.interop.LowEmphasisActionButtonXML;
import com.evmemex.rebar.ui.R;

public final class WidgetI2gmoneyButtonStackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Declared with the low-emphasis type; bind assigns its lookup result to this type, so a view of
   * another class under this id would fail with ClassCastException.
   */
  @NonNull
  public final LowEmphasisActionButtonXML additionalButton;

  @NonNull
  public final HighEmphasisActionButtonXML primaryButton;

  @NonNull
  public final LowEmphasisActionButtonXML secondaryButton;

  private WidgetI2gmoneyButtonStackBinding(@NonNull View rootView,
      @NonNull LowEmphasisActionButtonXML additionalButton,
      @NonNull HighEmphasisActionButtonXML primaryButton,
      @NonNull LowEmphasisActionButtonXML secondaryButton) {
    this.rootView = rootView;
    this.additionalButton = additionalButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetI2gmoneyButtonStackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, with the argument name in the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent; the returned view is unused because bind searches parent.
    inflater.inflate(R.layout.widget_i2gmoney_button_stack, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetI2gmoneyButtonStackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path with id still set;
    // for example, a missing primary_button stops the search there and secondary_button is never
    // searched.
    missingId: {
      id = R.id.additional_button;
      LowEmphasisActionButtonXML additionalButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      HighEmphasisActionButtonXML primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      LowEmphasisActionButtonXML secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new WidgetI2gmoneyButtonStackBinding(rootView, additionalButton, primaryButton,
          secondaryButton);
    }
    // Reports the resource name of the first absent button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
