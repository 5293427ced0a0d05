/*
 * Declares the binding contract for a row that pairs a title and subtitle with a map. The map view
 * and a FrameLayout named locationNotFound are public final fields fixed at construction. Four
 * nullable variables, AddressData among them, are held for subclasses, and their setters are left
 * abstract for a concrete binding to supply.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.AddressData;
import com.evmemex.widget.I2GMapView;

public abstract class IncludeFlatRowTitleSubtitleMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout locationNotFound;

  @NonNull
  public final I2GMapView map;

  @Bindable
  protected AddressData mAddressData;

  @Bindable
  protected CharSequence mSubtitle;

  @Bindable
  protected CharSequence mTitle;

  @Bindable
  protected Boolean mVisibleOrGone;

  protected IncludeFlatRowTitleSubtitleMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout locationNotFound, I2GMapView map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationNotFound = locationNotFound;
    this.map = map;
  }

  public abstract void setAddressData(@Nullable AddressData addressData);

  public abstract void setSubtitle(@Nullable CharSequence subtitle);

  public abstract void setTitle(@Nullable CharSequence title);

  public abstract void setVisibleOrGone(@Nullable Boolean visibleOrGone);
}
