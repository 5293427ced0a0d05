/*
 * Gives code typed access to the four views of the toggle layout. inflate attaches the layout's
 * children to a given parent and hands that parent to bind. bind looks up each required view by id
 * in a fixed order and either builds the binding or throws. The binding only holds the views it
 * finds, so callers read and wire them through the public fields.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import com.evmemex.rebar.ui.components.cells.DefaultStackedCell;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evmemex.rebar.ui.R;

/**
 * Typed handles to the views of basic_component_toggle (icon, stackedCell, infoButton, switcher). All are required and non-null once bind returns.
 */
public final class BasicComponentToggleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final DefaultStackedCell stackedCell;

  @NonNull
  public final AppCompatImageView infoButton;

  @NonNull
  public final SwitchMaterial switcher;

  /**
   * Private, so an instance comes only from bind, after every view has been found.
   */
  private BasicComponentToggleBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icon,
      @NonNull DefaultStackedCell stackedCell,
      @NonNull AppCompatImageView infoButton,
      @NonNull SwitchMaterial switcher) {
    this.rootView = rootView;
    this.icon = icon;
    this.stackedCell = stackedCell;
    this.infoButton = infoButton;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicComponentToggleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here with a
    // named exception before inflate runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>, so it is inflated into parent, which bind then treats as the root.
    inflater.inflate(R.layout.basic_component_toggle, parent);
    return bind(parent);
  }

  @NonNull
  public static BasicComponentToggleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup leave early. id is set before every search, so after a
    // break it still holds the first id that was not found. For example, if icon and stacked_cell
    // are present but info_button is absent, the block exits with id equal to R.id.info_button and
    // switcher is never searched.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.stacked_cell;
      DefaultStackedCell stackedCell = ViewBindings.findChildViewById(rootView, id);
      if (stackedCell == null) {
        break missingId;
      }

      id = R.id.info_button;
      AppCompatImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitchMaterial switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      return new BasicComponentToggleBinding(rootView, icon, stackedCell, infoButton, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
