/*
 * Gives typed access to the fourteen required views of the page_job_details layout: app bar,
 * collapsing toolbar, tabs, list, progress indicator, the floating button with its attach menu and
 * dim overlay, and several text views. inflate builds the tree unattached, optionally adds it to
 * the parent, and passes it to bind. bind looks up each child in a fixed order and records the
 * current ID as it goes. The first missing child ends the search and raises NullPointerException
 * with that ID's resource name. Otherwise all fourteen views and the cast CoordinatorLayout root
 * are stored in final fields through the private constructor.
 */
package com.evmemex.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.evmemex.jobs.R;

public final class PageJobDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView attachImage;

  @NonNull
  public final CircularRevealLinearLayout attachMenu;

  @NonNull
  public final TextView attachPdf;

  /**
   * client_name is also an ID in the client header item, but lookups here search only below this
   * binding's root, so the two do not clash.
   */
  @NonNull
  public final TextView clientName;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout dimOverlay;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView firstSelection;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView projectNumber;

  @NonNull
  public final TextView secondSelection;

  @NonNull
  public final TabLayout tabLayout;

  private PageJobDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView attachImage,
      @NonNull CircularRevealLinearLayout attachMenu, @NonNull TextView attachPdf,
      @NonNull TextView clientName, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout dimOverlay, @NonNull FloatingActionButton fab,
      @NonNull TextView firstSelection, @NonNull RecyclerView list,
      @NonNull ProgressBar progressIndicator, @NonNull TextView projectNumber,
      @NonNull TextView secondSelection, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.attachImage = attachImage;
    this.attachMenu = attachMenu;
    this.attachPdf = attachPdf;
    this.clientName = clientName;
    this.collapsingToolbar = collapsingToolbar;
    this.dimOverlay = dimOverlay;
    this.fab = fab;
    this.firstSelection = firstSelection;
    this.list = list;
    this.progressIndicator = progressIndicator;
    this.projectNumber = projectNumber;
    this.secondSelection = secondSelection;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the page's root layout params are not taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the page root, so bind can
    // search under it. Manual attachment follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.page_job_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageJobDetailsBinding bind(@NonNull View rootView) {
    // After a break, id holds the ID whose lookup returned null. On success its value is unused.
    int id;
    missingId: {
      // Lookups run in this order, from appbar_layout to tab_layout, and each one must succeed
      // before the next is tried. For example, a layout without fab passes the first seven checks,
      // breaks with id equal to R.id.fab, and never looks up first_selection or anything after it.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.attach_image;
      TextView attachImage = ViewBindings.findChildViewById(rootView, id);
      if (attachImage == null) {
        break missingId;
      }

      id = R.id.attach_menu;
      CircularRevealLinearLayout attachMenu = ViewBindings.findChildViewById(rootView, id);
      if (attachMenu == null) {
        break missingId;
      }

      id = R.id.attach_pdf;
      TextView attachPdf = ViewBindings.findChildViewById(rootView, id);
      if (attachPdf == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.dim_overlay;
      FrameLayout dimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dimOverlay == null) {
        break missingId;
      }

      id = R.id.fab;
      // The attach menu, dim overlay and this button are all required, so a layout variant that
      // leaves any of them out cannot be bound.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.first_selection;
      TextView firstSelection = ViewBindings.findChildViewById(rootView, id);
      if (firstSelection == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.project_number;
      TextView projectNumber = ViewBindings.findChildViewById(rootView, id);
      if (projectNumber == null) {
        break missingId;
      }

      id = R.id.second_selection;
      TextView secondSelection = ViewBindings.findChildViewById(rootView, id);
      if (secondSelection == null) {
        break missingId;
      }

      // tab_layout is the last check, so it is reported only when all thirteen earlier views were
      // found.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only here, after every lookup. A root of another type
      // with all children present throws ClassCastException, not the missing-ID exception.
      return new PageJobDetailsBinding((CoordinatorLayout) rootView, appbarLayout, attachImage,
          attachMenu, attachPdf, clientName, collapsingToolbar, dimOverlay, fab, firstSelection,
          list, progressIndicator, projectNumber, secondSelection, tabLayout);
    }
    // getResourceName turns the stored int into its full name in package:type/name form, so the
    // message shows which view in the page is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
