/*
 * Binds the icon, title and description views of widget_payments_method_cell under one root view.
 * inflate adds the layout to a caller's parent and binds that parent. bind looks up the three ids
 * in order and either returns a binding holding all of them or throws for the first one missing.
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
 * Typed handles to the views of widget_payments_method_cell (icon, title, description). All are required and non-null once bind returns.
 */
public final class WidgetPaymentsMethodCellBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, which may also hold views unrelated to this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView description;

  private WidgetPaymentsMethodCellBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView title,
      @NonNull MaterialTextView description) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPaymentsMethodCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>, so it is inflated into parent, which bind then treats as the root.
    inflater.inflate(R.layout.widget_payments_method_cell, parent);
    // The inflate call's return value is not needed. With a parent given and attachment on by
    // default, it returns parent itself, so binding parent directly gives the same root.
    return bind(parent);
  }

  @NonNull
  public static WidgetPaymentsMethodCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      return new WidgetPaymentsMethodCellBinding(rootView, icon, title, description);
    }
    // getResourceName turns the numeric id into a readable name, such as package:id/description,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
