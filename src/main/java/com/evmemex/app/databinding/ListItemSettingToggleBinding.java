/*
 * Abstract binding for a settings row whose switch lives in the included toggleWrapper binding. It
 * stores three bindable inputs: a new-badge flag, a feature name to highlight and the Toggle
 * itself. Each setter is left to a subclass, and each getter returns whatever was last stored. Any
 * input may be null, and newBadge is a boxed Boolean, so an unset badge reads as null rather than
 * false.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Settings row holding one switch with its description.
 */
public abstract class ListItemSettingToggleBinding extends ViewDataBinding {
  @NonNull
  public final com.evmemex.app.databinding.IncludeInputSwitchWithDescriptionBinding toggleWrapper;

  @Bindable
  protected Boolean mNewBadge;

  @Bindable
  protected com.evmemex.datastore.model.Feature.Name mFeatureHighlight;

  @Bindable
  protected com.evmemex.settings.types.Toggle mToggle;

  protected ListItemSettingToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evmemex.app.databinding.IncludeInputSwitchWithDescriptionBinding toggleWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleWrapper = toggleWrapper;
  }

  public abstract void setNewBadge(@Nullable Boolean newBadge);

  @Nullable
  public Boolean getNewBadge() {
    return mNewBadge;
  }

  public abstract void setFeatureHighlight(@Nullable com.evmemex.datastore.model.Feature.Name featureHighlight);

  @Nullable
  public com.evmemex.datastore.model.Feature.Name getFeatureHighlight() {
    return mFeatureHighlight;
  }

  public abstract void setToggle(@Nullable com.evmemex.settings.types.Toggle toggle);

  @Nullable
  public com.evmemex.settings.types.Toggle getToggle() {
    return mToggle;
  }
}
