package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Template editor settings subpage: the settings list and an optional call-to-action button. It
 * has no toolbar; the hidden app bar only holds banners.
 */
public abstract class PageSettingsTemplateEditorBinding extends ViewDataBinding {
  @NonNull
  public final HighEmphasisActionButtonXML buttonCta;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final RecyclerView settingsList;

  protected PageSettingsTemplateEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HighEmphasisActionButtonXML buttonCta,
      AppBarLayout header,
      RecyclerView settingsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCta = buttonCta;
    this.header = header;
    this.settingsList = settingsList;
  }
}
