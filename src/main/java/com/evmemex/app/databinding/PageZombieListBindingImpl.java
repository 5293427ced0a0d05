/*
 * Holds the empty-state header, description and image resource. On each binding pass it forwards
 * whichever of them changed into the included empty-state binding, then runs the header and
 * empty-state bindings. The setters set bits 0x4, 0x8 and 0x10, invalidateAll sets 0x20, and each
 * forward in executeBindings tests its own bit together with 0x20. The root CoordinatorLayout and
 * both includes are wired once in the constructor from the array that mapBindings returns.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evmemex.invoice2goplus.R;

public class PageZombieListBindingImpl extends PageZombieListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Six slots in all: the root at index 0 holds include_toolbar at 1 and
        // include_empty_state_new at 2. The views at 3 to 5 are found by id because no binding
        // expression targets them.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar", "include_empty_state_new"},
            new int[] {1, 2},
            new int[] {R.layout.include_toolbar, R.layout.include_empty_state_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(com.appboy.R.id.action_container, 5);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public PageZombieListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageZombieListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (Toolbar) bindings[5]
            , (IncludeEmptyStateNewBinding) bindings[2]
            , (IncludeToolbarBinding) bindings[1]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            );
        // Both includes become child bindings, which invalidateAll, hasPendingBindings and
        // executeBindings reach through the header and emptyState fields.
        setContainedBinding(this.emptyState);
        setContainedBinding(this.header);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone suffices because every mask in executeBindings contains it; the
                // assignment also replaces the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        header.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; id 72 is unboxed by the (int) cast, so passing null for it
        // throws NullPointerException.
        if (71 == variableId) {
            setEmptyStateHeader((java.lang.CharSequence) variable);
        }
        else if (70 == variableId) {
            setEmptyStateDescription((java.lang.CharSequence) variable);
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
    public void setEmptyStateHeader(@Nullable java.lang.CharSequence EmptyStateHeader) {
        this.mEmptyStateHeader = EmptyStateHeader;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setEmptyStateDescription(@Nullable java.lang.CharSequence EmptyStateDescription) {
        this.mEmptyStateDescription = EmptyStateDescription;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setEmptyStateImageRes(int EmptyStateImageRes) {
        this.mEmptyStateImageRes = EmptyStateImageRes;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence emptyStateHeader = mEmptyStateHeader;
        java.lang.CharSequence emptyStateDescription = mEmptyStateDescription;
        int emptyStateImageRes = mEmptyStateImageRes;

        // Example: after only setEmptyStateHeader the flags are 0x4, so 0x4 & 0x24 is nonzero and
        // only setHeader runs. After invalidateAll, 0x20 matches all three masks.
        if ((dirtyFlags & 0x30L) != 0) {
                this.emptyState.setImageRes(emptyStateImageRes);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                this.emptyState.setHeader(emptyStateHeader);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                this.emptyState.setDescription(emptyStateDescription);
        }
        // These run after the values above are handed to emptyState, so the included binding's
        // pending work is executed in this same pass.
        executeBindingsOn(header);
        executeBindingsOn(emptyState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so changes are picked up only through the setters.
        return false;
    }
}
