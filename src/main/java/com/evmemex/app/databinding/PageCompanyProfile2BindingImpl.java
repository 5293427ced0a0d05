/*
 * Binds the company profile page with two includes: the toolbar and the empty state. The layout
 * declares no variables, so each method just passes invalidation, pending checks and execution on
 * to both child bindings under a single dirty bit. Views are located once by mapBindings and
 * handed to the base class, which exposes them.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

/**
 * No variables; the page renders its state into the views and the empty state include.
 */
public class PageCompanyProfile2BindingImpl extends PageCompanyProfile2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 toolbar include, 2 empty-state include, then tabs, refresh
        // layout, settings list and footer button in slots 3 to 6, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar", "include_empty_state_new"},
            new int[] {1, 2},
            new int[] {R.layout.include_toolbar, R.layout.include_empty_state_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.review_swipe_refresh, 4);
        sViewsWithIds.put(R.id.settings_list, 5);
        sViewsWithIds.put(R.id.footer_button, 6);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView1;

    public PageCompanyProfile2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the seven-slot array that the private constructor casts and
        // distributes by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PageCompanyProfile2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes follow the table in the static block, for example the footer button comes
        // from slot 6 and the tabs from slot 3.
        super(bindingComponent, root, 0
            , (com.evmemex.app.databinding.IncludeEmptyStateNewBinding) bindings[2]
            , (com.evmemex.rebar.ui.components.buttons.EmphasisSmallButton) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.evmemex.widget.I2GTabLayout) bindings[3]
            );
        // emptyState is read only after super has assigned it, which is why it is registered after
        // the super call.
        setContainedBinding(this.emptyState);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[1];
        // The toolbar is kept privately since the base class does not expose it.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the invalidate bit remains, replacing the all-ones starting value.
            mDirtyFlags = 0x1L;
        }
        // Both includes are invalidated too, so a full refresh reaches their views as well.
        this.mboundView1.invalidateAll();
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock, then each child, so the method returns
            // true as soon as any part has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist, so every id returns false.
        variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass clears the flags before it binds, so a change during the pass is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView1);
        // The empty state is executed after the toolbar in the same pass.
        executeBindingsOn(this.emptyState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
