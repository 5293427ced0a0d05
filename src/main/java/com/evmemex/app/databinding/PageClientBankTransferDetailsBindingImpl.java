/*
 * Binds a client's bank transfer details screen: a coordinator root holding an included toolbar,
 * plus a vertical layout with two title/subtitle rows and a footer row. setViewState stores the
 * state, sets dirty bit 0x1 and schedules a rebind. invalidateAll sets bit 0x2 and invalidates
 * every included binding. executeBindings takes a snapshot of the flags and clears them under the
 * lock. It sets the fixed row titles only on 0x2, and it sets the account number, the routing
 * number and the formatted client-name footer on either bit. Last it runs each include's own
 * pending work, so the rows show the new values in the same pass.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.client.ClientBankTransferDetails;
import com.evmemex.invoice2goplus.R;

public class PageClientBankTransferDetailsBindingImpl extends PageClientBankTransferDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: slot 0 is the coordinator root and slot 1 the linear layout. Slot 2
        // is the toolbar include inside slot 0, and slots 3 to 5 are the two rows and the footer
        // inside slot 1. These indices must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        sIncludes.setIncludes(1,
            new String[] {"include_flat_row_title_subtitle_action", "include_flat_row_title_subtitle_action", "include_flat_row_footer"},
            new int[] {3, 4, 5},
            new int[] {R.layout.include_flat_row_title_subtitle_action,
                R.layout.include_flat_row_title_subtitle_action, R.layout.include_flat_row_footer});
        // No views are matched by resource id, so every bound view comes from layout tags or
        // includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleActionBinding mboundView11;
    @Nullable
    private final com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleActionBinding mboundView12;
    @Nullable
    private final com.evmemex.app.databinding.IncludeFlatRowFooterBinding mboundView13;

    public PageClientBankTransferDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the six slots, which the private
        // constructor then casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageClientBankTransferDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[2];
        // Registering each include as a contained binding ties its rebinding to this parent.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleActionBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleActionBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.evmemex.app.databinding.IncludeFlatRowFooterBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        setRootTag(root);
        // This runs after the mDirtyFlags field initializer, so the all-ones start value is
        // replaced by 0x2 and the first pass also sets the fixed titles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is overwritten. That loses
                // nothing, because 0x2 alone passes the 0x3 checks that reread viewState.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each include, returning at the first one with
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 291 is handled here; any other id returns false and changes nothing.
        if (291 == variableId) {
            setViewState((ClientBankTransferDetails.ViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable ClientBankTransferDetails.ViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(291);
        // Setters only mark bits and request a pass, so several setter calls before the pass runs
        // are applied together.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the same lock means a setter that races
            // with this pass sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewStateAccountNumber = null;
        java.lang.String stringBankTransferDetailsClientFooterClientNameStringVarOb = null;
        java.lang.String viewStateRoutingNumber = null;
        java.lang.String viewStateClientName = null;
        ClientBankTransferDetails.ViewState viewState = mViewState;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewState all three strings stay null. The rows then get null
                // subtitles and the footer is formatted with a null client name.
                if (viewState != null) {
                    // read viewState.clientName
                    viewStateClientName = viewState.getClientName();
                    // read viewState.routingNumber
                    viewStateRoutingNumber = viewState.getRoutingNumber();
                    // read viewState.accountNumber
                    viewStateAccountNumber = viewState.getAccountNumber();
                }


                // read @string/bank_transfer_details_client_footer
                stringBankTransferDetailsClientFooterClientNameStringVarOb = getRoot().getResources().getString(R.string.bank_transfer_details_client_footer, viewStateClientName);
        }
        // Example: after the constructor the flags are 0x2, so the titles and the four-line limit
        // are applied. A later setViewState alone leaves 0x1, which skips this block but passes
        // both 0x3 checks.
        if ((dirtyFlags & 0x2L) != 0) {

                mboundView11.setTitle(getRoot().getResources().getString(R.string.bank_transfer_details_account_number));
                mboundView12.setTitle(getRoot().getResources().getString(R.string.bank_transfer_details_routing_number));
            this.mboundView13.setMaxLines(4);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                mboundView11.setSubtitle(viewStateAccountNumber);
                mboundView12.setSubtitle(viewStateRoutingNumber);
                mboundView13.setTitle(stringBankTransferDetailsClientFooterClientNameStringVarOb);
        }
        // Children run after the parent has pushed their titles and subtitles, so those values
        // reach the row views in this same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so there is no observed field whose change
        // could need a rebind.
        return false;
    }
}
