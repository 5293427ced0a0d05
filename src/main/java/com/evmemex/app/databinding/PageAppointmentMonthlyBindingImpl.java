/*
 * Binds an appointment page whose CoordinatorLayout root holds a SwipeRefreshLayout plus a list
 * and an empty-state view. Its one variable, isEmpty, controls the swipe refresh container: true
 * hides it with GONE, false shows it. setIsEmpty sets bit 0x1 and invalidateAll sets bit 0x2, and
 * executeBindings applies the visibility when either is present (mask 0x3).
 */
package com.evmemex.app.databinding;

import android.view.View;

import com.evmemex.invoice2goplus.R;

public class PageAppointmentMonthlyBindingImpl extends PageAppointmentMonthlyBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
        // The list and empty-state views are found by id into slots 2 and 3; the swipe refresh
        // view in slot 1 and the root in slot 0 are found by binding tag.
        sViewsWithIds.put(R.id.empty_state, 3);
    }
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public PageAppointmentMonthlyBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PageAppointmentMonthlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // The swipe refresh view is the only child written by executeBindings, and its binding
        // marker is cleared here.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (148 == variableId) {
            // The cast unboxes to boolean, so passing null for id 148 throws NullPointerException
            // rather than being ignored.
            setIsEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setIsEmpty(true) sets bit 0x1; the next pass sees 0x1 & 0x3 != 0 and sets
     * swipeRefresh to GONE.
     */
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final boolean isEmpty = mIsEmpty;
        int isEmptyGONEVISIBLE = 0;
        // Runs when isEmpty changed or everything was invalidated, so the first pass after
        // construction applies the visibility for the default false value, which is VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read isEmpty ? View.GONE : View.VISIBLE
                    isEmptyGONEVISIBLE = isEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Only the swipe refresh container changes; the list and empty-state views are
                // never touched by this binding.
                this.swipeRefresh.setVisibility(isEmptyGONEVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): null
        flag 2 (0x4L): isEmpty ? View.GONE : View.VISIBLE
        flag 3 (0x8L): isEmpty ? View.GONE : View.VISIBLE
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are bound here.
        return false;
    }
}
