/*
 * Binds a suggested-address row: the label text goes to addressLabel and the distance text goes to
 * distanceLabel. setLabel sets bit 0x1, setDistance sets 0x2 and invalidateAll sets 0x4.
 * executeBindings takes and clears the bits, then applies each text only when its own bit or 0x4
 * is set.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListItemSuggestedAddressBindingImpl extends ListItemSuggestedAddressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // distance_arrow is located by id rather than by binding tag; this map places it in slot
        // 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.distance_arrow, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout container;
    private final android.widget.TextView distanceLabel;

    public ListItemSuggestedAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 container, 1 addressLabel, 2 distanceLabel and 3 the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSuggestedAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Only views found by their tag are cleared here; the arrow in slot 3 came from the id
        // map.
        this.addressLabel.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.distanceLabel = (android.widget.TextView) bindings[2];
        this.distanceLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 154 routes to setLabel and id 58 routes to setDistance; any other id returns false.
        if (154 == variableId) {
            setLabel((java.lang.CharSequence) variable);
        }
        else if (58 == variableId) {
            setDistance((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(java.lang.CharSequence Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setDistance(java.lang.CharSequence Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence label = mLabel;
        java.lang.CharSequence distance = mDistance;

        // Example: after setLabel alone the flags are 0x1, which meets 0x5 but not 0x6, so only
        // addressLabel is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

                com.evmemex.widget.DatabindingKt.setText(this.addressLabel, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                com.evmemex.widget.DatabindingKt.setText(this.distanceLabel, distance);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
