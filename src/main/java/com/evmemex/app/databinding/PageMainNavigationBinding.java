/*
 * Holds typed references to the views of the page_main_navigation layout: a ConstraintLayout root
 * with three FrameLayouts and a BottomNavigationView. Callers either call inflate, which builds
 * the view tree and then calls bind, or call bind on a tree they already have. bind looks each
 * view up by id and throws if any is absent, so a constructed binding never holds a null field.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evmemex.invoice2goplus.R;

public final class PageMainNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dimOverlay;

  @NonNull
  public final FrameLayout mainNavigationContainer;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final FrameLayout navigationContainer;

  private PageMainNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dimOverlay, @NonNull FrameLayout mainNavigationContainer,
      @NonNull BottomNavigationView navigation, @NonNull FrameLayout navigationContainer) {
    this.rootView = rootView;
    this.dimOverlay = dimOverlay;
    this.mainNavigationContainer = mainNavigationContainer;
    this.navigation = navigation;
    this.navigationContainer = navigationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. The view is
    // then added by hand only when asked, and bind runs either way.
    View root = inflater.inflate(R.layout.page_main_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMainNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of the labelled block leaves id naming
    // the first view not found, in the order dim_overlay, main_navigation_container, navigation,
    // navigation_container.
    missingId: {
      id = R.id.dim_overlay;
      FrameLayout dimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dimOverlay == null) {
        break missingId;
      }

      id = R.id.main_navigation_container;
      FrameLayout mainNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigationContainer == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      FrameLayout navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new PageMainNavigationBinding((ConstraintLayout) rootView, dimOverlay,
          mainNavigationContainer, navigation, navigationContainer);
    }
    // getResourceName turns the int id into its package:type/name form, so a missing navigation
    // view gives a message ending in id/navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
