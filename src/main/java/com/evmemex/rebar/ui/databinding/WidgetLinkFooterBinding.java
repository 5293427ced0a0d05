/*
 * Finds the three text views of widget_link_footer under a root view and keeps typed references to
 * them. inflate adds the layout's children to a caller's parent and passes that parent to bind.
 * bind looks up title, description and link in that order, then either builds the binding or
 * throws naming the first id it could not find.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evmemex.rebar.ui.R;

/**
 * Typed handles to the views of widget_link_footer (title, description, link). All are required and non-null once bind returns.
 */
public final class WidgetLinkFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView link;

  private WidgetLinkFooterBinding(@NonNull View rootView,
      @NonNull MaterialTextView title,
      @NonNull MaterialTextView description,
      @NonNull MaterialTextView link) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.link = link;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLinkFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so this check fails before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>, so it is inflated into parent, which bind then treats as the root.
    inflater.inflate(R.layout.widget_link_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLinkFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.link;
      MaterialTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      return new WidgetLinkFooterBinding(rootView, title, description, link);
    }
    // Example: with title and description present but link absent, id holds R.id.link and the
    // message ends with that id's resource name, in the form package:id/link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
