/*
 * Declares the public views and the bindable state of the invoice button row: an action cell and a
 * "new" badge image. Setters are abstract and are implemented by a subclass that writes values
 * into the views. The getters return the last stored values.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Feature;
import com.evmemex.rebar.ui.components.cells.ActionIconAddCell;

public abstract class ListItemInvoiceButtonBinding extends ViewDataBinding {
  @NonNull
  public final ActionIconAddCell addActionCell;

  @NonNull
  public final ImageView newBadge;

  /**
   * A Boolean, so it may be null. The implementing class treats null like false and hides the
   * badge.
   */
  @Bindable
  protected Boolean mShowNewBadge;

  @Bindable
  protected Integer mIcon;

  @Bindable
  protected Feature.Name mFeatureHighlight;

  /**
   * The label has an abstract setter below but no getter in this class.
   */
  @Bindable
  protected String mLabel;

  protected ListItemInvoiceButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionIconAddCell addActionCell, ImageView newBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addActionCell = addActionCell;
    this.newBadge = newBadge;
  }

  public abstract void setShowNewBadge(@Nullable Boolean showNewBadge);

  public abstract void setIcon(@Nullable Integer icon);

  public abstract void setFeatureHighlight(@Nullable Feature.Name featureHighlight);

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  @Nullable
  public Feature.Name getFeatureHighlight() {
    return mFeatureHighlight;
  }

  @Nullable
  public Boolean getShowNewBadge() {
    return mShowNewBadge;
  }
}
