/*
 * Concrete data binding for page_notifications. mapBindings fills five slots with the root, two
 * included layouts and two views that have IDs. A single dirty bit drives executeBindings, which
 * writes fixed empty-state strings and then flushes both included bindings. invalidateAll and
 * hasPendingBindings apply to this binding and to its two includes together.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PageNotificationsBindingImpl extends PageNotificationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 4 cover the whole layout: 0 is the root, 1 and 2 are the toolbar and
        // empty-state includes placed under root index 0, and 3 and 4 are swipe_refresh and list.
        // The value 5 must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_temp_rebar", "include_empty_state_new"},
            new int[] {1, 2},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_toolbar_temp_rebar,
                com.evmemex.invoice2goplus.R.layout.include_empty_state_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.swipe_refresh, 3);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.list, 4);
    }
    @NonNull
    private final IncludeToolbarTempRebarBinding mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;

    public PageNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Each cast picks its slot from the table above, for
        // example bindings[2] for the empty-state include.
        super(bindingComponent, root, 1
            , (IncludeEmptyStateNewBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Registering the includes as contained bindings links them to this binding's lifecycle.
        setContainedBinding(this.emptyState);
        this.mboundView0 = (IncludeToolbarTempRebarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag on the root CoordinatorLayout once the mapping has been done.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the empty-state text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests, so this schedules the
                // empty-state text again.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending when this binding's own flags are set, or when either include
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding has no variables: every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // rebuild sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags start as all ones, so this bit is set on the first pass as well as after each
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

                this.emptyState.setHeader(getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.notifications_empty_state_header));
                this.emptyState.setDescription(getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.notifications_empty_state_description));
        }
        // Included bindings run after the header and description have been pushed into emptyState.
        executeBindingsOn(mboundView0);
        executeBindingsOn(emptyState);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never asks for a rebind.
        return false;
    }
}
