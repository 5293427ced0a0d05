/*
 * Binds the edit-payment-request page by holding its views and the bindings of its included
 * sub-layouts, and pushing eleven variables into them: deposit type, spinner data and mapping, due
 * date, locale, deposit toggle state, text and visibility, percentage, amount, and document. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose mask matches. Bit 0x10000
 * means a full refresh and is part of every mask, so invalidateAll re-applies everything,
 * including the fixed hint strings. Included bindings are invalidated, checked for pending work
 * and executed alongside this one.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PageEditDocumentPaymentRequestBindingImpl extends PageEditDocumentPaymentRequestBinding  {

    /**
     * Tells mapBindings which included layouts sit inside which parent slot, so their bindings
     * land in fixed slots of the 14-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0–5 are tagged views in the layout, 6–11 are included layouts, and 12–13 are views
        // found by id. The casts in the private constructor depend on this numbering.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The toolbar include sits directly under slot 0, the root CoordinatorLayout, and its
        // binding goes to slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {6},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_toolbar});
        // Slot 3 is a LinearLayout that holds the money, half-width fake spinner and
        // switch-with-description includes, in slots 9, 10 and 11.
        sIncludes.setIncludes(3, 
            new String[] {"include_input_money", "include_input_fake_spinner_half_width", "include_input_switch_with_description"},
            new int[] {9, 10, 11},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_input_money,
                com.evmemex.invoice2goplus.R.layout.include_input_fake_spinner_half_width,
                com.evmemex.invoice2goplus.R.layout.include_input_switch_with_description});
        // Slot 4 holds the spinner and quantity includes, in slots 7 and 8.
        sIncludes.setIncludes(4, 
            new String[] {"include_input_spinner", "include_input_quantity"},
            new int[] {7, 8},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_input_spinner,
                com.evmemex.invoice2goplus.R.layout.include_input_quantity});
        // Views reached by their id rather than by a binding tag go into slots 12 and 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.payment_methods, 12);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.error_message, 13);
    }
    @NonNull
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * Collects the views and include bindings under root into a 14-slot array, then hands that
     * array to the private constructor.
     */
    public PageEditDocumentPaymentRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PageEditDocumentPaymentRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Gives the base class its views, each cast from its fixed slot. A wrong slot index would
        // fail here with a ClassCastException.
        super(bindingComponent, root, 5
            , (com.evmemex.app.databinding.IncludeInputSwitchWithDescriptionBinding) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (com.evmemex.app.databinding.IncludeInputFakeSpinnerHalfWidthBinding) bindings[10]
            , (com.evmemex.app.databinding.IncludeInputMoneyBinding) bindings[9]
            , (com.evmemex.app.databinding.IncludeInputQuantityBinding) bindings[8]
            , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[7]
            , (com.evmemex.rebar.ui.components.cells.DefaultStackedCell) bindings[12]
            );
        // Links each included binding to this one as its container, so it is treated as a child of
        // this binding.
        setContainedBinding(this.depositToggle);
        // Clears the tag that mapBindings used to find this view, freeing the view's tag. The same
        // is done for every tagged view below.
        this.inputCancelRequest.setTag(null);
        setContainedBinding(this.inputDueDate);
        setContainedBinding(this.inputFixed);
        setContainedBinding(this.inputPercentage);
        setContainedBinding(this.inputType);
        this.mboundView0 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[6];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings applies every value and the
        // static hints.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. 0x10000 alone is enough,
                // because every mask in executeBindings includes it.
                mDirtyFlags = 0x10000L;
        }
        // Each included binding keeps its own dirty state, so each must be invalidated too.
        mboundView0.invalidateAll();
        inputType.invalidateAll();
        inputPercentage.invalidateAll();
        inputFixed.invalidateAll();
        inputDueDate.invalidateAll();
        depositToggle.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own dirty bits first. Any include with pending work also counts, so the
            // page stays pending until every child is bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (inputType.hasPendingBindings()) {
            return true;
        }
        if (inputPercentage.hasPendingBindings()) {
            return true;
        }
        if (inputFixed.hasPendingBindings()) {
            return true;
        }
        if (inputDueDate.hasPendingBindings()) {
            return true;
        }
        if (depositToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids are binding variable ids from the layout. An unknown id returns false and leaves
        // every value untouched.
        boolean variableSet = true;
        if (280 == variableId) {
            setTypeValue((com.evmemex.datastore.model.Document.Content.Deposit.Type) variable);
        }
        else if (278 == variableId) {
            setTypeSpinnerDataSet((java.util.List) variable);
        }
        else if (279 == variableId) {
            setTypeSpinnerItemMappingFunc((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else if (66 == variableId) {
            setDueDateValue((java.util.Date) variable);
        }
        else if (46 == variableId) {
            setDepositToggleVisible((java.lang.Boolean) variable);
        }
        else if (45 == variableId) {
            setDepositToggleText((java.lang.CharSequence) variable);
        }
        else if (184 == variableId) {
            setPercentageValue((java.lang.Double) variable);
        }
        else if (11 == variableId) {
            setAmountValue((java.lang.Long) variable);
        }
        else if (61 == variableId) {
            setDocument((com.evmemex.datastore.model.Document) variable);
        }
        else if (44 == variableId) {
            setDepositToggleState((java.lang.Boolean) variable);
        }
        else if (166 == variableId) {
            setLocale((java.util.Locale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps: store the value, OR in its own dirty bit under the
     * lock, notify observers of the property id, and request a rebind. The bits are type 0x20,
     * data set 0x40, mapping 0x80, due date 0x100, toggle visible 0x200, toggle text 0x400,
     * percentage 0x800, amount 0x1000, document 0x2000, toggle state 0x4000 and locale 0x8000.
     */
    public void setTypeValue(@Nullable com.evmemex.datastore.model.Document.Content.Deposit.Type TypeValue) {
        this.mTypeValue = TypeValue;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }
    public void setTypeSpinnerDataSet(@Nullable java.util.List TypeSpinnerDataSet) {
        this.mTypeSpinnerDataSet = TypeSpinnerDataSet;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }
    public void setTypeSpinnerItemMappingFunc(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping TypeSpinnerItemMappingFunc) {
        this.mTypeSpinnerItemMappingFunc = TypeSpinnerItemMappingFunc;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }
    public void setDueDateValue(@Nullable java.util.Date DueDateValue) {
        this.mDueDateValue = DueDateValue;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * Takes a primitive, so the Boolean passed through setVariable is unboxed on the way in.
     */
    public void setDepositToggleVisible(boolean DepositToggleVisible) {
        this.mDepositToggleVisible = DepositToggleVisible;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setDepositToggleText(@Nullable java.lang.CharSequence DepositToggleText) {
        this.mDepositToggleText = DepositToggleText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setPercentageValue(@Nullable java.lang.Double PercentageValue) {
        this.mPercentageValue = PercentageValue;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    public void setAmountValue(@Nullable java.lang.Long AmountValue) {
        this.mAmountValue = AmountValue;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setDocument(@Nullable com.evmemex.datastore.model.Document Document) {
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setDepositToggleState(boolean DepositToggleState) {
        this.mDepositToggleState = DepositToggleState;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setLocale(@Nullable java.util.Locale Locale) {
        this.mLocale = Locale;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A setter called while this pass
        // runs then sets fresh bits and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every branch below works from the same values.
        com.evmemex.datastore.model.Document.Content.Deposit.Type typeValue = mTypeValue;
        java.util.List typeSpinnerDataSet = mTypeSpinnerDataSet;
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping typeSpinnerItemMappingFunc = mTypeSpinnerItemMappingFunc;
        java.util.Date dueDateValue = mDueDateValue;
        boolean depositToggleVisible = mDepositToggleVisible;
        java.lang.CharSequence depositToggleText = mDepositToggleText;
        java.lang.Double percentageValue = mPercentageValue;
        java.lang.Long amountValue = mAmountValue;
        com.evmemex.datastore.model.Document document = mDocument;
        boolean depositToggleState = mDepositToggleState;
        java.util.Locale locale = mLocale;
        int inputPercentageInputPercentageVisible = 0;
        boolean isNotFIXED = false;
        java.lang.String inputDueDateTextLocaleFormatLong = null;
        int depositToggleRootVisible = 0;
        java.lang.CharSequence editPaymentRequestHeader = null;
        java.lang.String totalPayableFormatted = null;
        java.util.Currency documentCurrencyCurrencyCode = null;
        boolean hasDeposit = false;
        int inputCancelRequestVisible = 0;

        // Each mask is the full-refresh bit plus the bits of the inputs a value depends on, so
        // 0x10020 means full refresh or type. With type FIXED, isNotFIXED is false and the
        // percentage input becomes INVISIBLE, keeping its space. Any other type, null included,
        // makes it VISIBLE.
        if ((dirtyFlags & 0x10020L) != 0) {


                // read (typeValue) != (FIXED)
                isNotFIXED = (typeValue) != (com.evmemex.datastore.model.Document.Content.Deposit.Type.FIXED);
            if((dirtyFlags & 0x10020L) != 0) {
                if(isNotFIXED) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read isNotFIXED ? View.VISIBLE : View.INVISIBLE
                inputPercentageInputPercentageVisible = (isNotFIXED) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        // The due date text depends on both the date and the locale, so 0x18100 combines their
        // bits. A setLocale call alone sets 0x8000, which matches this mask, so the date is
        // reformatted.
        if ((dirtyFlags & 0x18100L) != 0) {



                // read DateExt.formatLongAbbr(dueDateValue, locale)
                inputDueDateTextLocaleFormatLong = com.evmemex.DateExtKt.formatLongAbbr(dueDateValue, locale);
        }
        // A hidden toggle row is GONE, so it takes no space, unlike the hidden percentage input.
        if ((dirtyFlags & 0x10200L) != 0) {


                // read depositToggleVisible ? View.VISIBLE : View.GONE
                depositToggleRootVisible = (depositToggleVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x10200L) != 0) {
                if(depositToggleVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // Header, total and the deposit flag all come from the document (bit 0x2000).
        // inputCancelRequest is shown only when the document has a deposit.
        if ((dirtyFlags & 0x12000L) != 0) {



                // read DocumentExt.getEditPaymentRequestHeader(document)
                editPaymentRequestHeader = com.evmemex.datastore.model.DocumentExtKt.getEditPaymentRequestHeader(document);
                // read DocumentExt.getTotalPayableFormatted(document)
                totalPayableFormatted = com.evmemex.datastore.model.DocumentExtKt.getTotalPayableFormatted(document);


                // read Document.hasDeposit(document)
                hasDeposit = com.evmemex.datastore.model.DocumentKt.getHasDeposit(document);
            if((dirtyFlags & 0x12000L) != 0) {
                if(hasDeposit) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read document.content
                com.evmemex.datastore.model.Document.Content documentContent = null;
                // read document.content.settings
                com.evmemex.datastore.model.DocumentPresetSettings documentContentSettings = null;
                // read hasDeposit ? View.VISIBLE : View.GONE
                inputCancelRequestVisible = (hasDeposit) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read document.content.settings.currencyCode
                documentCurrencyCurrencyCode = null;

                // Walks down document, content and settings, checking each for null. If any step
                // is null, the currency stays null and is still passed to setCurrency.
                if (document != null) {
                    // read document.content
                    documentContent = document.getContent();
                }

                if (documentContent != null) {
                    // read document.content.settings
                    documentContentSettings = documentContent.getSettings();
                }

                if (documentContentSettings != null) {
                    // read document.content.settings.currencyCode
                    documentCurrencyCurrencyCode = documentContentSettings.getCurrencyCode();
                }
        }
        // The checked state is reapplied only when the toggle state bit or the full-refresh bit is
        // set.
        if ((dirtyFlags & 0x14000L) != 0) {

            this.depositToggle.setChecked(depositToggleState);
        }
        // Hints, the toggle title and its single summary line do not depend on any variable, so
        // they are set only on a full refresh.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.depositToggle.setText(getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.document_deposit_toggle_setting_title));
            this.depositToggle.setSummaryLines(1);
            this.inputDueDate.setHint(getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.invoice_details_header_due_date));
            this.inputFixed.setHint(getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.deposit_screen_hint_amount));
            this.inputPercentage.setHint(getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.deposit_screen_hint_percent));
            this.inputType.setHint(getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.deposit_screen_hint_type));
        }
        if ((dirtyFlags & 0x10400L) != 0) {

            this.depositToggle.setDescription(depositToggleText);
        }
        if ((dirtyFlags & 0x10200L) != 0) {

            this.depositToggle.getRoot().setVisibility(depositToggleRootVisible);
        }
        // Document-derived values are applied under the same mask that computed them above, so
        // they update together.
        if ((dirtyFlags & 0x12000L) != 0) {

            this.inputCancelRequest.setVisibility(inputCancelRequestVisible);
            this.inputFixed.setCurrency(documentCurrencyCurrencyCode);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView1, editPaymentRequestHeader);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, totalPayableFormatted);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            this.inputDueDate.setText(inputDueDateTextLocaleFormatLong);
        }
        // The amount goes to the money input unchanged. Its currency is set separately in the
        // document branch.
        if ((dirtyFlags & 0x11000L) != 0) {

            this.inputFixed.setMoney(amountValue);
        }
        // The type both drives the percentage input's visibility and is shown as the spinner's
        // value.
        if ((dirtyFlags & 0x10020L) != 0) {

            this.inputPercentage.getRoot().setVisibility(inputPercentageInputPercentageVisible);
            this.inputType.setValue(typeValue);
        }
        if ((dirtyFlags & 0x10800L) != 0) {

            this.inputPercentage.setQuantity(percentageValue);
        }
        if ((dirtyFlags & 0x10040L) != 0) {

            this.inputType.setDataSet(typeSpinnerDataSet);
        }
        if ((dirtyFlags & 0x10080L) != 0) {

            this.inputType.setItemMappingFunc(typeSpinnerItemMappingFunc);
        }
        // Included bindings run after their values are set above, so those values reach their
        // views in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(inputType);
        executeBindingsOn(inputPercentage);
        executeBindingsOn(inputFixed);
        executeBindingsOn(inputDueDate);
        executeBindingsOn(depositToggle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No observable local fields are tracked, so a change report never marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
