/*
 * Binds an item-editing screen by pushing three inputs (a currency, an item-editing view state and
 * a unit type) into a coordinator layout and eleven included sub-bindings. Each setter records a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock and derives visibilities, hints, validators and text from the view state's item
 * and its document settings. It writes them into the included bindings and then runs each included
 * binding's own pending work. invalidateAll marks everything, so the first pass also applies the
 * values that never change.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

/**
 * Bit layout of mDirtyFlags: 0x400 is currency, 0x800 view state, 0x1000 unit type and 0x2000 full
 * invalidation. executeBindings tests them through masks such as 0x2800 (view state or full), so a
 * full invalidation reaches every block. The higher bits are branch markers set on the local copy
 * during a pass.
 */
public class PageEditDocumentItemBindingImpl extends PageEditDocumentItemBinding  {

    /**
     * Tells mapBindings where each include goes in the 15-slot array: slot 3 holds the toolbar
     * include under view 0, and slots 4 to 13 hold the ten includes under view 1, in the order
     * listed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by tag; the guideline lands in slot 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 matches the slot count passed to mapBindings, so every slot index used below must
        // stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_temp_rebar"},
            new int[] {3},
            new int[] {R.layout.include_toolbar_temp_rebar});
        // Names, slots and layout ids are parallel arrays and must stay in step; the same layout
        // can appear more than once, here three autocomplete inputs, two discount widgets and two
        // tappable rows.
        sIncludes.setIncludes(1, 
            new String[] {"include_input_text_autocomplete", "include_input_text_autocomplete", "include_input_text_autocomplete", "include_edit_document_item_quantity_rate_amount", "include_edit_document_item_quantity_price", "include_unit_type", "widget_discount2", "widget_discount2", "include_tappable_item_row", "include_tappable_item_row"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12, 13},
            new int[] {R.layout.include_input_text_autocomplete,
                    R.layout.include_input_text_autocomplete,
                    R.layout.include_input_text_autocomplete,
                    R.layout.include_edit_document_item_quantity_rate_amount,
                    R.layout.include_edit_document_item_quantity_price,
                    R.layout.include_unit_type,
                    R.layout.widget_discount2,
                    R.layout.widget_discount2,
                    R.layout.include_tappable_item_row,
                    R.layout.include_tappable_item_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.half_screen_vertical_guideline, 14);
    }
    // views
    @NonNull
    private final com.evmemex.app.databinding.IncludeToolbarTempRebarBinding mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;

    /**
     * Scans root once with mapBindings to fill the 15 slots, then hands the array to the private
     * constructor.
     */
    public PageEditDocumentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PageEditDocumentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the local field count given to the base class. Each cast must match the view
        // type at its slot, for example slot 2 holds a RecyclerView and slot 14 the guideline.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.evmemex.app.databinding.IncludeInputTextAutocompleteBinding) bindings[6]
            , (com.evmemex.app.databinding.WidgetDiscount2Binding) bindings[10]
            , (com.evmemex.app.databinding.IncludeInputTextAutocompleteBinding) bindings[5]
            , (com.evmemex.app.databinding.WidgetDiscount2Binding) bindings[11]
            , (com.evmemex.app.databinding.IncludeInputTextAutocompleteBinding) bindings[4]
            , (com.evmemex.app.databinding.IncludeEditDocumentItemQuantityPriceBinding) bindings[8]
            , (com.evmemex.app.databinding.IncludeEditDocumentItemQuantityRateAmountBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.evmemex.app.databinding.IncludeUnitTypeBinding) bindings[9]
            , (com.evmemex.app.databinding.IncludeTappableItemRowBinding) bindings[12]
            , (com.evmemex.app.databinding.IncludeTappableItemRowBinding) bindings[13]
            );
        // Clearing tags on plain views and registering each include with setContainedBinding ties
        // the children to this binding, so their rebinds run through it.
        this.contentWrapper.setTag(null);
        setContainedBinding(this.inputDescription);
        setContainedBinding(this.inputDiscount);
        setContainedBinding(this.inputItemName);
        setContainedBinding(this.inputMarkup);
        setContainedBinding(this.inputProductCode);
        setContainedBinding(this.inputQuantityPrice);
        setContainedBinding(this.inputQuantityRateAmount);
        this.inputTaxes.setTag(null);
        setContainedBinding(this.inputUnitItemType);
        this.mboundView0 = (com.evmemex.app.databinding.IncludeToolbarTempRebarBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView01.setTag(null);
        setContainedBinding(this.moreOptions);
        setContainedBinding(this.search);
        // setRootTag attaches this binding to root. invalidateAll then replaces the all-ones
        // initial flags with 0x2000, so the first pass is a full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L;
        }
        mboundView0.invalidateAll();
        inputProductCode.invalidateAll();
        inputItemName.invalidateAll();
        inputDescription.invalidateAll();
        inputQuantityRateAmount.invalidateAll();
        inputQuantityPrice.invalidateAll();
        inputUnitItemType.invalidateAll();
        inputDiscount.invalidateAll();
        inputMarkup.invalidateAll();
        moreOptions.invalidateAll();
        search.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (inputProductCode.hasPendingBindings()) {
            return true;
        }
        if (inputItemName.hasPendingBindings()) {
            return true;
        }
        if (inputDescription.hasPendingBindings()) {
            return true;
        }
        if (inputQuantityRateAmount.hasPendingBindings()) {
            return true;
        }
        if (inputQuantityPrice.hasPendingBindings()) {
            return true;
        }
        if (inputUnitItemType.hasPendingBindings()) {
            return true;
        }
        if (inputDiscount.hasPendingBindings()) {
            return true;
        }
        if (inputMarkup.hasPendingBindings()) {
            return true;
        }
        if (moreOptions.hasPendingBindings()) {
            return true;
        }
        if (search.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setCurrencyCode((java.util.Currency) variable);
        }
        else if (291 == variableId) {
            setViewState((com.evmemex.document.item.EditItemViewState) variable);
        }
        else if (281 == variableId) {
            setUnitType((com.evmemex.datastore.model.UnitType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrencyCode(@Nullable java.util.Currency CurrencyCode) {
        this.mCurrencyCode = CurrencyCode;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable com.evmemex.document.item.EditItemViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 reaches only the unit-type block (mask 0x3000), so changing the unit type never
     * recomputes the view-state values.
     */
    public void setUnitType(@Nullable com.evmemex.datastore.model.UnitType UnitType) {
        this.mUnitType = UnitType;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during this pass sets bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0. With a null view state they keep those defaults, which
        // hides the item name, markup, discount and product code rows and shows the more-options
        // row.
        java.lang.CharSequence viewStateMoreOptionsSubtitle = null;
        boolean viewStateIsProductNameEditable = false;
        boolean viewStateShowMoreOptions = false;
        int viewStateShowMoreOptionsViewVISIBLEViewGONE = 0;
        java.lang.String itemDescription = null;
        java.util.Currency currencyCode = mCurrencyCode;
        int viewStateIsProductNameEnabledViewVISIBLEViewGONE = 0;
        com.evmemex.validation.EditTextValidator ViewStateIsProductNameEnabledITEM_TEXT_ALLOW_EMPTYViewStateIsProductNameEnabledITEM_TEXT_NON_EMPTY = null;
        boolean viewStateShowMarkup = false;
        boolean viewStateSaveItemsExperimentEnabled = false;
        java.lang.String viewStateSaveItemsExperimentEnabledRootGetResourcesGetStringRString = null;
        com.evmemex.validation.EditTextValidator viewStateSaveItemsExperimentEnabledITEM_NAME_EXPERIMENTViewStateSaveItemsExperimentEnabledITEM_NAME = null;
        boolean viewStateShowDiscount = false;
        int viewStateShowDiscountViewVISIBLEViewGONE = 0;
        com.evmemex.datastore.model.Discount itemDiscount = null;
        com.evmemex.widget.DiscountInfo discountInfo = null;
        java.lang.String itemName = null;
        com.evmemex.datastore.model.Document pDocument = null;
        com.evmemex.datastore.model.Discount.DiscountType discountInfoNullTypeNull = null;
        boolean itemShowProductCode = false;
        int itemShowProductCodeViewVISIBLEViewGONE = 0;
        java.lang.String itemProductCode = null;
        com.evmemex.datastore.model.Discount.DiscountType markupDataNullTypeNull = null;
        com.evmemex.widget.DiscountInfo viewStateMarkupData = null;
        boolean itemSeparatePartsAndLabor = false;
        int viewStateShowMarkupViewVISIBLEViewGONE = 0;
        boolean notViewStateShowMoreOptions = false;
        int notViewStateShowMoreOptionsViewVISIBLEViewGONE = 0;
        com.evmemex.document.item.EditItemViewState viewState = mViewState;
        boolean viewStateIsProductNameEnabled = false;
        com.evmemex.datastore.model.UnitType unitType = mUnitType;
        com.evmemex.datastore.model.Document.Content.Item item = null;
        com.evmemex.datastore.model.Document.Content itemPContent = null;
        com.evmemex.datastore.model.DocumentPresetSettings itemPContentSettings = null;

        // Everything derived from the view state, up to this block's closing brace, is computed
        // only when the view state changed or a full invalidation is pending.
        if ((dirtyFlags & 0x2800L) != 0) {
            if (viewState != null) {
                viewStateIsProductNameEditable = viewState.isProductNameEditable();
                viewStateMoreOptionsSubtitle = viewState.getMoreOptionsSubtitle();
                viewStateMarkupData = viewState.getMarkupData();
                viewStateIsProductNameEnabled = viewState.isProductNameEnabled();
                viewStateShowMarkup = viewState.getShowMarkup();
                viewStateSaveItemsExperimentEnabled = viewState.getSaveItemsExperimentEnabled();
                item = viewState.getItem();
                viewStateShowDiscount = viewState.getShowDiscount();
                viewStateShowMoreOptions = viewState.getShowMoreOptions();
            }
        if ((dirtyFlags & 0x2800L) != 0) {
            if(viewStateIsProductNameEnabled) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x40000000L;
            }
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            if(viewStateShowMarkup) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            if(viewStateSaveItemsExperimentEnabled) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
            }
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            if(viewStateShowDiscount) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            if(viewStateShowMoreOptions) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }

        if((viewStateMarkupData) != (null)) {
            markupDataNullTypeNull = viewStateMarkupData.getType();
        }
        viewStateIsProductNameEnabledViewVISIBLEViewGONE = ((viewStateIsProductNameEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // With the product name row enabled the description may be left empty
        // (ITEM_TEXT_ALLOW_EMPTY); with it hidden the description must be non-empty
        // (ITEM_TEXT_NON_EMPTY).
        ViewStateIsProductNameEnabledITEM_TEXT_ALLOW_EMPTYViewStateIsProductNameEnabledITEM_TEXT_NON_EMPTY = ((viewStateIsProductNameEnabled) ? (com.evmemex.validation.EditTextValidator.ITEM_TEXT_ALLOW_EMPTY) : (com.evmemex.validation.EditTextValidator.ITEM_TEXT_NON_EMPTY));
        viewStateShowMarkupViewVISIBLEViewGONE = ((viewStateShowMarkup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // Both strings are resolved from resources on each view-state pass. The experiment flag
        // picks the add-item description hint over the invoice one, and the next line uses the
        // same flag to pick the item name validator.
        viewStateSaveItemsExperimentEnabledRootGetResourcesGetStringRString = ((viewStateSaveItemsExperimentEnabled) ? (getRoot().getResources().getString(R.string.doc_add_item_description)) : (getRoot().getResources().getString(R.string.invoice_item_description)));
        viewStateSaveItemsExperimentEnabledITEM_NAME_EXPERIMENTViewStateSaveItemsExperimentEnabledITEM_NAME = ((viewStateSaveItemsExperimentEnabled) ? (com.evmemex.validation.EditTextValidator.ITEM_NAME_EXPERIMENT) : (com.evmemex.validation.EditTextValidator.ITEM_NAME));
        viewStateShowDiscountViewVISIBLEViewGONE = ((viewStateShowDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // The more-options row and the extra fields are complementary. showMoreOptions true shows
        // the taxes list and unit type and hides the row; false does the reverse.
        notViewStateShowMoreOptions = !viewStateShowMoreOptions;
        viewStateShowMoreOptionsViewVISIBLEViewGONE = ((viewStateShowMoreOptions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        if ((dirtyFlags & 0x2800L) != 0) {
            if(notViewStateShowMoreOptions) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }

        // A null item leaves name, description, code and discount null, so null text is passed to
        // those inputs.
        if((item) != (null)) {
            itemPContent = item.getPContent();
            itemName = item.getName();
            itemDescription = item.getDescription();
            itemProductCode = item.getCode();
            itemDiscount = item.getDiscount();
        }
        notViewStateShowMoreOptionsViewVISIBLEViewGONE = ((notViewStateShowMoreOptions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        // Called even when the discount is null; the discount type is read only if this conversion
        // returns non-null.
        discountInfo = com.evmemex.datastore.model.DiscountExtKt.toDiscountInfo(itemDiscount);

        // The item's content supplies both the document handed to the discount and markup widgets
        // and the settings that drive the product code and parts-and-labor values.
        if((itemPContent) != (null)) {
            pDocument = itemPContent.getPDocument();
            itemPContentSettings = itemPContent.getSettings();
        }

        if((discountInfo) != (null)) {
            discountInfoNullTypeNull = discountInfo.getType();
        }

        // Without settings both flags stay false, so the product code row is GONE and the unit
        // type widget gets false for separate parts and labor.
        if((itemPContentSettings) != (null)) {
            itemShowProductCode = itemPContentSettings.getShowProductCode();
            itemSeparatePartsAndLabor = itemPContentSettings.getSeparatePartsAndLabor();
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            if(itemShowProductCode) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        itemShowProductCodeViewVISIBLEViewGONE = ((itemShowProductCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // These writes run after all derivations, so each include sees values taken from one
        // snapshot of the view state.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.inputDescription.setHint(viewStateSaveItemsExperimentEnabledRootGetResourcesGetStringRString);
            this.inputDescription.setText(itemDescription);
            this.inputDescription.setValidator(ViewStateIsProductNameEnabledITEM_TEXT_ALLOW_EMPTYViewStateIsProductNameEnabledITEM_TEXT_NON_EMPTY);
            this.inputDiscount.getRoot().setVisibility(viewStateShowDiscountViewVISIBLEViewGONE);
            this.inputDiscount.setDocument(pDocument);
            this.inputDiscount.setDiscountInfo(discountInfo);
            this.inputDiscount.setDiscountType(discountInfoNullTypeNull);
            this.inputItemName.getRoot().setVisibility(viewStateIsProductNameEnabledViewVISIBLEViewGONE);
            this.inputItemName.setText(itemName);
            this.inputItemName.setValidator(viewStateSaveItemsExperimentEnabledITEM_NAME_EXPERIMENTViewStateSaveItemsExperimentEnabledITEM_NAME);
            // Visibility follows isProductNameEnabled while the enabled state follows
            // isProductNameEditable, so the name can be shown but not editable.
            this.inputItemName.setEnabled(viewStateIsProductNameEditable);
            this.inputMarkup.getRoot().setVisibility(viewStateShowMarkupViewVISIBLEViewGONE);
            this.inputMarkup.setDocument(pDocument);
            // The markup widget reuses the discount widget's binding type but is fed the view
            // state's markup data rather than the item's discount.
            this.inputMarkup.setDiscountInfo(viewStateMarkupData);
            this.inputMarkup.setDiscountType(markupDataNullTypeNull);
            this.inputProductCode.getRoot().setVisibility(itemShowProductCodeViewVISIBLEViewGONE);
            this.inputProductCode.setText(itemProductCode);
            this.inputQuantityPrice.setViewState(viewState);
            this.inputQuantityRateAmount.setViewState(viewState);
            this.inputTaxes.setVisibility(viewStateShowMoreOptionsViewVISIBLEViewGONE);
            this.inputUnitItemType.getRoot().setVisibility(viewStateShowMoreOptionsViewVISIBLEViewGONE);
            this.inputUnitItemType.setSeparatePartsAndLabor(itemSeparatePartsAndLabor);
            this.moreOptions.getRoot().setVisibility(notViewStateShowMoreOptionsViewVISIBLEViewGONE);
            this.moreOptions.setSubtitle(viewStateMoreOptionsSubtitle);
        }
        // These values depend on no variable, so they are set only on a full invalidation, such as
        // the first pass after construction.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.inputDescription.setInputType(0x00020001);
            this.inputDescription.setCompletionThreshold(0x00000001);
            this.inputDiscount.setHint(getRoot().getResources().getString(R.string.invoice_item_discount));
            this.inputItemName.setHint(getRoot().getResources().getString(R.string.invoice_item_name_label));
            this.inputItemName.setCompletionThreshold(0x00000001);
            this.inputMarkup.setHint(getRoot().getResources().getString(R.string.invoice_item_markup));
            this.inputProductCode.setHint(getRoot().getResources().getString(R.string.invoice_item_product_code));
            this.inputProductCode.setValidator(com.evmemex.validation.EditTextValidator.PRODUCT_CODE);
            this.inputProductCode.setCompletionThreshold(0x00000001);
            this.inputUnitItemType.setShowUnitType(true);
            this.moreOptions.setTitle(getRoot().getResources().getString(R.string.invoice_item_more_options));
            this.moreOptions.setIcon(com.evmemex.jobs.R.drawable.ic_keyboard_arrow_down_black_24dp);
            this.moreOptions.setHasTopDivider(true);
            this.moreOptions.setHasBottomDivider(false);
            this.search.setHasTopDivider(true);
            this.search.setHasBottomDivider(true);
        }
        // Mask 0x2400: a currency change or a full invalidation pushes the currency into both
        // quantity widgets.
        if ((dirtyFlags & 0x2400L) != 0) {
            this.inputQuantityPrice.setCurrencyCode(currencyCode);
            this.inputQuantityRateAmount.setCurrencyCode(currencyCode);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            this.inputUnitItemType.setUnitType(unitType);
        }
        // Runs each include's pending bindings after this binding has pushed new values into them,
        // so those values apply in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(inputProductCode);
        executeBindingsOn(inputItemName);
        executeBindingsOn(inputDescription);
        executeBindingsOn(inputQuantityRateAmount);
        executeBindingsOn(inputQuantityPrice);
        executeBindingsOn(inputUnitItemType);
        executeBindingsOn(inputDiscount);
        executeBindingsOn(inputMarkup);
        executeBindingsOn(moreOptions);
        executeBindingsOn(search);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
