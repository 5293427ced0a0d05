/*
 * Binds the review-request client page: a coordinator root with a toolbar include and an
 * empty-state include, plus three views reached only by id. When the 0x2 bit set by invalidateAll
 * is present, a pass fills the empty state with a description, a header and a pictogram drawable,
 * then runs both includes. There are no variables, so after the first pass further work comes only
 * from another invalidateAll or from the includes' own changes.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageRequestReviewClientBindingImpl extends PageRequestReviewClientBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 and 2 the toolbar and empty-state includes inside it, and 3
        // to 5 the swipe refresh, information text and list found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar", "include_empty_state_new"},
            new int[] {1, 2},
            new int[] {R.layout.include_toolbar, R.layout.include_empty_state_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.information_text, 4);
        sViewsWithIds.put(R.id.list, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView01;

    public PageRequestReviewClientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageRequestReviewClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field; the casts pass slots 2, 4, 5 and 3 in the base constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (com.evmemex.app.databinding.IncludeEmptyStateNewBinding) bindings[2]
            , (com.evmemex.rebar.ui.components.message.ActionAlert) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        setContainedBinding(this.clientsEmptyState);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // The first pass pushes the empty-state texts and image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        clientsEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (clientsEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; every id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a later invalidateAll sets a fresh bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The strings are read from resources each time the bit is set, so a pass after
        // invalidateAll loads them again.
        if ((dirtyFlags & 0x2L) != 0) {
                this.clientsEmptyState.setDescription(getRoot().getResources().getString(R.string.request_review_no_client_description));
                this.clientsEmptyState.setHeader(getRoot().getResources().getString(R.string.request_review_no_client_title));
                // The drawable id comes from com.evmemex.network.R, not from the R imported here.
                this.clientsEmptyState.setImageRes(com.evmemex.network.R.drawable.ic_pictogram_clients_empty_state);
        }
        executeBindingsOn(mboundView01);
        executeBindingsOn(clientsEmptyState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never marks anything dirty.
        return false;
    }
}
