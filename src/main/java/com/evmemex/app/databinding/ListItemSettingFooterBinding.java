/*
 * Declares the legal-and-licenses footer row binding. It exposes a title text and four
 * low-emphasis action buttons as public fields, and holds the footer value that setFooter
 * supplies.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evmemex.gemini.interop.LowEmphasisActionButtonXML;
import com.evmemex.settings.types.LegalAndLicensesFooter;

public abstract class ListItemSettingFooterBinding extends ViewDataBinding {
  public final LowEmphasisActionButtonXML doNotSell;

  public final LowEmphasisActionButtonXML openSourceLicenses;

  public final LowEmphasisActionButtonXML privacy;

  public final TextView title;

  public final LowEmphasisActionButtonXML tos;

  /**
   * Source of the title text; subclasses read it during their binding pass and allow it to be
   * null.
   */
  protected LegalAndLicensesFooter mFooter;

  protected ListItemSettingFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LowEmphasisActionButtonXML doNotSell,
      LowEmphasisActionButtonXML openSourceLicenses, LowEmphasisActionButtonXML privacy,
      TextView title, LowEmphasisActionButtonXML tos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doNotSell = doNotSell;
    this.openSourceLicenses = openSourceLicenses;
    this.privacy = privacy;
    this.title = title;
    this.tos = tos;
  }

  public abstract void setFooter(LegalAndLicensesFooter footer);
}
