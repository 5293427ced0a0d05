/*
 * Binds the views of the tooltip layout into typed fields, so callers do not have to look up ids
 * again and again. inflate adds the layout's views straight into the given parent and then passes
 * that parent to bind, so the parent becomes the binding's root. bind looks up six children in a
 * fixed order. If all six are found it builds an immutable holder; otherwise it throws, naming the
 * first id it could not find.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evmemex.rebar.ui.R;

public final class TooltipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView helper;

  @NonNull
  public final TextView title;

  private TooltipBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull NestedScrollView content, @NonNull MaterialButton cta,
      @NonNull TextView description, @NonNull TextView helper, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.cta = cta;
    this.description = description;
    this.helper = helper;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails fast with the argument
    // name before the inflater uses it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because root is non-null, the two-argument inflate attaches the inflated views to parent;
    // its return value is not needed because bind searches parent.
    inflater.inflate(R.layout.tooltip, parent);
    return bind(parent);
  }

  @NonNull
  public static TooltipBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first missing view's
    // id; for example, if container is found but content is not, the error names content and title
    // is never searched.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      MaterialButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.helper;
      TextView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TooltipBinding(rootView, container, content, cta, description, helper, title);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
