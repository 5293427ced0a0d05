/*
 * Declares the client profile page's bound views and its two bindable inputs, a Currency and a
 * ClientProfile.ViewState, whose setters are left to a subclass. The fields split into plain
 * views, such as tabs, the list, buttons, balance texts and scroll containers, and bindings of
 * included row layouts that expose their own setters. References are assigned once in the
 * constructor and never change, so callers can hold them for the binding's lifetime.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evmemex.client.ClientProfile;
import com.evmemex.rebar.ui.components.cells.ActionIconAddCell;
import com.evmemex.rebar.ui.components.message.ActionAlert;
import com.evmemex.widget.I2GTabLayout;

import java.util.Currency;

public abstract class PageClientProfileBinding extends ViewDataBinding {
  /**
   * This class never writes this field; it changes only through a subclass's setCurrency, and
   * getCurrency returns it as is, null until then.
   */
  @Bindable
  protected Currency mCurrency;

  /**
   * Like mCurrency, this is written only by a subclass's setViewState and read back by
   * getViewState.
   */
  @Bindable
  protected ClientProfile.ViewState mViewState;

  public final ActionIconAddCell addNotes;

  /**
   * bankTransferDetails, clientNotes, email, mobile, phone and website are separate instances of
   * the same title/subtitle/action row binding, so setting one row does not affect the others.
   */
  public final IncludeFlatRowTitleSubtitleActionBinding bankTransferDetails;

  /**
   * billingAddress and shippingAddress are two instances of the map variant of that row binding.
   */
  public final IncludeFlatRowTitleSubtitleMapBinding billingAddress;

  public final IncludeFlatRowTitleSubtitleActionBinding clientNotes;

  public final SwipeRefreshLayout contentActivity;

  public final NestedScrollView contentDetails;

  public final FloatingActionButton create;

  public final LinearLayout createStatement;

  public final ActionAlert crmBanner;

  public final IncludeFlatRowTitleSubtitleActionBinding email;

  public final IncludeFeatureHighlightBarBinding featureHighlight;

  public final TextView featureLock;

  public final Button filterTrigger;

  public final RecyclerView list;

  public final ProgressBar loadingPagination;

  public final IncludeFlatRowTitleSubtitleActionBinding mobile;

  public final TextView outstandingBalanceAmount;

  public final TextView outstandingBalanceHint;

  public final TextView outstandingBalanceLabel;

  public final IncludeFlatRowTitleSubtitleActionBinding phone;

  public final IncludeClientProfileQuickActionBinding quickAction;

  public final ConstraintLayout scrollable;

  public final IncludeFlatRowTitleSubtitleMapBinding shippingAddress;

  public final I2GTabLayout tabs;

  public final IncludeFlatRowTitleSubtitleActionBinding website;

  protected PageClientProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionIconAddCell addNotes, IncludeFlatRowTitleSubtitleActionBinding bankTransferDetails,
      IncludeFlatRowTitleSubtitleMapBinding billingAddress,
      IncludeFlatRowTitleSubtitleActionBinding clientNotes, SwipeRefreshLayout contentActivity,
      NestedScrollView contentDetails, FloatingActionButton create, LinearLayout createStatement,
      ActionAlert crmBanner, IncludeFlatRowTitleSubtitleActionBinding email,
      IncludeFeatureHighlightBarBinding featureHighlight, TextView featureLock,
      Button filterTrigger, RecyclerView list, ProgressBar loadingPagination,
      IncludeFlatRowTitleSubtitleActionBinding mobile, TextView outstandingBalanceAmount,
      TextView outstandingBalanceHint, TextView outstandingBalanceLabel,
      IncludeFlatRowTitleSubtitleActionBinding phone, IncludeClientProfileQuickActionBinding quickAction,
      ConstraintLayout scrollable, IncludeFlatRowTitleSubtitleMapBinding shippingAddress,
      I2GTabLayout tabs, IncludeFlatRowTitleSubtitleActionBinding website) {
    // Only references are stored; no view is read or changed during construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNotes = addNotes;
    this.bankTransferDetails = bankTransferDetails;
    this.billingAddress = billingAddress;
    this.clientNotes = clientNotes;
    this.contentActivity = contentActivity;
    this.contentDetails = contentDetails;
    this.create = create;
    this.createStatement = createStatement;
    this.crmBanner = crmBanner;
    this.email = email;
    this.featureHighlight = featureHighlight;
    this.featureLock = featureLock;
    this.filterTrigger = filterTrigger;
    this.list = list;
    this.loadingPagination = loadingPagination;
    this.mobile = mobile;
    this.outstandingBalanceAmount = outstandingBalanceAmount;
    this.outstandingBalanceHint = outstandingBalanceHint;
    this.outstandingBalanceLabel = outstandingBalanceLabel;
    this.phone = phone;
    this.quickAction = quickAction;
    this.scrollable = scrollable;
    this.shippingAddress = shippingAddress;
    this.tabs = tabs;
    this.website = website;
  }

  /**
   * Both setters are abstract, so storing the value and scheduling a rebind belong to the concrete
   * binding.
   */
  public abstract void setCurrency(@Nullable Currency currency);

  public abstract void setViewState(@Nullable ClientProfile.ViewState viewState);

  @Nullable
  public Currency getCurrency() {
    return mCurrency;
  }

  @Nullable
  public ClientProfile.ViewState getViewState() {
    return mViewState;
  }
}
