/*
 * Base binding for the item editor's tax row. It exposes four child components as public fields
 * and keeps four bindable values for the spinner include: a hint, the selected rate, the list of
 * rates and a mapping for the rate entries. Subclass setters store these values and forward them
 * on rebind. The getters return what was last set, or null before that.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;
import com.evmemex.rebar.ui.components.cells.StaticSectionLabel;
import com.evmemex.rebar.ui.components.toggle.SingleLineToggle;
import com.evmemex.rebar.ui.widgets.payments.LinkFooter;
import com.evmemex.rx.Optional;
import com.evmemex.widget.ItemMappingArrayAdapter;

import java.util.List;

/**
 * Tax row of the item editor: tax name, rate spinner, reverse charge toggle and footer.
 */
public abstract class ListItemDocumentItemTaxBinding extends ViewDataBinding {
  @NonNull
  public final LinkFooter footer;

  /**
   * A binding of the included spinner layout, not a view; the subclass registers it as contained.
   */
  @NonNull
  public final IncludeInputSpinnerBinding inputItemTax;

  @NonNull
  public final SingleLineToggle reverseChargeToggle;

  @NonNull
  public final StaticSectionLabel taxLabel;

  @Bindable
  protected String mHint;

  /**
   * Same element type as the entries of mTaxRates.
   */
  @Bindable
  protected Optional<Double> mTaxRate;

  @Bindable
  protected List<Optional<Double>> mTaxRates;

  @Bindable
  protected ItemMappingArrayAdapter.Mapping<Optional<Double>> mTaxRatesMappingFunc;

  /**
   * The subclass passes these from bindings slots 4, 1, 3 and 2, in that order.
   */
  protected ListItemDocumentItemTaxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinkFooter footer,
      IncludeInputSpinnerBinding inputItemTax,
      SingleLineToggle reverseChargeToggle,
      StaticSectionLabel taxLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.inputItemTax = inputItemTax;
    this.reverseChargeToggle = reverseChargeToggle;
    this.taxLabel = taxLabel;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  /**
   * The subclass forwards this value to the spinner include's value on rebind.
   */
  public abstract void setTaxRate(@Nullable Optional<Double> taxRate);

  @Nullable
  public Optional<Double> getTaxRate() {
    return mTaxRate;
  }

  public abstract void setTaxRates(@Nullable List<Optional<Double>> taxRates);

  @Nullable
  public List<Optional<Double>> getTaxRates() {
    return mTaxRates;
  }

  public abstract void setTaxRatesMappingFunc(@Nullable ItemMappingArrayAdapter.Mapping<Optional<Double>> taxRatesMappingFunc);

  @Nullable
  public ItemMappingArrayAdapter.Mapping<Optional<Double>> getTaxRatesMappingFunc() {
    return mTaxRatesMappingFunc;
  }

  /**
   * Uses the library's default binding component; another component can be passed through the
   * four-argument form.
   */
  @NonNull
  public static ListItemDocumentItemTaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDocumentItemTaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_document_item_tax under root, attaching it when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<ListItemDocumentItemTaxBinding>inflateInternal(inflater, R.layout.list_item_document_item_tax, root, attachToRoot, component);
  }
}
