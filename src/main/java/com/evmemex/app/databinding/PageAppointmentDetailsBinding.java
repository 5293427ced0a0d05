/*
 * Abstract base for an appointment details page: it exposes buttons, text views, a list, a scroll
 * container and two nested include bindings. Its one variable, an AppointmentViewState, is stored
 * by the abstract setViewState, which a subclass implements to push the state into these views.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evmemex.trackedtime.appointment.AppointmentViewState;

public abstract class PageAppointmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton bill;

  /**
   * This is a nested binding for an included layout, not a plain view, so it has its own rebind
   * cycle within this one.
   */
  @NonNull
  public final IncludeFlatRowTitleSubtitleMapBinding billingAddress;

  @NonNull
  public final LinearLayout billingClient;

  @NonNull
  public final Button billingLink;

  @NonNull
  public final NestedScrollView contentDetails;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button insertToCalendar;

  @NonNull
  public final RecyclerView linkedDocumentList;

  /**
   * This is also a nested include binding, separate from the plain views listed here.
   */
  @NonNull
  public final IncludeClientProfileQuickActionBinding quickAction;

  @NonNull
  public final CollapsingToolbarLayout scrollable;

  @NonNull
  public final TextView time;

  /**
   * This holds the last value passed to setViewState and may be null.
   */
  protected AppointmentViewState mViewState;

  /**
   * The views arrive already resolved, and each final field is assigned exactly once here.
   */
  protected PageAppointmentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton bill,
      IncludeFlatRowTitleSubtitleMapBinding billingAddress, LinearLayout billingClient,
      Button billingLink, NestedScrollView contentDetails, TextView date, Button insertToCalendar,
      RecyclerView linkedDocumentList, IncludeClientProfileQuickActionBinding quickAction,
      CollapsingToolbarLayout scrollable, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bill = bill;
    this.billingAddress = billingAddress;
    this.billingClient = billingClient;
    this.billingLink = billingLink;
    this.contentDetails = contentDetails;
    this.date = date;
    this.insertToCalendar = insertToCalendar;
    this.linkedDocumentList = linkedDocumentList;
    this.quickAction = quickAction;
    this.scrollable = scrollable;
    this.time = time;
  }

  /**
   * The parameter is nullable, so an implementation must handle a null state when it binds the
   * views.
   */
  public abstract void setViewState(@Nullable AppointmentViewState viewState);
}
