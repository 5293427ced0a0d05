/*
 * Holds the state of one product row: a Product plus flags for the name field, product code, bulk
 * mode, a parts and labor label, a checked state and an icon, with an included vertical generic
 * layout as content. Every setter is abstract, so the subclass decides how each flag reaches the
 * content views; the getters only return stored values.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the items list.
 */
public abstract class ListItemProductBinding extends ViewDataBinding {
  /**
   * Included layout binding; this class exposes no other views.
   */
  @NonNull
  public final com.evmemex.app.databinding.IncludeListItemVerticalGenericBinding content;

  @Bindable
  protected boolean mShowNameField;

  @Bindable
  protected boolean mShowProductCode;

  @Bindable
  protected boolean mBulkEnabled;

  @Bindable
  protected boolean mHidePartsLaborLabel;

  @Bindable
  protected com.evmemex.datastore.model.Product mProduct;

  @Bindable
  protected boolean mSeparatePartsLabor;

  @Bindable
  protected boolean mIsChecked;

  /**
   * Unlike the other flags, this one is a boxed Boolean, so it can be null as well as true or
   * false; the primitive flags start as false.
   */
  @Bindable
  protected Boolean mIconVisible;

  protected ListItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evmemex.app.databinding.IncludeListItemVerticalGenericBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public abstract void setShowNameField(boolean showNameField);

  public boolean getShowNameField() {
    return mShowNameField;
  }

  public abstract void setShowProductCode(boolean showProductCode);

  public boolean getShowProductCode() {
    return mShowProductCode;
  }

  public abstract void setBulkEnabled(boolean bulkEnabled);

  public boolean getBulkEnabled() {
    return mBulkEnabled;
  }

  public abstract void setHidePartsLaborLabel(boolean hidePartsLaborLabel);

  public boolean getHidePartsLaborLabel() {
    return mHidePartsLaborLabel;
  }

  public abstract void setProduct(@Nullable com.evmemex.datastore.model.Product product);

  @Nullable
  public com.evmemex.datastore.model.Product getProduct() {
    return mProduct;
  }

  public abstract void setSeparatePartsLabor(boolean separatePartsLabor);

  public boolean getSeparatePartsLabor() {
    return mSeparatePartsLabor;
  }

  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setIconVisible(@Nullable Boolean iconVisible);

  @Nullable
  public Boolean getIconVisible() {
    return mIconVisible;
  }
}
