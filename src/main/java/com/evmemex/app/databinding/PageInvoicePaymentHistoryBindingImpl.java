/*
 * Binds the invoice payment-history page layout: a coordinator root holding an included toolbar, a
 * swipe-to-refresh container, a list and a floating button. The public constructor has mapBindings
 * walk the inflated view tree once into a five-slot array. The private constructor then hands the
 * indexed views to the base class as typed fields. The page declares no bound variables, so a
 * rebind only clears its dirty flag and forwards the pass to the toolbar binding, which is also
 * checked when asking whether work is pending.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageInvoicePaymentHistoryBindingImpl extends PageInvoicePaymentHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: index 0 is the root, index 1 receives the toolbar binding included under
        // root position 0, and 2 to 4 are filled from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        // Views that have ids but no binding expressions are located by id; the mapped value is
        // their slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.create, 4);
    }
    // views
    @NonNull
    private final IncludeToolbarBinding mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;

    public PageInvoicePaymentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageInvoicePaymentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Slot 1 holds the toolbar's binding object rather than a view, because it came from the
        // include entry.
        this.mboundView0 = (IncludeToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the marker tag that mapBindings read when locating this view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit set here; any nonzero value makes hasPendingBindings
                // report true.
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so a full rebind of the page also refreshes the included
        // layout.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work for the page.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The page has no expressions of its own, so the flag is just cleared; the toolbar
            // then runs its own pending bindings in the same pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
