/*
 * Binds the client list page: a coordinator root with an app bar, a sort/filter include, three
 * empty-state includes and several views matched by resource id. setSorting stores the value, sets
 * bit 0x10 and schedules a rebind. invalidateAll sets 0x20 and invalidates all four includes.
 * executeBindings recomputes the sort label when either bit is set. It applies the fixed
 * empty-state texts, the image and the pagination padding only on 0x20, then lets each include
 * apply its own pending values.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Client;
import com.evmemex.invoice2goplus.R;

public class PageClientListBindingImpl extends PageClientListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve slots: 0 is the root, 1 the app bar, 2 the pagination progress bar, 3 to 6 the
    // includes and 7 to 11 the id-matched views. The three state includes sit under slot 0 and the
    // sort row under slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
            new String[] {"include_empty_state_new", "include_search_empty_state", "include_empty_state_updating_data"},
            new int[] {4, 5, 6},
            new int[] {R.layout.include_empty_state_new, R.layout.include_search_empty_state, R.layout.include_empty_state_updating_data});
    sIncludes.setIncludes(1, 
            new String[] {"include_sort_filter_row"},
            new int[] {3},
            new int[] {R.layout.include_sort_filter_row});
    // These views are matched by resource id rather than by binding tag, and mapBindings places
    // them in slots 7 to 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_item, 7);
    sViewsWithIds.put(R.id.loading_state, 8);
    sViewsWithIds.put(R.id.swipe_refresh, 9);
    sViewsWithIds.put(R.id.list, 10);
    sViewsWithIds.put(R.id.create, 11);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  @NonNull
  private final com.google.android.material.appbar.AppBarLayout mboundView1;

  private  long mDirtyFlags = 0xffffffffffffffffL;

  public PageClientListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private PageClientListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The slot indices passed here must line up with sIncludes and sViewsWithIds, or the casts
    // fail at construction.
    super(bindingComponent, root, 4, (com.evmemex.rebar.ui.components.message.ActionAlert) bindings[7], (com.evmemex.app.databinding.IncludeEmptyStateNewBinding) bindings[4], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11], (androidx.recyclerview.widget.RecyclerView) bindings[10], (android.widget.ProgressBar) bindings[2], (android.widget.ProgressBar) bindings[8], (com.evmemex.app.databinding.IncludeSearchEmptyStateBinding) bindings[5], (com.evmemex.app.databinding.IncludeSortFilterRowBinding) bindings[3], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9], (com.evmemex.app.databinding.IncludeEmptyStateUpdatingDataBinding) bindings[6]);
    setContainedBinding(this.clientsEmptyState);
    // Tags are cleared only on views found through binding tags, here the progress bar, root and
    // app bar.
    this.loadingPagination.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.searchEmptyState);
    setContainedBinding(this.sortContainer);
    setContainedBinding(this.updatingDataState);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment to 0x20 marks a full rebind, and 0x20 also satisfies the 0x30 checks, so
      // the sort label is refreshed on that pass too.
      mDirtyFlags = 0x20L;
    }
    sortContainer.invalidateAll();
    clientsEmptyState.invalidateAll();
    searchEmptyState.invalidateAll();
    updatingDataState.invalidateAll();
    requestRebind();
  }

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
    if (clientsEmptyState.hasPendingBindings()) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 233 is the only variable id handled; any other id returns false.
    if (233 == variableId) {
      setSorting((com.evmemex.datastore.model.Client.Sorting) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSorting(@Nullable Client.Sorting Sorting) {
    this.mSorting = Sorting;
    synchronized(this) {
      // Example: after the first pass, setSorting leaves the flags at 0x10. Since 0x10 & 0x30 is
      // non-zero the label updates, while 0x10 & 0x20 is zero, so the fixed texts are not
      // reapplied.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(233);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under one lock, so bits set by a concurrent setter are kept for the
      // next pass.
      mDirtyFlags = 0;
    }
    com.evmemex.datastore.model.Client.Sorting sorting = mSorting;
    java.lang.CharSequence sortingToLabel = null;

    if ((dirtyFlags & 0x30L) != 0) {
      // The label is computed before the static block and applied after it; getSortingLabel
      // receives sorting as it is, including null.
      sortingToLabel = com.evmemex.datastore.model.ClientExtKt.getSortingLabel(sorting);
    }

    if ((dirtyFlags & 0x20L) != 0) {
      this.clientsEmptyState.setImageRes(com.evmemex.network.R.drawable.ic_pictogram_clients_empty_state);
      this.clientsEmptyState.setHeader(getRoot().getResources().getString(R.string.client_list_empty_state_title));
      this.clientsEmptyState.setDescription(getRoot().getResources().getString(R.string.client_list_empty_state_description));
      // The padding helper is called with true once per full rebind, not on sorting-only passes.
      com.evmemex.widget.DatabindingKt.removeIndeterminatePadding(this.loadingPagination, true);
      this.updatingDataState.setTitle(getRoot().getResources().getString(R.string.clients_empty_state_updating_data));
    }

    if ((dirtyFlags & 0x30L) != 0) {
      this.sortContainer.setLabel(sortingToLabel);
    }

    // This runs after setLabel so the sort row picks up the new label in the same pass.
    executeBindingsOn(sortContainer);
    executeBindingsOn(clientsEmptyState);
    executeBindingsOn(searchEmptyState);
    executeBindingsOn(updatingDataState);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
