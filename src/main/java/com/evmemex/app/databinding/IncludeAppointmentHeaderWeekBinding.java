/*
 * Wraps the appointment week header layout, whose root is a single TextView, in a view binding;
 * inflate loads it unattached, optionally adds it to the parent and passes it to bind.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmemex.invoice2goplus.R;

public final class IncludeAppointmentHeaderWeekBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private IncludeAppointmentHeaderWeekBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAppointmentHeaderWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_appointment_header_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAppointmentHeaderWeekBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the argument, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // the root view is itself the label
    TextView label = (TextView) rootView;

    // root and label are the same view object, so either field reaches the text; a root that is
    // not a TextView throws ClassCastException.
    return new IncludeAppointmentHeaderWeekBinding((TextView) rootView, label);
  }
}
