/*
 * Holds the views of the list_item_appointment layout under a RelativeLayout root: a status
 * lozenge, a title, a subtitle and a sub line. inflate creates the layout and delegates to bind.
 * bind resolves every child by id and builds the holder, or throws naming the first id it cannot
 * find.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;
import com.evmemex.widget.LozengeView;

public final class ListItemAppointmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LozengeView statusLozenge;

  @NonNull
  public final TextView subLine;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so a holder exists only after bind has found all four views.
   */
  private ListItemAppointmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LozengeView statusLozenge, @NonNull TextView subLine, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.statusLozenge = statusLozenge;
    this.subLine = subLine;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view below if asked; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppointmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported
    int id;
    // The labeled block exits early on the first null lookup, leaving id set to the view that is
    // missing.
    missingId: {
      id = R.id.status_lozenge;
      LozengeView statusLozenge = ViewBindings.findChildViewById(rootView, id);
      if (statusLozenge == null) {
        break missingId;
      }

      id = R.id.sub_line;
      TextView subLine = ViewBindings.findChildViewById(rootView, id);
      if (subLine == null) {
        break missingId;
      }

      // The subtitle and title ids are read from other packages' R classes, not this app's.
      id = com.evmemex.jobs.R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.appboy.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ListItemAppointmentBinding((RelativeLayout) rootView, statusLozenge, subLine,
          subtitle, title);
    }
    // Resolves the missing id to its resource name so the thrown exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
