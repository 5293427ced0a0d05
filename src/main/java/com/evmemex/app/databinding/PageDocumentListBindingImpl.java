/*
 * Binds the document-list page: it maps the inflated layout into numbered slots, keeps a bit mask
 * of which bindable values changed, and on each bind pass pushes only the affected values into
 * views and nested include bindings. Setters store a value, set its bit and request a rebind.
 * invalidateAll sets a single bit that every mask in executeBindings tests, so the first pass
 * updates everything. hasPendingBindings and the rebind steps also cover the six nested bindings.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PageDocumentListBindingImpl extends PageDocumentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root layout maps into 19 slots; setIncludes(0, ...) places five includes of the
        // outer container at slots 6 to 10, and setIncludes(1, ...) places the sort row inside the
        // app bar at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"include_empty_state_new", "include_empty_tab_state", "include_empty_tab_state_2", "include_search_empty_state", "include_empty_state_updating_data"},
            new int[] {6, 7, 8, 9, 10},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_empty_state_new, com.evmemex.invoice2goplus.R.layout.include_empty_tab_state, com.evmemex.invoice2goplus.R.layout.include_empty_tab_state_2, com.evmemex.invoice2goplus.R.layout.include_search_empty_state, com.evmemex.invoice2goplus.R.layout.include_empty_state_updating_data});
        sIncludes.setIncludes(1, 
            new String[] {"include_sort_filter_row"},
            new int[] {5},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_sort_filter_row});
        // Views located by id rather than by binding tag land in slots 11 to 18; the constructor
        // reads them back from those slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.tabs, 11);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.banner_alert_item, 12);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.loading_state, 13);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.swipe_refresh, 14);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.list, 15);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.compose_empty_state, 16);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.total_container, 17);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.create, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView4;

    /**
     * mapBindings walks the root view once and fills a 19-entry array that the private constructor
     * then unpacks by slot number.
     */
    public PageDocumentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PageDocumentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is handed to ViewDataBinding as the local field count; the casts must match the
        // slot layout built in the static block, e.g. slot 2 is loadingPagination and slot 3 is
        // totalLabelValue.
        super(bindingComponent, root, 6
            , (com.evmemex.rebar.ui.components.message.ActionAlert) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (com.evmemex.app.databinding.IncludeEmptyStateNewBinding) bindings[6]
            , (com.evmemex.app.databinding.IncludeEmptyTabStateBinding) bindings[7]
            , (com.evmemex.app.databinding.IncludeEmptyTabState2Binding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[13]
            , (com.evmemex.app.databinding.IncludeSearchEmptyStateBinding) bindings[9]
            , (com.evmemex.app.databinding.IncludeSortFilterRowBinding) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (com.evmemex.widget.I2GTabLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (com.evmemex.rebar.ui.components.cells.StaticLabelValueBold) bindings[3]
            , (com.evmemex.app.databinding.IncludeEmptyStateUpdatingDataBinding) bindings[10]
            );
        // Dirty flags start fully set, but invalidateAll at the end of the constructor replaces
        // them with the single full-rebind bit.
        this.mDirtyFlags = -1;
        // Links each nested binding to this one so they share lifecycle and rebind scheduling.
        setContainedBinding(this.emptyState);
        setContainedBinding(this.emptyTabState);
        setContainedBinding(this.emptyTabState2);
        // Clears the tag the layout used to mark the view for mapping, once the view is held in a
        // field.
        this.loadingPagination.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.searchEmptyState);
        setContainedBinding(this.sortContainer);
        this.totalLabelValue.setTag(null);
        setContainedBinding(this.updatingDataState);
        setRootTag(root);
        // Schedules the first complete bind, since no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR'd: 0x8000 alone suffices because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x8000L;
        }
        // Nested bindings are invalidated too, so a full rebind also redraws every included
        // layout.
        sortContainer.invalidateAll();
        emptyState.invalidateAll();
        emptyTabState.invalidateAll();
        emptyTabState2.invalidateAll();
        searchEmptyState.invalidateAll();
        updatingDataState.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any nested one is dirty; the checks stop at the
     * first dirty one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sortContainer.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (emptyTabState.hasPendingBindings()) {
            return true;
        }
        if (emptyTabState2.hasPendingBindings()) {
            return true;
        }
        if (searchEmptyState.hasPendingBindings()) {
            return true;
        }
        if (updatingDataState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Maps a numeric variable id to its typed setter and returns false for an id this layout does
     * not declare. A value of the wrong type throws ClassCastException. For the two int image
     * setters, a null value throws NullPointerException when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setEmptyStateUpdatingDataTitle((java.lang.CharSequence) variable);
        }
        else if (70 == variableId) {
            setEmptyStateDescription((java.lang.CharSequence) variable);
        }
        else if (71 == variableId) {
            setEmptyStateHeader((java.lang.CharSequence) variable);
        }
        else if (276 == variableId) {
            setTotalState((com.evmemex.document.DocumentList.TotalState) variable);
        }
        else if (75 == variableId) {
            setEmptyStateTabImageRes((int) variable);
        }
        else if (233 == variableId) {
            setSorting((com.evmemex.datastore.model.DocumentSorting) variable);
        }
        else if (73 == variableId) {
            setEmptyStateTabDescription((java.lang.CharSequence) variable);
        }
        else if (72 == variableId) {
            setEmptyStateImageRes((int) variable);
        }
        else if (74 == variableId) {
            setEmptyStateTabHeader((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern: store the value, OR in its own dirty bit under the lock,
     * notify observers with the same id setVariable matches, then request a rebind. Bits: 0x40
     * updating title, 0x80 description, 0x100 header, 0x200 total state, 0x400 tab image, 0x800
     * sorting, 0x1000 tab description, 0x2000 image, 0x4000 tab header.
     */
    @Override
    public void setEmptyStateUpdatingDataTitle(@Nullable java.lang.CharSequence EmptyStateUpdatingDataTitle) {
        this.mEmptyStateUpdatingDataTitle = EmptyStateUpdatingDataTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setEmptyStateDescription(@Nullable java.lang.CharSequence EmptyStateDescription) {
        this.mEmptyStateDescription = EmptyStateDescription;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setEmptyStateHeader(@Nullable java.lang.CharSequence EmptyStateHeader) {
        this.mEmptyStateHeader = EmptyStateHeader;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setTotalState(@Nullable com.evmemex.document.DocumentList.TotalState TotalState) {
        this.mTotalState = TotalState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(276);
        super.requestRebind();
    }
    @Override
    public void setEmptyStateTabImageRes(int EmptyStateTabImageRes) {
        this.mEmptyStateTabImageRes = EmptyStateTabImageRes;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setSorting(@Nullable com.evmemex.datastore.model.DocumentSorting Sorting) {
        this.mSorting = Sorting;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    @Override
    public void setEmptyStateTabDescription(@Nullable java.lang.CharSequence EmptyStateTabDescription) {
        this.mEmptyStateTabDescription = EmptyStateTabDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setEmptyStateImageRes(int EmptyStateImageRes) {
        this.mEmptyStateImageRes = EmptyStateImageRes;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setEmptyStateTabHeader(@Nullable java.lang.CharSequence EmptyStateTabHeader) {
        this.mEmptyStateTabHeader = EmptyStateTabHeader;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the bind pass; only branches whose mask shares a bit with the captured flags touch a
     * view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during this pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass uses one consistent set of values.
        java.lang.CharSequence emptyStateUpdatingDataTitle = mEmptyStateUpdatingDataTitle;
        java.lang.CharSequence emptyStateDescription = mEmptyStateDescription;
        java.lang.CharSequence emptyStateHeader = mEmptyStateHeader;
        com.evmemex.document.DocumentList.TotalState totalState = mTotalState;
        int emptyStateTabImageRes = mEmptyStateTabImageRes;
        com.evmemex.datastore.model.DocumentSorting sorting = mSorting;
        java.lang.CharSequence emptyStateTabDescription = mEmptyStateTabDescription;
        int emptyStateImageRes = mEmptyStateImageRes;
        java.lang.CharSequence emptyStateTabHeader = mEmptyStateTabHeader;
        int totalStateShowLoadingViewVisibilityViewVISIBLEViewGONE = 0;
        int totalStateShowTotalLabelViewVISIBLEViewGONE = 0;
        java.lang.CharSequence sortingListTotalLabel = null;
        long totalStateTotalAmountLong0 = 0;
        boolean totalStateIsLoading = false;
        java.lang.String totalStateTotalAmountDisplayTextAsMoneyTotalStateTotalAmountTotalStateTotalCurrency = null;
        java.util.Currency totalStateTotalCurrency = null;
        java.lang.CharSequence sortingSortingLabel = null;

        // Runs when total state (0x200), sorting (0x800) or a full rebind (0x8000) is pending,
        // because the total cell needs both the sorting label and the formatted amount.
        if ((dirtyFlags & 0x8a00L) != 0) {


                // With no total state the amount stays 0 and the currency null, and both are still
                // passed to the money formatter.
                if (totalState != null) {
                    // read totalState.totalAmount
                    totalStateTotalAmountLong0 = totalState.getTotalAmount();
                    // read totalState.totalCurrency
                    totalStateTotalCurrency = totalState.getTotalCurrency();
                }


                // read SortingExtKt.getListTotalLabel(sorting)
                sortingListTotalLabel = com.evmemex.utils.SortingExtKt.getListTotalLabel(sorting);
                // read MoneyExtKt.displayTextAsMoney(totalState.getTotalAmount(), totalState.getTotalCurrency())
                totalStateTotalAmountDisplayTextAsMoneyTotalStateTotalAmountTotalStateTotalCurrency = com.evmemex.datastore.model.MoneyExtKt.displayTextAsMoney(totalStateTotalAmountLong0, totalStateTotalCurrency);

            // Only a total-state change or full rebind recomputes loading visibility; a null total
            // state counts as not loading.
            if ((dirtyFlags & 0x8200L) != 0) {
                if (totalState != null) {
                    // read totalState.isLoading()
                    totalStateIsLoading = totalState.isLoading();
                }
                if((dirtyFlags & 0x8200L) != 0) {
                    if(totalStateIsLoading) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read totalState.isLoading() ? View.VISIBLE : View.GONE
                totalStateShowLoadingViewVisibilityViewVISIBLEViewGONE = ((totalStateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read totalState.isLoading() ? View.GONE : View.VISIBLE
                totalStateShowTotalLabelViewVISIBLEViewGONE = ((totalStateIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The sort row label depends on sorting alone, so a total-state change does not
            // recompute it.
            if ((dirtyFlags & 0x8800L) != 0) {

                    // read SortingExtKt.getSortingLabel(sorting)
                    sortingSortingLabel = com.evmemex.utils.SortingExtKt.getSortingLabel(sorting);
            }
        }

        // Each view update runs only when its own bit or the full-rebind bit is set. For example,
        // setEmptyStateImageRes sets 0x2000, which matches only the 0xa000 mask, so only
        // emptyState.setImageRes runs.
        if ((dirtyFlags & 0x8080L) != 0) {

            this.emptyState.setDescription(emptyStateDescription);
        }
        if ((dirtyFlags & 0x8100L) != 0) {

            this.emptyState.setHeader(emptyStateHeader);
        }
        if ((dirtyFlags & 0xa000L) != 0) {

            this.emptyState.setImageRes(emptyStateImageRes);
        }
        // The tab-specific empty-state values feed emptyTabState2; emptyTabState and
        // searchEmptyState receive no variables from this binding and are only rebound below.
        if ((dirtyFlags & 0x9000L) != 0) {

            this.emptyTabState2.setDescription(emptyStateTabDescription);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            this.emptyTabState2.setHeader(emptyStateTabHeader);
        }
        if ((dirtyFlags & 0x8400L) != 0) {

            this.emptyTabState2.setImageRes(emptyStateTabImageRes);
        }
        // No variable feeds this call, so it runs only on a full rebind, with the flag fixed at
        // true.
        if ((dirtyFlags & 0x8000L) != 0) {

            com.evmemex.widget.DatabindingKt.removeIndeterminatePadding(this.loadingPagination, true);
        }
        // Applies the pair of opposite visibilities worked out above for the progress bar and the
        // total cell.
        if ((dirtyFlags & 0x8200L) != 0) {

            this.mboundView4.setVisibility(totalStateShowLoadingViewVisibilityViewVISIBLEViewGONE);
            this.totalLabelValue.setVisibility(totalStateShowTotalLabelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8800L) != 0) {

            this.sortContainer.setLabel(sortingSortingLabel);
        }
        // Label and formatted amount are always set together, so a change to either sorting or
        // total state rewrites the whole cell.
        if ((dirtyFlags & 0x8a00L) != 0) {

            com.evmemex.rebar.ui.legacy.DatabindingUtilsKt.setStaticValueCellData(this.totalLabelValue, sortingListTotalLabel, totalStateTotalAmountDisplayTextAsMoneyTotalStateTotalAmountTotalStateTotalCurrency);
        }
        if ((dirtyFlags & 0x8040L) != 0) {

            this.updatingDataState.setTitle(emptyStateUpdatingDataTitle);
        }
        // Nested bindings execute after their variables were pushed above, so they render the new
        // values in this same pass.
        executeBindingsOn(sortContainer);
        executeBindingsOn(emptyState);
        executeBindingsOn(emptyTabState);
        executeBindingsOn(emptyTabState2);
        executeBindingsOn(searchEmptyState);
        executeBindingsOn(updatingDataState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
