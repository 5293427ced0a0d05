/*
 * Binds an appointment schedule page's view state onto its views: a long formatted date label, the
 * enabled state of the previous and next buttons, and which of the empty-state refresh view or the
 * day page container is shown. setViewState stores the state and raises bit 0x1 of mDirtyFlags,
 * and invalidateAll sets bit 0x2 and also invalidates the included toolbar binding.
 * executeBindings takes and clears the flags under the object lock, then rewrites all five view
 * properties if either bit was set. Pending work in the toolbar include counts as pending here,
 * and the toolbar's bindings run at the end of every pass.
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
 * Shows the selected date, enables the previous and next buttons as the state allows, and swaps
 * the day pages for the empty state when there is nothing to show.
 */
public class PageAppointmentScheduleContainerBindingImpl extends PageAppointmentScheduleContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots are mapped from the layout: the root at 0, the toolbar include at 6 and the
        // create button at 7, with the other bound views in slots 1 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar layout is included directly under the root view, in slot 0, and its binding
        // lands in slot 6.
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {6},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The create button carries no binding expression, so it is found by its id and placed in
        // slot 7.
        sViewsWithIds.put(R.id.create, 7);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView6;

    public PageAppointmentScheduleContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into eight slots before handing the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PageAppointmentScheduleContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five views are passed in the super constructor's parameter order, which differs from
        // slot order; each cast must match the layout's view type or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Each captured bound view has its tag cleared, removing the marker that mapBindings used
        // to find it.
        this.mboundView0.setTag(null);
        this.previous.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.next.setTag(null);
        this.subpageContainer.setTag(null);
        this.emptyRefresh.setTag(null);
        this.mboundView6 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[6];
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        // The first full pass is scheduled here, so the views show the null-state values until
        // setViewState is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: a full invalidate replaces any pending bits with
            // 0x2, which executeBindings handles like a state change.
            mDirtyFlags = 0x2L;
        }
        this.mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewState also reports through notifyPropertyChanged is accepted;
        // any other id leaves the binding untouched and returns false.
        if (291 == variableId) {
            setViewState((com.evmemex.trackedtime.appointment.AppointmentSchedulePage.ViewState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.evmemex.trackedtime.appointment.AppointmentSchedulePage.ViewState ViewState) {
        this.mViewState = ViewState;
        // The lock pairs with the snapshot in executeBindings, so a bit raised while a pass is
        // running survives into the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(291);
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
        com.evmemex.trackedtime.appointment.AppointmentSchedulePage.ViewState viewState = mViewState;
        // The 0x3 mask covers both bits. For example, after setViewState alone the flags are 0x1,
        // and 0x1 & 0x3 is nonzero, so every view below is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null state the label text is null; otherwise the selected date's time value
            // is formatted in the default locale's long date style.
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, viewState != null ? java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG).format(viewState.getSelectedDate().getTime()) : null);
            this.previous.setEnabled(viewState != null && viewState.getHasPrevious());
            this.next.setEnabled(viewState != null && viewState.getHasNext());
            // The two visibility calls are complementary when the state is non-null; with a null
            // state the empty view is gone and the day page container stays visible.
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.emptyRefresh, viewState != null && viewState.isEmpty());
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.subpageContainer, viewState == null || !viewState.isEmpty());
        }
        // The toolbar include binds after this binding's own views on every pass, even when none
        // of this binding's bits was set.
        executeBindingsOn(this.mboundView6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
