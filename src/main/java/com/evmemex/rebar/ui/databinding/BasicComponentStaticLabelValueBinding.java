/*
 * Binds the basic_component_static_label_value layout, inflated into a caller's parent, by finding
 * its left and right text labels; parent becomes the binding's root. If either label is absent,
 * bind throws, naming the missing id.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.rebar.ui.R;

public final class BasicComponentStaticLabelValueBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  private BasicComponentStaticLabelValueBinding(@NonNull View rootView,
      @NonNull TextView leftLabel, @NonNull TextView rightLabel) {
    this.rootView = rootView;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicComponentStaticLabelValueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.basic_component_static_label_value, parent);
    // parent is bound directly, so both labels are looked up among the views just added to it.
    return bind(parent);
  }

  @NonNull
  public static BasicComponentStaticLabelValueBinding bind(@NonNull View rootView) {
    int id;
    // left_label is checked before right_label; if both are missing, left_label is the one named.
    missingId: {
      id = R.id.left_label;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.right_label;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      return new BasicComponentStaticLabelValueBinding(rootView, leftLabel, rightLabel);
    }
    // The resource name of the missing id is read from rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
