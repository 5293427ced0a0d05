/*
 * Binds the tracked-time list page layout to two variables, a total state and a sorting choice,
 * and pushes values derived from them into its views and five included layouts. Each setter stores
 * its value, sets its own bit in mDirtyFlags (0x20 for the total state, 0x40 for sorting),
 * notifies observers and requests a rebind. executeBindings then takes and clears those bits and
 * updates only the views whose masks match. invalidateAll sets bit 0x80, which every mask
 * includes, so it refreshes every view and also runs the setup of fixed strings and images. The
 * included bindings are invalidated, checked for pending work and executed along with this one.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.datastore.model.Time;
import com.evmemex.trackedtime.TrackedTimeList;
import com.evmemex.widget.DatabindingKt;

public class PageTrackedTimeListBindingImpl extends PageTrackedTimeListBinding  {

    /**
     * Describes which included layouts sit under which parent slot: the four empty-state layouts
     * are children of slot 0, the root, and fill slots 6 to 9, while the sort/filter row sits
     * under slot 1 and fills slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 16 of the 17-slot bindings array, so mapBindings puts those
     * views at the fixed indexes that the constructor casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"include_empty_state_new", "include_empty_tab_state", "include_search_empty_state", "include_empty_state_updating_data"},
            new int[] {6, 7, 8, 9},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_empty_state_new, com.evmemex.invoice2goplus.R.layout.include_empty_tab_state,
                com.evmemex.invoice2goplus.R.layout.include_search_empty_state, com.evmemex.invoice2goplus.R.layout.include_empty_state_updating_data});
        sIncludes.setIncludes(1, 
            new String[] {"include_sort_filter_row"},
            new int[] {5},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_sort_filter_row});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.tabs, 10);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.loading_state, 11);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.swipe_refresh, 12);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.list, 13);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.total_container, 14);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.create, 15);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.create_sheet, 16);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView4;
        /**
         * App bar at slot 1, the parent under which the sort/filter row is included.
         */
        @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
        /**
         * Total cell at slot 3. It is visible while the total state is not loading, and the
         * progress bar at slot 4 takes its place during loading.
         */
        @NonNull
    private final com.evmemex.rebar.ui.components.cells.StaticLabelValueBold mboundView3;

    /**
     * mapBindings walks the root view into a 17-slot array using the include and id tables, and
     * the private constructor casts each slot to its view type.
     */
    public PageTrackedTimeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PageTrackedTimeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the shared views to the base class by slot. The slot numbers must agree with
        // sIncludes and sViewsWithIds, or a cast fails or picks the wrong view.
        super(bindingComponent, root, 5
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[11]
            , (com.evmemex.app.databinding.IncludeEmptyStateNewBinding) bindings[6]
            , (com.evmemex.app.databinding.IncludeSearchEmptyStateBinding) bindings[8]
            , (com.evmemex.app.databinding.IncludeSortFilterRowBinding) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (com.evmemex.app.databinding.IncludeEmptyTabStateBinding) bindings[7]
            , (com.evmemex.widget.I2GTabLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (com.evmemex.app.databinding.IncludeEmptyStateUpdatingDataBinding) bindings[9]
            );
        // Clears the binding tags on the views this class now holds directly.
        this.container.setTag(null);
        this.loadingPagination.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.evmemex.rebar.ui.components.cells.StaticLabelValueBold) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        // Registers each included binding as contained by this one, making this binding their
        // parent.
        setContainedBinding(this.pageEmptyView);
        setContainedBinding(this.searchEmptyState);
        setContainedBinding(this.sortContainer);
        setContainedBinding(this.tabEmptyState);
        setContainedBinding(this.updatingDataState);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings applies every value, including
        // the fixed strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them. 0x80 alone selects every block in
        // executeBindings, because each mask includes it.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included layouts keep their own dirty flags, so they must be invalidated separately.
        sortContainer.invalidateAll();
        pageEmptyView.invalidateAll();
        tabEmptyState.invalidateAll();
        searchEmptyState.invalidateAll();
        updatingDataState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any included one has dirty bits. The lock guards
        // mDirtyFlags against setters running at the same time.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sortContainer.hasPendingBindings()) {
            return true;
        }
        if (pageEmptyView.hasPendingBindings()) {
            return true;
        }
        if (tabEmptyState.hasPendingBindings()) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable by id to its typed setter. Unknown ids return false so the
        // caller can tell the variable does not belong to this layout, and a value of the wrong
        // type for a known id fails at the cast.
        if (276 == variableId) {
            setTotalState((TrackedTimeList.TotalState) variable);
        }
        else if (233 == variableId) {
            setSorting((Time.Sorting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotalState(@Nullable TrackedTimeList.TotalState TotalState) {
        // The field is written before the dirty bit and the rebind request, so the next
        // executeBindings reads this value.
        this.mTotalState = TotalState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of property 276 on this binding, then schedules the view update.
        notifyPropertyChanged(276);
        super.requestRebind();
    }
    @Override
    public void setSorting(@Nullable Time.Sorting Sorting) {
        // Same sequence as setTotalState, using bit 0x40 and property 233.
        this.mSorting = Sorting;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(233);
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
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs during the view
        // updates then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackedTimeList.TotalState totalState = mTotalState;
        Time.Sorting sorting = mSorting;
        int totalPropsTotalStateIsLoadingViewVISIBLEViewGONE = 0;
        int totalPropsTotalStateIsLoadingViewGONEViewVISIBLE = 0;
        boolean totalPropsTotalStateIsLoading = false;
        java.lang.CharSequence labelValueLabel = null;
        long totalPropsTotalStateTotalDuration = 0;
        java.lang.CharSequence totalValue = null;
        java.lang.CharSequence labelValueSort = null;

        // Masks: 0xe0 is total state, sorting or full refresh; 0xa0 is total state or full
        // refresh; 0xc0 is sorting or full refresh. Example: after only setSorting the flags are
        // 0x40, so the total label, the duration text and the sort label are recomputed, but the
        // loading visibility is left as it was because 0x40 & 0xa0 is zero.
        if ((dirtyFlags & 0xe0L) != 0) {


            if ((dirtyFlags & 0xa0L) != 0) {

                    // read totalState != null ? totalState.isLoading : false
                    totalPropsTotalStateIsLoading = ((totalState != null) ? (totalState.isLoading()) : false);
                if((dirtyFlags & 0xa0L) != 0) {
                    if(totalPropsTotalStateIsLoading) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read totalState.isLoading ? View.VISIBLE : View.GONE
                    totalPropsTotalStateIsLoadingViewVISIBLEViewGONE = ((totalPropsTotalStateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read totalState.isLoading ? View.GONE : View.VISIBLE
                    totalPropsTotalStateIsLoadingViewGONEViewVISIBLE = ((totalPropsTotalStateIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                // read totalState != null ? totalState.totalDuration : 0L
                totalPropsTotalStateTotalDuration = ((totalState != null) ? (totalState.getTotalDuration()) : 0);
                // read SortingExtKt.getTotalLabel(sorting)
                labelValueLabel = com.evmemex.utils.SortingExtKt.getTotalLabel(sorting);
                // read TimeExtKt.formatTimeEntryDuration(totalState != null ? totalState.totalDuration : 0L, false)
                totalValue = com.evmemex.trackedtime.TimeExtKt.formatTimeEntryDuration(totalPropsTotalStateTotalDuration, false);

            if ((dirtyFlags & 0xc0L) != 0) {

                    // read SortingExtKt.getSortingLabel(sorting)
                    labelValueSort = com.evmemex.utils.SortingExtKt.getSortingLabel(sorting);
            }
        }
        // Runs only on full refresh. The loading padding, the empty state's texts and image, and
        // the updating-data title come from resources and do not depend on the variables.
        if ((dirtyFlags & 0x80L) != 0) {

            DatabindingKt.removeIndeterminatePadding(this.loadingPagination, true);
            this.pageEmptyView.setDescription(getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.time_tracking_list_empty_state_description));
            this.pageEmptyView.setHeader(getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.time_tracking_list_empty_state_title));
            this.pageEmptyView.setImageRes(com.evmemex.jobs.R.drawable.ic_pictogram_timer);
            this.updatingDataState.setTitle(getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.tracked_times_empty_state_updating_data));
        }
        // Exactly one of the two is visible: the cell when not loading, the progress bar when
        // loading. A null total state counts as not loading, so the cell shows.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.mboundView3.setVisibility(totalPropsTotalStateIsLoadingViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(totalPropsTotalStateIsLoadingViewVISIBLEViewGONE);
        }
        // The cell receives its label and value in one call, so a change to either sorting or the
        // total state recomputes both. A null total state gives a duration of 0.
        if ((dirtyFlags & 0xe0L) != 0) {

            com.evmemex.rebar.ui.legacy.DatabindingUtilsKt.setStaticValueCellData(this.mboundView3, labelValueLabel, totalValue);
        }
        // The sort row label follows the sorting variable only.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.sortContainer.setLabel(labelValueSort);
        }
        // The included bindings run after their values were set above, so values set in this pass
        // reach their views now.
        executeBindingsOn(sortContainer);
        executeBindingsOn(pageEmptyView);
        executeBindingsOn(tabEmptyState);
        executeBindingsOn(searchEmptyState);
        executeBindingsOn(updatingDataState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
