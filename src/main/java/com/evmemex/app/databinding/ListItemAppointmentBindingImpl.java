/*
 * Binds one appointment row: a single view state object supplies the title, time subtitle, address
 * line and status lozenge. setViewState sets dirty bit 0x1 and requests a rebind; executeBindings
 * reads every value from the state and writes all four views together, since bit 0x1 and the
 * full-refresh bit 0x2 lead to the same work.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.trackedtime.appointment.AppointmentViewState;
import com.evmemex.widget.DatabindingKt;
import com.evmemex.widget.LozengeViewKt;

public class ListItemAppointmentBindingImpl extends ListItemAppointmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: the root RelativeLayout at slot 0 and four views passed up to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3, 2 and 1 become statusLozenge, subLine, subtitle and title in the superclass
        // constructor's order.
        super(bindingComponent, root, 0
            , (com.evmemex.widget.LozengeView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusLozenge.setTag(null);
        this.subLine.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with the full-refresh bit 0x2, which makes the next
                // executeBindings write all views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 229 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (229 == variableId) {
            setViewState((AppointmentViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(AppointmentViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared inside one lock, so a setViewState during binding
            // schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewStateAddress = null;
        com.evmemex.datastore.model.Appointment viewStateAppointment = null;
        com.evmemex.trackedtime.appointment.AppointmentViewState viewState = mViewState;
        java.lang.String viewStateDetailHeaderTimeText = null;
        java.lang.String viewStateScheduleTitleNameText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view state, every local stays null and the views below get null text
                // and a null appointment.
                if (viewState != null) {
                    // read viewState.address
                    viewStateAddress = viewState.getAddress();
                    // read viewState.appointment
                    viewStateAppointment = viewState.getAppointment();
                    // read viewState.detailHeaderTimeText
                    viewStateDetailHeaderTimeText = viewState.getDetailHeaderTimeText();
                    // read viewState.scheduleTitleNameText
                    viewStateScheduleTitleNameText = viewState.getScheduleTitleNameText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views share the 0x3 mask, so any change to the view state rewrites them
            // all, even when one value is unchanged.
            LozengeViewKt.setAppointmentLabelTextViewData(this.statusLozenge, viewStateAppointment);
            DatabindingKt.setText(this.subLine, viewStateAddress);
            DatabindingKt.setText(this.subtitle, viewStateDetailHeaderTimeText);
            DatabindingKt.setText(this.title, viewStateScheduleTitleNameText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
