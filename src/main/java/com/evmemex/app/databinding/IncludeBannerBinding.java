/*
 * Wraps the banner layout, a RelativeLayout root with an icon and a text view, in a view binding.
 * inflate loads it unattached, optionally adds it to the parent, then bind exposes the root twice,
 * as rootView and bannerLayout, and finds the two children by id, throwing with the first missing
 * id's resource name.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmemex.invoice2goplus.R;

public final class IncludeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final ImageView bannerRightIcon;

  @NonNull
  public final TextView bannerText;

  private IncludeBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerLayout, @NonNull ImageView bannerRightIcon,
      @NonNull TextView bannerText) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerRightIcon = bannerRightIcon;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView below is called on it.
    View root = inflater.inflate(R.layout.include_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBannerBinding bind(@NonNull View rootView) {
    // the root view doubles as the banner layout
    RelativeLayout bannerLayout = (RelativeLayout) rootView;

    int id;
    // Each break skips the return, leaving id at the lookup that failed for the message below.
    missingId: {
      id = R.id.banner_right_icon;
      ImageView bannerRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerRightIcon == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      // bannerLayout is the same object as the root, so both fields refer to one view.
      return new IncludeBannerBinding((RelativeLayout) rootView, bannerLayout, bannerRightIcon,
          bannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
