/*
 * Drives the invoice button row from four variables: the badge flag, the icon, the feature
 * highlight and the label. Setters record values and dirty bits. executeBindings snapshots and
 * clears the bits, updates the badge visibility and passes the other values to helper functions
 * for the action cell. The highlight and the label/icon pair have separate masks, so each
 * refreshes on its own.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemInvoiceButtonBindingImpl extends ListItemInvoiceButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemInvoiceButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 the root ConstraintLayout, 1 the action cell and 2 the
        // badge image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemInvoiceButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evmemex.rebar.ui.components.cells.ActionIconAddCell) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.addActionCell.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask in executeBindings, so a full invalidation reruns all
                // three view updates.
                mDirtyFlags = 0x10L;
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
        // Dirty bits per variable: showNewBadge 0x1, icon 0x2, featureHighlight 0x4, label 0x8. An
        // unrecognised id returns false.
        if (225 == variableId) {
            setShowNewBadge((java.lang.Boolean) variable);
        }
        else if (115 == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        else if (91 == variableId) {
            setFeatureHighlight((com.evmemex.datastore.model.Feature.Name) variable);
        }
        else if (154 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, marks its bit under the shared lock, notifies with the id used
     * in setVariable and schedules a rebind.
     */
    public void setShowNewBadge(@Nullable java.lang.Boolean ShowNewBadge) {
        this.mShowNewBadge = ShowNewBadge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    public void setIcon(@Nullable java.lang.Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public void setFeatureHighlight(@Nullable com.evmemex.datastore.model.Feature.Name FeatureHighlight) {
        this.mFeatureHighlight = FeatureHighlight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset together under the lock, so bits set during this pass start
        // a new one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showNewBadge = mShowNewBadge;
        java.lang.Integer icon = mIcon;
        com.evmemex.datastore.model.Feature.Name featureHighlight = mFeatureHighlight;
        java.lang.String label = mLabel;
        java.lang.Boolean booleanShowNewBadge = false;
        int newInt = 0;

        // The value is negated after unboxing. Null or false becomes true, which gives GONE, so
        // the badge shows only when showNewBadge is TRUE.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read !showNewBadge
                    booleanShowNewBadge = !ViewDataBinding.safeUnbox(showNewBadge);
                if((dirtyFlags & 0x11L) != 0) {
                    if(booleanShowNewBadge) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read (!showNewBadge) ? (android.view.View.GONE) : (android.view.View.VISIBLE)
                    newInt = ((booleanShowNewBadge) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Mask 0x14 is the feature highlight or full invalidation, so the highlight is resent only
        // when it changes.
        if ((dirtyFlags & 0x14L) != 0) {
            com.evmemex.widget.DatabindingKt.setFeatureHighlight(this.addActionCell, featureHighlight);
        }
        // The label and icon go to the cell in one call. Mask 0x1a means a change to either one
        // resends both.
        if ((dirtyFlags & 0x1aL) != 0) {
            com.evmemex.rebar.ui.legacy.DatabindingUtilsKt.setActionIconCellData(this.addActionCell, label, icon);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.newBadge.setVisibility(newInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No observable fields are tracked, since the local field count is 0, so this always reports
     * no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
