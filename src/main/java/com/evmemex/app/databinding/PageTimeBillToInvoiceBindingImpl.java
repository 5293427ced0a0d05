/*
 * Pushes a TimeBillToInvoice.ViewState into the page's text views and included inputs. Each setter
 * stores its value, ORs in a dirty bit, notifies its property id and requests a rebind.
 * executeBindings snapshots and clears the bits, derives visibilities, hints and the quantity from
 * the view state, applies them, and then runs the included bindings' own pending work. The bits
 * are 0x20 for view state, 0x40 for the mapping function, 0x80 for the list and 0x100 for full
 * invalidation. Higher bits record which branch each condition took, so only the getter a branch
 * needs is called.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;
import com.evmemex.trackedtime.TimeBillToInvoice;
import com.evmemex.trackedtime.TimeBillToInvoice;
import com.evmemex.widget.DatabindingKt;
import com.evmemex.widget.ItemMappingArrayAdapter;

import java.util.Currency;
import java.util.List;

public class PageTimeBillToInvoiceBindingImpl extends PageTimeBillToInvoiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 14 slots. Slot 5, a LinearLayout, hosts the money input at slot 11. Slot 1
        // hosts two checkbox includes, the spinner and the quantity input at slots 7 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(5, 
            new String[] {"include_input_money"},
            new int[] {11},
            new int[] {R.layout.include_input_money});
        sIncludes.setIncludes(1, 
            new String[] {"include_input_checkbox_with_text", "include_input_checkbox_with_text", "include_input_spinner", "include_input_quantity"},
            new int[] {7, 8, 9, 10},
            new int[] {R.layout.include_input_checkbox_with_text,
                R.layout.include_input_checkbox_with_text,
                R.layout.include_input_spinner,
                R.layout.include_input_quantity});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar id comes from another module's R class. Both id-only views take slots 12 and
        // 13, after the included ones.
        sViewsWithIds.put(com.evmemex.network.R.id.toolbar, 12);
        sViewsWithIds.put(R.id.total_label, 13);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public PageTimeBillToInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PageTimeBillToInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the constructor's parameters, not slot order, so quantity
        // comes from slot 10 and the spinner from slot 9.
        super(bindingComponent, root, 5
            , (com.evmemex.app.databinding.IncludeInputCheckboxWithTextBinding) bindings[7]
            , (com.evmemex.app.databinding.IncludeInputCheckboxWithTextBinding) bindings[8]
            , (com.evmemex.app.databinding.IncludeInputQuantityBinding) bindings[10]
            , (com.evmemex.app.databinding.IncludeInputMoneyBinding) bindings[11]
            , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Registers each included binding as contained in this one so it becomes part of this
        // binding's update cycle.
        setContainedBinding(this.checkboxDatetime);
        setContainedBinding(this.checkboxNotes);
        setContainedBinding(this.inputQuantity);
        setContainedBinding(this.inputRate);
        setContainedBinding(this.inputType);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that marked each bound view during mapBindings once the view has been
        // resolved.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x100, so this single bit forces
                // every assignment there, including the static strings, data set and mapping
                // function.
                mDirtyFlags = 0x100L;
        }
        // Included bindings are invalidated too, so their own bindings also run again on the next
        // pass.
        checkboxDatetime.invalidateAll();
        checkboxNotes.invalidateAll();
        inputType.invalidateAll();
        inputQuantity.invalidateAll();
        inputRate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page counts as pending while its own flags are set or while any included binding
        // still has work.
        if (checkboxDatetime.hasPendingBindings()) {
            return true;
        }
        if (checkboxNotes.hasPendingBindings()) {
            return true;
        }
        if (inputType.hasPendingBindings()) {
            return true;
        }
        if (inputQuantity.hasPendingBindings()) {
            return true;
        }
        if (inputRate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged. An unknown id leaves
        // the variable untouched and returns false.
        if (291 == variableId) {
            setViewState((TimeBillToInvoice.ViewState) variable);
        }
        else if (18 == variableId) {
            setBillTypeMappingFunction((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else if (17 == variableId) {
            setBillTypeList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable TimeBillToInvoice.ViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // 0x20 lies inside the 0x120 mask, so a new view state recomputes and reapplies every
            // derived value.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }
    public void setBillTypeMappingFunction(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping BillTypeMappingFunction) {
        this.mBillTypeMappingFunction = BillTypeMappingFunction;
        synchronized(this) {
            // 0x20 lies only in the 0x140 mask, so just the spinner's mapping function is
            // reapplied.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setBillTypeList(@Nullable java.util.List BillTypeList) {
        this.mBillTypeList = BillTypeList;
        synchronized(this) {
            // 0x80 lies only in the 0x180 mask, so just the spinner's data set is reapplied.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimeBillToInvoice.ViewState viewState = mViewState;
        ItemMappingArrayAdapter.Mapping billTypeMappingFunction = mBillTypeMappingFunction;
        List billTypeList = mBillTypeList;
        Currency viewStateCurrency = null;
        CharSequence viewStateDateTimeSubtitle = null;
        CharSequence viewStateLineItemText = null;
        TimeBillToInvoice.BillType viewStateBillType = null;
        CharSequence viewStateNotes = null;
        boolean viewStateNotesChecked = false;
        CharSequence viewStateTitle = null;
        boolean viewStateDateTimeChecked = false;
        boolean viewStateQtyRateEnabled = false;
        boolean viewStateHasNotes = false;
        CharSequence viewStateBulkQuantityMultiplierText = null;
        long viewStateRate = 0;
        boolean viewStateFlatRate = false;
        CharSequence viewStateSubtitle = null;
        boolean viewStateBulk = false;
        boolean notQtyRateEnabled = false;
        boolean notBulk = false;
        int qtyRateVisibility = 0;
        int notesVisibility = 0;
        int bulkMultiplierVisibility = 0;
        String quantityHint = null;
        String rateHint = null;
        double quantity = 0;
        boolean quantityEnabled = false;

        // 0x120 covers a new view state (0x20) or full invalidation (0x100).
        if ((dirtyFlags & 0x120L) != 0) {
            // With a null view state the defaults stay in place: null texts, a zero rate and false
            // flags. The false flags give GONE visibilities, the hours quantity hint and the
            // amount rate hint.
            if(viewState != null) {
                viewStateCurrency = viewState.getCurrency();
                viewStateDateTimeSubtitle = viewState.getDateTimeSubtitle();
                viewStateLineItemText = viewState.getLineItemText();
                viewStateBillType = viewState.getBillType();
                viewStateNotes = viewState.getNotes();
                viewStateNotesChecked = viewState.getNotesChecked();
                viewStateTitle = viewState.getTitle();
                viewStateDateTimeChecked = viewState.getDateTimeChecked();
                viewStateQtyRateEnabled = viewState.getQtyRateEnabled();
                viewStateHasNotes = viewState.getHasNotes();
                viewStateBulkQuantityMultiplierText = viewState.getBulkQuantityMultiplierText();
                viewStateRate = viewState.getRate();
                viewStateFlatRate = viewState.isFlatRate();
                viewStateSubtitle = viewState.getSubtitle();
                viewStateBulk = viewState.isBulk();
            }
            if((dirtyFlags & 0x120L) != 0) {
                // These branch bits are set on every recompute, but later in this method only
                // 0x2000, 0x4000 and 0x1000000 are tested.
                if(viewStateQtyRateEnabled) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x120L) != 0) {
                if(viewStateHasNotes) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x120L) != 0) {
                // A flat rate sets 0x4000 so that the count is read. Otherwise it sets 0x2000 so
                // that the hourly quantity is read instead.
                if(viewStateFlatRate) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            qtyRateVisibility = viewStateQtyRateEnabled ? View.VISIBLE : View.GONE;
            notQtyRateEnabled = !viewStateQtyRateEnabled;
            notesVisibility = viewStateHasNotes ? View.VISIBLE : View.GONE;
            // For example, isFlatRate true shows the plain quantity label, and false shows the
            // hours label.
            quantityHint = viewStateFlatRate ? getRoot().getResources().getString(R.string.invoice_item_quantity_label) : getRoot().getResources().getString(R.string.invoice_item_quantity_hours_label);
            notBulk = !viewStateBulk;
            if((dirtyFlags & 0x120L) != 0) {
                if(notQtyRateEnabled) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x120L) != 0) {
                if(notBulk) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // For example, qtyRateEnabled false gives the amount label and true gives the rate
            // label. The rate input takes this hint whether or not the quantity fields are shown.
            rateHint = notQtyRateEnabled ? getRoot().getResources().getString(R.string.invoice_item_amount_label) : getRoot().getResources().getString(R.string.invoice_item_rate_label);
        }

        // the hourly quantity is only read when the rate isn't flat
        double viewStateQuantityInFractalHour = 0;
        // Because the bit is set only in the non-flat branch, a flat-rate state never calls
        // getQuantityInFractalHour.
        if ((dirtyFlags & 0x2000L) != 0) {
            if(viewState != null) {
                viewStateQuantityInFractalHour = viewState.getQuantityInFractalHour();
            }
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The multiplier text shows only when the quantity and rate inputs are hidden and the
            // entry is bulk. For example, qtyRateEnabled false with isBulk true gives VISIBLE, and
            // anything else gives GONE.
            boolean bulkMultiplierShown = notQtyRateEnabled && viewStateBulk;
            if((dirtyFlags & 0x120L) != 0) {
                if(bulkMultiplierShown) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            bulkMultiplierVisibility = bulkMultiplierShown ? View.VISIBLE : View.GONE;
        }
        // the count is only read when the rate is flat
        double viewStateCount = 0;
        if ((dirtyFlags & 0x4000L) != 0) {
            if(viewState != null) {
                viewStateCount = viewState.getCount();
            }
        }
        boolean notFlatRate = false;
        // Computed only for non-bulk entries. For bulk entries it stays false, which cannot change
        // quantityEnabled because notBulk is already false there.
        if ((dirtyFlags & 0x1000000L) != 0) {
            notFlatRate = !viewStateFlatRate;
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // For example, a non-flat rate with 1.5 fractional hours shows 1.5. A flat rate shows
            // the count instead. Quantity is editable only for a non-bulk, non-flat entry.
            quantity = viewStateFlatRate ? viewStateCount : viewStateQuantityInFractalHour;
            quantityEnabled = notBulk && notFlatRate;
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // These fixed labels depend on no variable, so they are applied only on full
            // invalidation.
            this.checkboxDatetime.setText(getRoot().getResources().getString(R.string.tracked_time_billto_incl_datetime));
            this.checkboxNotes.setText(getRoot().getResources().getString(R.string.tracked_time_billto_incl_notes));
            this.inputType.setHint(getRoot().getResources().getString(R.string.tracked_time_billto_bill_as));
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.checkboxDatetime.setSubtext(viewStateDateTimeSubtitle);
            this.checkboxDatetime.setChecked(viewStateDateTimeChecked);
            // The notes checkbox disappears when the state has no notes. Its subtext and checked
            // state are still set.
            this.checkboxNotes.getRoot().setVisibility(notesVisibility);
            this.checkboxNotes.setSubtext(viewStateNotes);
            this.checkboxNotes.setChecked(viewStateNotesChecked);
            // The quantity input and the bill-type spinner share one visibility. The rate input's
            // visibility is not changed here.
            this.inputQuantity.getRoot().setVisibility(qtyRateVisibility);
            this.inputQuantity.setHint(quantityHint);
            this.inputQuantity.setQuantity(quantity);
            this.inputQuantity.setEnabled(quantityEnabled);
            this.inputRate.setHint(rateHint);
            this.inputRate.setMoney(viewStateRate);
            this.inputRate.setCurrency(viewStateCurrency);
            this.inputType.getRoot().setVisibility(qtyRateVisibility);
            this.inputType.setValue(viewStateBillType);
            DatabindingKt.setText(this.mboundView2, viewStateTitle);
            DatabindingKt.setText(this.mboundView3, viewStateSubtitle);
            DatabindingKt.setText(this.mboundView4, viewStateLineItemText);
            DatabindingKt.setText(this.mboundView6, viewStateBulkQuantityMultiplierText);
            this.mboundView6.setVisibility(bulkMultiplierVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Passed along even when null, for example when only the view state has been set.
            this.inputType.setDataSet(billTypeList);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.inputType.setItemMappingFunc(billTypeMappingFunction);
        }
        // Runs after the values above have been handed to the included bindings, so those bindings
        // apply them in this same pass.
        executeBindingsOn(checkboxDatetime);
        executeBindingsOn(checkboxNotes);
        executeBindingsOn(inputType);
        executeBindingsOn(inputQuantity);
        executeBindingsOn(inputRate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
