/*
 * Feeds an item's view state and currency into a nested money input and a nested quantity input.
 * Each setter stores its variable, sets a dirty bit under the lock and requests a rebind.
 * executeBindings snapshots and clears the mask, then uses the set bits to recompute price,
 * quantity, labels and quantity visibility from the view state and to reapply the currency. It
 * then runs both nested bindings. invalidateAll forces the full path by setting the all bit.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.DocumentItemExtKt;
import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.document.item.EditItemViewState;
import com.evmemex.invoice2goplus.R;
import com.evmemex.widget.DatabindingKt;

import java.util.Currency;

public class IncludeEditDocumentItemQuantityPriceBindingImpl extends IncludeEditDocumentItemQuantityPriceBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // There are three slots: 0 is the root LinearLayout, which includes the money layout in slot 1
    // and the quantity layout in slot 2. No views are mapped by id.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"include_input_money", "include_input_quantity"},
            new int[] {1, 2},
            new int[] {R.layout.include_input_money, R.layout.include_input_quantity});
        sViewsWithIds = null;
      }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public IncludeEditDocumentItemQuantityPriceBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IncludeEditDocumentItemQuantityPriceBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @Nullable Object[] bindings) {

    // A local field count of 2 covers the two nested bindings. onFieldChange has no cases, so
    // changes they report never mark this binding dirty.
    super(bindingComponent, root, 2, (IncludeInputMoneyBinding) bindings[1],
          (IncludeInputQuantityBinding) bindings[2]);
    setContainedBinding(this.inputPrice);
    setContainedBinding(this.inputQuantity);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the all bit, and it satisfies both the view-state mask 0x18 and the currency mask
      // 0x14 in executeBindings.
      mDirtyFlags = 0x10L;
    }

    inputPrice.invalidateAll();
    inputQuantity.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (inputPrice.hasPendingBindings()) {
      return true;
    }
    if (inputQuantity.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 36: currencyCode, 291: viewState
    if (36 == variableId) {
      setCurrencyCode((Currency) variable);
    } else if (291 == variableId) {
      setViewState((com.evmemex.document.item.EditItemViewState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x4, which only the currency mask 0x14 tests, so a currency change alone skips the
   * view-state work.
   */
  public void setCurrencyCode(@Nullable Currency CurrencyCode) {
    this.mCurrencyCode = CurrencyCode;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  /**
   * Sets bit 0x8, which the view-state mask 0x18 matches but the currency mask does not.
   */
  public void setViewState(@Nullable EditItemViewState viewState) {
    this.mViewState = viewState;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(291);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.Currency currencyCode = mCurrencyCode;
    com.evmemex.document.item.EditItemViewState viewState = mViewState;
    // Non-zero when the view state or the all bit changed, for example 0x8 & 0x18 = 0x8. A
    // currency-only pass gives 0x4 & 0x18 = 0.
    long viewStateDirty = dirtyFlags & 0x18L;
    DocumentPresetSettings viewStateItemPContentSettings = null;
    java.lang.String priceLabel = null;
    double viewStateItemQuantity = 0.0;
    boolean showQuantityAndRate = false;
    long viewStateOriginalUnitPrice;
    java.lang.String viewStateItemQuantityLabel;

    if (viewStateDirty != 0) {
        Document.Content.Item viewStateItem;
        // A null view state or item falls back to price 0 and quantity 0.0, with
        // showQuantityAndRate left false. The quantity label is still computed, even from a null
        // item.
        if (viewState != null) {
          viewStateOriginalUnitPrice = viewState.getOriginalUnitPrice();
          viewStateItem = viewState.getItem();
        } else {
          viewStateOriginalUnitPrice = 0L;
          viewStateItem = null;
        }

        Document.Content viewStateItemPContent;
        if (viewStateItem != null) {
          viewStateItemPContent = viewStateItem.getPContent();
          viewStateItemQuantity = viewStateItem.getQuantity();
        } else {
          viewStateItemQuantity = 0.0;
          viewStateItemPContent = null;
        }

        viewStateItemQuantityLabel = DocumentItemExtKt.getQuantityLabel(viewStateItem);

        if (viewStateItemPContent != null) {
          viewStateItemPContentSettings = viewStateItemPContent.getSettings();
        }

        if (viewStateItemPContentSettings != null) {
          showQuantityAndRate = viewStateItemPContentSettings.getShowQuantityAndRate();
        }
      // Records the chosen branch in the local snapshot only, because the stored mask has already
      // been cleared.
      if(viewStateDirty != 0) {
        if(showQuantityAndRate) {
                dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
        }

        // the price field is labelled as a rate when quantity and rate are shown
        priceLabel = getRoot().getResources().getString(showQuantityAndRate ? R.string.invoice_item_rate_label : R.string.doc_add_item_price);
    } else {
        // These values only initialise the locals, since the block below that reads them is
        // guarded by the same 0x18 mask.
        viewStateOriginalUnitPrice = 0L;
        viewStateItemQuantityLabel = null;
    }
    // Example: a view state whose settings show quantity and rate gives the rate label as the
    // price hint and passes true to visibleOrGone for the quantity input, along with its label and
    // quantity.
    if ((dirtyFlags & 0x18L) != 0) {
      this.inputPrice.setHint(priceLabel);
      this.inputPrice.setMoney(viewStateOriginalUnitPrice);
      DatabindingKt.visibleOrGone(this.inputQuantity.getRoot(), showQuantityAndRate);
      this.inputQuantity.setHint(viewStateItemQuantityLabel);
      this.inputQuantity.setQuantity(viewStateItemQuantity);
    }
    // Runs for a currency change or the all bit, independently of the view-state block.
    if ((dirtyFlags & 0x14L) != 0) {
      this.inputPrice.setCurrency(currencyCode);
    }
    // The nested bindings run after their setters so that the values just passed in are applied in
    // this same pass.
    executeBindingsOn(inputPrice);
    executeBindingsOn(inputQuantity);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): inputPrice
      flag 1 (0x2L): inputQuantity
      flag 2 (0x4L): currencyCode
      flag 3 (0x8L): viewState
      flag 4 (0x10L): all
      flag 5 (0x20L): showQuantityAndRate false
      flag 6 (0x40L): showQuantityAndRate true
    flag mapping end*/
}
