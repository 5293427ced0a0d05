/*
 * Binds the reports dashboard page from the single showError flag. setShowError stores the flag,
 * sets its dirty bit, notifies listeners and schedules a rebind. executeBindings then reads and
 * clears the bits. When the flag bit or the full-rebind bit is set, it updates the visibility of
 * the error text and the dashboard. In every pass it rebinds the included toolbar.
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
 * showError swaps the dashboard for the error message.
 */
public class PageReportDashboardBindingImpl extends PageReportDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots are: root 0, dashboard 1, error text 2, toolbar include 3, and the refresh
        // layout and scroll view at 4 and 5, both found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {3},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView3;

    public PageReportDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PageReportDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: dashboard, then scroll view, then
        // refresh layout.
        super(bindingComponent, root, 0
            , (com.evmemex.reports.ReportsDashboardContainer) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dashboard.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full rebind is marked with bit 0x2, and the 0x3 mask in executeBindings includes
            // it. So the visibility is set on the first pass, using false, even if setShowError is
            // never called.
            mDirtyFlags = 0x2L;
        }
        this.mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (434 == variableId) {
            // The value is unboxed, so it must be a non-null Boolean. Other ids return false.
            setShowError((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowError(boolean ShowError) {
        this.mShowError = ShowError;
        // The bit is set under the lock, so it cannot be lost while executeBindings reads and
        // clears the flags on another thread.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(434);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showError = mShowError;
        if ((dirtyFlags & 0x3L) != 0) {
            // The text and the dashboard always receive opposite values. For example,
            // setShowError(true) sets the flags to 0x1, 0x1 & 0x3 is non-zero, and visibleOrGone
            // gets true for the text and false for the dashboard.
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.mboundView2, showError);
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.dashboard, !showError);
        }
        executeBindingsOn(this.mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showError
        flag 1 (0x2L): null
    flag mapping end*/
}
