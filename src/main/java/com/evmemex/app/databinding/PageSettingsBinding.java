/*
 * Exposes the settings list and the call-to-action button as final fields; the implementing
 * subclass resolves both views and passes them to the constructor, which only stores them.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;

/**
 * Settings page: the settings list and an optional call-to-action button.
 */
public abstract class PageSettingsBinding extends ViewDataBinding {
  @NonNull
  public final HighEmphasisActionButtonXML buttonCta;

  @NonNull
  public final RecyclerView settingsList;

  protected PageSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HighEmphasisActionButtonXML buttonCta,
      RecyclerView settingsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCta = buttonCta;
    this.settingsList = settingsList;
  }
}
