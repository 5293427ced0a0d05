/*
 * Base binding for a product-editing page: it holds final references to the layout's views and
 * included input bindings and declares setters for three variables (document preset settings,
 * product and a show-name flag). Concrete subclasses supply the views through the constructor and
 * implement the setters, storing values in the protected fields for later binding.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.datastore.model.Product;
import com.evmemex.rebar.ui.components.textfield.TextField;

public abstract class PageEditProductBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final Guideline halfScreenVerticalGuideline;

  /**
   * Holds the last value given to setSettings; it is protected so the implementing subclass can
   * read it while binding and may be null.
   */
  protected DocumentPresetSettings mSettings;

  @NonNull
  public final IncludeInputMoneyBinding inputCost;

  @NonNull
  public final IncludeInputTextBinding inputDescription;

  /**
   * Last product passed to setProduct; may be null.
   */
  protected Product mProduct;

  @NonNull
  public final TextField inputItemName;

  @NonNull
  public final TextField inputProductCode;

  protected boolean mShowNameField;

  @NonNull
  public final IncludeInputMoneyBinding inputRate;

  @NonNull
  public final IncludeInputSwitchWithDescriptionBinding inputTaxable;

  @NonNull
  public final IncludeUnitTypeBinding inputUnitItemType;

  /**
   * The local field count is passed on to ViewDataBinding, and each view argument is stored in its
   * final field, so it must already be mapped from the inflated layout.
   */
  protected PageEditProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentWrapper, Guideline halfScreenVerticalGuideline,
      IncludeInputMoneyBinding inputCost, IncludeInputTextBinding inputDescription,
      TextField inputItemName, TextField inputProductCode, IncludeInputMoneyBinding inputRate,
      IncludeInputSwitchWithDescriptionBinding inputTaxable,
      IncludeUnitTypeBinding inputUnitItemType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentWrapper = contentWrapper;
    this.halfScreenVerticalGuideline = halfScreenVerticalGuideline;
    this.inputCost = inputCost;
    this.inputDescription = inputDescription;
    this.inputItemName = inputItemName;
    this.inputProductCode = inputProductCode;
    this.inputRate = inputRate;
    this.inputTaxable = inputTaxable;
    this.inputUnitItemType = inputUnitItemType;
  }

  /**
   * Implementations store the value in mSettings and schedule a rebind rather than updating views
   * at once.
   */
  public abstract void setSettings(@Nullable DocumentPresetSettings settings);

  public abstract void setProduct(@Nullable Product product);

  /**
   * Primitive flag, so unlike the other two setters it cannot receive null.
   */
  public abstract void setShowNameField(boolean showNameField);
}
