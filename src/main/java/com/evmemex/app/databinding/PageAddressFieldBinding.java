/*
 * Abstract base for an address-entry page: it exposes an embedded text-input binding, a results
 * list, a loading bar and nearby-search views. Five protected variables hold the last values
 * passed to the abstract setters. A subclass implements those setters and turns the stored values
 * into view state.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageAddressFieldBinding extends ViewDataBinding {
  /**
   * This is a nested binding for an included layout, not a plain view, so it takes part in
   * rebinding.
   */
  @NonNull
  public final IncludeInputTextLargeBinding address;

  @NonNull
  public final RecyclerView addresses;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView nearby;

  @NonNull
  public final TextView offlineMessage;

  @NonNull
  public final TextView searchNearbyAddresses;

  @NonNull
  public final LinearLayout suggestion;

  /**
   * hasData, hasPermission and isNearby are used together to choose which nearby-search views are
   * visible.
   */
  protected boolean mHasData;

  protected boolean mHasPermission;

  protected boolean mIsNearby;

  /**
   * Nullable; it is passed as-is to the embedded address input.
   */
  protected String mText;

  protected boolean mIsLoading;

  protected PageAddressFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeInputTextLargeBinding address, RecyclerView addresses, CoordinatorLayout container,
      ProgressBar loading, TextView nearby, TextView offlineMessage, TextView searchNearbyAddresses,
      LinearLayout suggestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addresses = addresses;
    this.container = container;
    this.loading = loading;
    this.nearby = nearby;
    this.offlineMessage = offlineMessage;
    this.searchNearbyAddresses = searchNearbyAddresses;
    this.suggestion = suggestion;
  }

  /**
   * Each setter should store its value and schedule a rebind; the subclass decides which views
   * depend on it.
   */
  public abstract void setHasData(boolean hasData);

  public abstract void setHasPermission(boolean hasPermission);

  public abstract void setIsNearby(boolean isNearby);

  public abstract void setText(@Nullable String text);

  public abstract void setIsLoading(boolean isLoading);
}
