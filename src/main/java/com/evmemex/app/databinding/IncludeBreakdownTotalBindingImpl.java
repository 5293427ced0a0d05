/*
 * Implements the breakdown total binding on a single StaticLabelValueBold view that is the layout
 * root. setLabelLeft and setLabelRight store a value, set bit 0x1 or 0x2, notify and request a
 * rebind; invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock and,
 * if any of the three bits is set, passes both labels together to the cell helper.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.rebar.ui.components.cells.StaticLabelValueBold;
import com.evmemex.rebar.ui.legacy.DatabindingUtilsKt;

public class IncludeBreakdownTotalBindingImpl extends IncludeBreakdownTotalBinding {

    //views

    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;

    }

    //variables and entities
    // holder for the entire layout
    private final StaticLabelValueBold mboundView0;

    public IncludeBreakdownTotalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the root itself at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private IncludeBreakdownTotalBindingImpl(DataBindingComponent bindingComponent,
                                                   View root,
                                                   Object[] bindings) {
        super(bindingComponent, root, 0);


        // initialize views
        this.mboundView0 = (StaticLabelValueBold) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also replaces the initial -1 flags, so the rebind requested by the constructor
                // writes the cell.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 159 and 161 are the ids the two setters report; any other id returns false.
        if (159 == variableId) {
            setLabelLeft((CharSequence) variable);
        }
        else if (161 == variableId) {
            setLabelRight((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabelLeft(@Nullable CharSequence LabelLeft) {
        this.mLabelLeft = LabelLeft;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setLabelRight(@Nullable CharSequence LabelRight) {
        this.mLabelRight = LabelRight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field variables
        final CharSequence labelLeft = mLabelLeft;
        final CharSequence labelRight = mLabelRight;

        // Both labels are sent whenever either changes: after only setLabelRight the flags are
        // 0x2, 0x7 & 0x2 is nonzero, and the left label is passed again with its stored value,
        // possibly null.
        if  ((0x7L & dirtyFlags) != 0) {
            DatabindingUtilsKt.setStaticValueCellData(this.mboundView0, labelLeft, labelRight);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is nothing to react to.
        return false;
    }
}
