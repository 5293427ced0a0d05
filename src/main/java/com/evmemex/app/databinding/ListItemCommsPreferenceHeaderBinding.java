/*
 * Binds a list header layout to typed fields. bind looks up four required child views by ID under
 * a root and keeps them. inflate first adds the layout's views into the parent and then binds the
 * parent itself as the root. A missing child view stops binding with a NullPointerException that
 * names that view's resource, so callers get either a complete binding or none.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;
import com.evmemex.rebar.ui.components.toggle.SublineToggle;

public final class ListItemCommsPreferenceHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView titleCard;

  @NonNull
  public final SublineToggle toggle;

  @NonNull
  public final View topDivider;

  private ListItemCommsPreferenceHeaderBinding(@NonNull View rootView, @NonNull TextView name,
      @NonNull CardView titleCard, @NonNull SublineToggle toggle, @NonNull View topDivider) {
    this.rootView = rootView;
    this.name = name;
    this.titleCard = titleCard;
    this.toggle = toggle;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommsPreferenceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check stops a null parent before it reaches the inflater and fails early with the
    // argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the new views to parent, which is why
    // bind receives parent rather than the inflated view.
    inflater.inflate(R.layout.list_item_comms_preference_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ListItemCommsPreferenceHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // The labelled block lets each failed lookup jump to the shared error code below while id
    // still holds the view that was not found. When several views are missing, the lookup order
    // decides which ID is reported.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title_card;
      CardView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      id = R.id.toggle;
      SublineToggle toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ListItemCommsPreferenceHeaderBinding(rootView, name, titleCard, toggle, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
