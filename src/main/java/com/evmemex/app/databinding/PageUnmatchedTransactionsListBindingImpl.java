/*
 * Binds the unmatched transactions list page to its variables: the empty-state texts, the total
 * state, the total label and the total visibility. Each of these setters stores its value, sets a
 * dirty bit, notifies observers and requests a rebind. executeBindings then takes and clears the
 * bits and updates only the views whose masks match. invalidateAll sets bit 0x400, which every
 * mask includes, so it refreshes everything. The two included empty-state layouts are invalidated,
 * checked for pending work and executed together with this binding.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.datastore.model.DocumentSorting;
import com.evmemex.document.DocumentList;
import com.evmemex.widget.DatabindingKt;

public class PageUnmatchedTransactionsListBindingImpl extends PageUnmatchedTransactionsListBinding  {

    /**
     * The two included layouts are children of slot 0, the root, and fill slots 4 and 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id fill slots 6 to 8. Slots 0 to 3 hold the root, the total container, the
     * total cell and the progress bar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_empty_state_new", "include_empty_state_updating_data"},
            new int[] {4, 5},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_empty_state_new, com.evmemex.invoice2goplus.R.layout.include_empty_state_updating_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.loading_state, 6);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.swipe_refresh, 7);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.list, 8);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    /**
     * Total cell at slot 2, shown while the total state is not loading. The progress bar at slot 3
     * is shown during loading.
     */
    @NonNull
    private final com.evmemex.rebar.ui.components.cells.StaticLabelValueBold mboundView2;
        @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public PageUnmatchedTransactionsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from the include and id tables, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageUnmatchedTransactionsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers passed here must match sIncludes and sViewsWithIds, or a cast fails.
        super(bindingComponent, root, 2
            , (com.evmemex.app.databinding.IncludeEmptyStateNewBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (com.evmemex.app.databinding.IncludeEmptyStateUpdatingDataBinding) bindings[5]
            );
        // Registers the included binding as contained by this one.
        setContainedBinding(this.emptyState);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.evmemex.rebar.ui.components.cells.StaticLabelValueBold) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.totalContainer.setTag(null);
        setContainedBinding(this.updatingDataState);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x400 alone. Each mask in executeBindings includes it,
                // so every block runs.
                mDirtyFlags = 0x400L;
        }
        // The included layouts keep their own dirty flags and must be invalidated separately.
        emptyState.invalidateAll();
        updatingDataState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's flags or either included binding's flags are set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (updatingDataState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Routes a variable by id to its typed setter, and unknown ids return false. In the
            // boolean and int cases the value is unboxed, so passing null there throws.
            if (76 == variableId) {
                setEmptyStateUpdatingDataTitle((CharSequence) variable);
            }
            else if (70 == variableId) {
                setEmptyStateDescription((CharSequence) variable);
            }
            else if (71 == variableId) {
                setEmptyStateHeader((CharSequence) variable);
            }
            else if (276 == variableId) {
                setTotalState((DocumentList.TotalState) variable);
            }
            else if (275 == variableId) {
                setTotalLabel((CharSequence) variable);
            }
            else if (277 == variableId) {
                setTotalVisible((boolean) variable);
            }
            else if (233 == variableId) {
                setSorting((DocumentSorting) variable);
            }
            else if (72 == variableId) {
                setEmptyStateImageRes((int) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setEmptyStateUpdatingDataTitle(@Nullable CharSequence EmptyStateUpdatingDataTitle) {
        // Setter bits: 0x4 updating-data title, 0x8 description, 0x10 header, 0x20 total state,
        // 0x40 total label, 0x80 total visible. 0x400 is full refresh.
        this.mEmptyStateUpdatingDataTitle = EmptyStateUpdatingDataTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setEmptyStateDescription(@Nullable CharSequence EmptyStateDescription) {
        this.mEmptyStateDescription = EmptyStateDescription;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setEmptyStateHeader(@Nullable CharSequence EmptyStateHeader) {
        this.mEmptyStateHeader = EmptyStateHeader;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setTotalState(@Nullable DocumentList.TotalState TotalState) {
        this.mTotalState = TotalState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(276);
        super.requestRebind();
    }
    /**
     * Same store, mark, notify and rebind sequence as the other setters, using bit 0x40 and
     * property 275.
     */
    public void setTotalLabel(@Nullable CharSequence TotalLabel) {
        this.mTotalLabel = TotalLabel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }
    @Override
    public void setTotalVisible(boolean TotalVisible) {
        this.mTotalVisible = TotalVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }
    public void setSorting(@Nullable DocumentSorting Sorting) {
        this.mSorting = Sorting;
    }
    public void setEmptyStateImageRes(int EmptyStateImageRes) {
        this.mEmptyStateImageRes = EmptyStateImageRes;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setter that runs during the update
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence emptyStateUpdatingDataTitle = mEmptyStateUpdatingDataTitle;
        java.lang.CharSequence emptyStateDescription = mEmptyStateDescription;
        java.lang.CharSequence emptyStateHeader = mEmptyStateHeader;
        DocumentList.TotalState totalState = mTotalState;
        java.lang.CharSequence totalLabel = mTotalLabel;
        java.lang.CharSequence totalValue = null;
        boolean totalVisible = mTotalVisible;
        boolean totalStateIsLoading = false;
        boolean totalStateIsNotLoading = false;
        long totalTotalAmount = 0;
        boolean viewTotalLabeltotalValueLabelJavaLangStringMTotalLabelViewTotalLabelString = false;
        java.lang.CharSequence viewTotalLabel = null;
        java.util.Currency totalTotalCurrency = null;

        // Mask 0x460 is total state, total label or full refresh; 0x420 is total state or full
        // refresh. The amount, currency and label are recomputed together because the cell takes
        // its label and value in one call. A null total state gives amount 0 and currency null,
        // which are passed as they are to displayTextAsMoney.
        if ((dirtyFlags & 0x460L) != 0) {

            if ((dirtyFlags & 0x420L) != 0) {

                    // read totalState != null ? totalState.isLoading : false
                    totalStateIsLoading = ((totalState != null) ? (totalState.isLoading()) : false);
                    // read !totalState.isLoading
                    totalStateIsNotLoading = !totalStateIsLoading;
            }

                // read totalState != null ? totalState.totalAmount : 0L
                totalTotalAmount = ((totalState != null) ? (totalState.getTotalAmount()) : 0);
                // read totalState != null ? totalState.totalCurrency : null
                totalTotalCurrency = ((totalState != null) ? (totalState.getTotalCurrency()) : null);
                // read totalLabel == null
                viewTotalLabeltotalValueLabelJavaLangStringMTotalLabelViewTotalLabelString = (totalLabel == null);
                if((dirtyFlags & 0x460L) != 0) {
                    if(viewTotalLabeltotalValueLabelJavaLangStringMTotalLabelViewTotalLabelString) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read MoneyExtKt.displayTextAsMoney(totalState != null ? totalState.totalAmount : 0L, totalState != null ? totalState.totalCurrency : null)
                totalValue = com.evmemex.datastore.model.MoneyExtKt.displayTextAsMoney(totalTotalAmount, totalTotalCurrency);
        }
        // A null label falls back to the generic total string from resources. Example:
        // setTotalLabel(null) sets 0x40, so the label resolves to that string and the amount is
        // reformatted. The loading visibility stays as it was, because 0x40 & 0x420 is zero.
        if ((dirtyFlags & 0x460L) != 0) {

                // read totalLabel == null ? @string/list_generic_total : totalLabel
                viewTotalLabel = ((viewTotalLabeltotalValueLabelJavaLangStringMTotalLabelViewTotalLabelString) ? (mboundView2.getResources().getString(com.evmemex.jobs.R.string.list_generic_total)) : (totalLabel));
        }
        // The empty-state image is a fixed drawable, applied only on full refresh.
        if ((dirtyFlags & 0x400L) != 0) {

            this.emptyState.setImageRes(com.evmemex.jobs.R.drawable.ic_pictogram_invoices_empty_state);
        }
        // Each text pairs its own bit with 0x400, so it is reapplied after its setter runs or on a
        // full refresh.
        if ((dirtyFlags & 0x410L) != 0) {

            this.emptyState.setHeader(emptyStateHeader);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.emptyState.setDescription(emptyStateDescription);
        }
        // Exactly one of the cell and the progress bar is visible. A null total state counts as
        // not loading, so the cell shows.
        if ((dirtyFlags & 0x420L) != 0) {

            DatabindingKt.visibleOrGone(this.mboundView2, totalStateIsNotLoading);
            DatabindingKt.visibleOrGone(this.mboundView3, totalStateIsLoading);
        }
        if ((dirtyFlags & 0x460L) != 0) {

            com.evmemex.rebar.ui.legacy.DatabindingUtilsKt.setStaticValueCellData(this.mboundView2, viewTotalLabel, totalValue);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // Shows or hides the whole total container, separately from the loading state.
            DatabindingKt.visibleOrGone(this.totalContainer, totalVisible);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            this.updatingDataState.setTitle(emptyStateUpdatingDataTitle);
        }
        // The included bindings run after their texts were set above, so this pass's values reach
        // their views now.
        executeBindingsOn(emptyState);
        executeBindingsOn(updatingDataState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
