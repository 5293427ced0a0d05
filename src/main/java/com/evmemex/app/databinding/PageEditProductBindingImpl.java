/*
 * Binds an edit-product page to three variables: a flag for showing the name field, preset
 * settings and a product. It records which of them changed in a bit mask and applies only the
 * affected view updates on the next binding pass. Each setter stores its value, sets its own bit
 * and requests a rebind. executeBindings then snapshots and clears the mask, reads the values and
 * pushes them into the page's text fields and five included input bindings, and finally executes
 * those included bindings. Bit 0x100 marks a full refresh and is the only case in which static
 * hints, validators and labels are applied.
 */
package com.evmemex.app.databinding;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.datastore.model.Product;
import com.evmemex.datastore.model.UnitType;
import com.evmemex.invoice2goplus.R;
import com.evmemex.validation.EditTextValidator;
import com.evmemex.widget.DatabindingKt;

import java.util.Currency;

public class PageEditProductBindingImpl extends PageEditProductBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eleven binding slots. The views at slots 0 and 1 host included layouts: the
        // toolbar at slot 4 and the five inputs at slots 5 through 9, in the same order their
        // bindings are later cast.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_temp_rebar"},
            new int[] {4},
            new int[] {R.layout.include_toolbar_temp_rebar});
        sIncludes.setIncludes(1, 
            new String[] {"include_input_text", "include_input_money", "include_input_money", "include_unit_type", "include_input_switch_with_description"},
            new int[] {5, 6, 7, 8, 9},
            new int[] {R.layout.include_input_text,
                R.layout.include_input_money,
                R.layout.include_input_money,
                R.layout.include_unit_type,
                R.layout.include_input_switch_with_description});
        sViewsWithIds = new SparseIntArray();
        // The guideline has no bound value but is reached by id, so it takes slot 10, the last of
        // the eleven.
        sViewsWithIds.put(R.id.half_screen_vertical_guideline, 10);
    }
    /**
     * Held here rather than in the superclass; this class invalidates, checks and executes it
     * alongside the five input bindings.
     */
    private final com.evmemex.app.databinding.IncludeToolbarTempRebarBinding toolbar;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public PageEditProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The array indexes follow the slot numbering from the static block: 0 is the coordinator
     * root, 1 the content wrapper, 2 and 3 the product-code and item-name text fields, 4 the
     * toolbar include and 5 to 9 the input includes.
     */
    private PageEditProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.evmemex.app.databinding.IncludeInputMoneyBinding) bindings[6]
            , (com.evmemex.app.databinding.IncludeInputTextBinding) bindings[5]
            , (com.evmemex.rebar.ui.components.textfield.TextField) bindings[3]
            , (com.evmemex.rebar.ui.components.textfield.TextField) bindings[2]
            , (com.evmemex.app.databinding.IncludeInputMoneyBinding) bindings[7]
            , (com.evmemex.app.databinding.IncludeInputSwitchWithDescriptionBinding) bindings[9]
            , (com.evmemex.app.databinding.IncludeUnitTypeBinding) bindings[8]
            );
        // Clears the tags left on views after inflation. setContainedBinding registers each
        // included binding with this one.
        this.contentWrapper.setTag(null);
        setContainedBinding(this.inputCost);
        setContainedBinding(this.inputDescription);
        this.inputItemName.setTag(null);
        this.inputProductCode.setTag(null);
        setContainedBinding(this.inputRate);
        setContainedBinding(this.inputTaxable);
        setContainedBinding(this.inputUnitItemType);
        this.toolbar = (com.evmemex.app.databinding.IncludeToolbarTempRebarBinding) bindings[4];
        setContainedBinding(this.toolbar);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Starts from a full refresh so the first binding pass applies every value and every
        // static hint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs into any pending bits. 0x100 is part of every mask
                // tested in executeBindings, so it already forces every update.
                mDirtyFlags = 0x100L;
        }
        toolbar.invalidateAll();
        inputDescription.invalidateAll();
        inputCost.invalidateAll();
        inputRate.invalidateAll();
        inputUnitItemType.invalidateAll();
        inputTaxable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The included bindings are consulted only when this binding has no pending bits of
            // its own. The first one with work ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (inputDescription.hasPendingBindings()) {
            return true;
        }
        if (inputCost.hasPendingBindings()) {
            return true;
        }
        if (inputRate.hasPendingBindings()) {
            return true;
        }
        if (inputUnitItemType.hasPendingBindings()) {
            return true;
        }
        if (inputTaxable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so a caller can tell that this layout did not take the
        // variable.
        if (224 == variableId) {
            setShowNameField((Boolean) variable);
        }
        else if (217 == variableId) {
            setSettings((com.evmemex.datastore.model.DocumentPresetSettings) variable);
        }
        else if (187 == variableId) {
            setProduct((com.evmemex.datastore.model.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowNameField(boolean ShowNameField) {
        this.mShowNameField = ShowNameField;
        // Each setter sets one bit: 0x20 here, 0x40 for settings and 0x80 for product.
        // notifyPropertyChanged then reports the variable id to listeners.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }
    @Override
    public void setSettings(@Nullable com.evmemex.datastore.model.DocumentPresetSettings Settings) {
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable com.evmemex.datastore.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A setter called during this pass therefore
        // sets a fresh bit and gets its own later pass instead of having its bit cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showNameField = mShowNameField;
        DocumentPresetSettings settings = mSettings;
        Product product = mProduct;
        EditTextValidator descriptionValidator = null;
        boolean settingsSeparatePartsAndLabor = false;
        Currency settingsCurrencyCode = null;
        Product.Content content = null;
        // These defaults stay in place when the product or its content is null: cost and rate show
        // 0, taxable is unchecked and unit type is null.
        long productCost = 0;
        long productRate = 0;
        UnitType unitType = null;
        boolean contentGetTaxable = false;
        String contentName = null;
        String contentDetails = null;
        String description = null;

        // 0x1a0 combines the name-field flag, the product and a full refresh, and any of them
        // changes what the description box shows.
        if ((dirtyFlags & 0x1a0L) != 0) {
                if ((dirtyFlags & 0x120L) != 0) {
                    dirtyFlags |= (showNameField) ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    // 0x1000: description shows the details, 0x800: description shows the name
                    dirtyFlags |= (showNameField) ?  0x1000L : 0x800L ;
                }
                // The description may be empty only when a separate name field is shown; otherwise
                // it must be non-empty. The validator is recomputed for the flag or a full
                // refresh, not for a product change.
                if ((dirtyFlags & 0x120L) != 0) {
                    descriptionValidator = (showNameField) ?
                            EditTextValidator.PRODUCT_DESCRIPTION_ALLOW_EMPTY
                            : EditTextValidator.PRODUCT_DESCRIPTION_NON_EMPTY;
                }
        }
        // Settings feed only the currency of the cost and rate fields and the parts-and-labor
        // choice of the unit-type input.
        if ((dirtyFlags & 0x140L) != 0) {
                if (settings != null) {
                    settingsSeparatePartsAndLabor = settings.getSeparatePartsAndLabor();
                    settingsCurrencyCode = settings.getCurrencyCode();
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {
                if (product != null) {
                    content = product.getContent();
                }
                if (content != null) {
                    productCost = content.getCost();
                    unitType = content.getUnitType();
                    contentGetTaxable = content.getTaxable();
                    productRate = content.getRate();
                }
        }
        // When only the name-field flag changed (mask 0x20), the block above was skipped. Content
        // is therefore fetched here, and only the one text field the description needs is read.
        // Example: setShowNameField(true) alone adds 0x1000, so only getDetails is called.
        if ((dirtyFlags & 0x1800L) != 0) {
                if (product != null) {
                    content = product.getContent();
                }
                if (content != null) {
                    if ((dirtyFlags & 0x800L) != 0) {
                        contentName = content.getName();
                    }
                    if ((dirtyFlags & 0x1000L) != 0) {
                        contentDetails = content.getDetails();
                    }
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                // With the name field shown, the description box holds the details and the name
                // goes to its own field. With it hidden, the description box holds the name. A
                // null product or content gives a null description.
                description = showNameField ? contentDetails : contentName;
        }

        // Runs only on a full refresh, because hints, input type, validators and the taxable
        // labels never depend on the variables.
        if ((dirtyFlags & 0x100L) != 0) {
            this.inputCost.setHint(getRoot().getResources().getString(R.string.product_field_cost));
            this.inputDescription.setHint(getRoot().getResources().getString(R.string.product_field_description));
            this.inputDescription.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            DatabindingKt.setValidator(this.inputItemName, EditTextValidator.ITEM_NAME);
            DatabindingKt.setValidator(this.inputProductCode, EditTextValidator.PRODUCT_CODE);
            this.inputRate.setHint(getRoot().getResources().getString(R.string.product_field_rate));
            this.inputTaxable.setText(getRoot().getResources().getString(R.string.product_field_enable_taxes));
            this.inputTaxable.setDescription(getRoot().getResources().getString(R.string.product_field_enable_taxes_description));
            this.inputTaxable.setSummaryLines(1);
            this.inputUnitItemType.setShowUnitType(true);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.inputCost.setCurrency(settingsCurrencyCode);
            this.inputRate.setCurrency(settingsCurrencyCode);
            this.inputUnitItemType.setSeparatePartsAndLabor(settingsSeparatePartsAndLabor);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.inputCost.setMoney(productCost);
            this.inputRate.setMoney(productRate);
            this.inputTaxable.setChecked(contentGetTaxable);
            this.inputUnitItemType.setUnitType(unitType);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.inputDescription.setText(description);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.inputDescription.setValidator(descriptionValidator);
            // GONE hides the item-name field without leaving space when the description box
            // carries the name.
            this.inputItemName.setVisibility(showNameField ? View.VISIBLE : View.GONE);
        }
        // Included bindings run after this binding has set their hints, money, currency and other
        // values, so those values take effect in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(inputDescription);
        androidx.databinding.ViewDataBinding.executeBindingsOn(inputCost);
        androidx.databinding.ViewDataBinding.executeBindingsOn(inputRate);
        androidx.databinding.ViewDataBinding.executeBindingsOn(inputUnitItemType);
        androidx.databinding.ViewDataBinding.executeBindingsOn(inputTaxable);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
