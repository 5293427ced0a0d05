/*
 * Turns two booleans into the look of a single spacer view: showDivider controls its visibility
 * and isLarge controls its height. The setters set dirty bits 0x1 (showDivider) and 0x2 (isLarge)
 * and request a rebind. executeBindings takes and clears the bits under the lock and updates only
 * what changed. Bit 0x4, from invalidateAll, forces both updates.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.jobs.R;
import com.evmemex.utils.NumbersKt;
import com.evmemex.widget.DatabindingKt;

public class ListItemInvoiceSpaceBindingImpl extends ListItemInvoiceSpaceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    /**
     * The root view, at binding index 0, is also the only bound view.
     */
    private final View mboundView0;

    public ListItemInvoiceSpaceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemInvoiceSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is present in both the visibility mask 0x5 and the height mask 0x6, so a
                // full invalidate rewrites both.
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
        // Ids 221 and 141 select showDivider and isLarge; any other id returns false and changes
        // nothing.
        if (221 == variableId) {
            setShowDivider((Boolean) variable);
        }
        else if (141 == variableId) {
            setIsLarge((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowDivider(boolean ShowDivider) {
        this.mShowDivider = ShowDivider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Override
    public void setIsLarge(boolean isLarge) {
        this.mIsLarge = isLarge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared while the lock is held, so bits set by setters during this
            // pass survive until the next pass.
            mDirtyFlags = 0;
        }
        boolean showDivider = mShowDivider;
        boolean isLarge = mIsLarge;
        int showDividerViewVISIBLEViewINVISIBLE = 0;
        int isLargeRowHeight = 0;

        // A hidden divider uses INVISIBLE rather than GONE, so the view keeps its space in the
        // layout.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(showDivider) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                    // read showDivider ? View.VISIBLE : View.INVISIBLE
                    showDividerViewVISIBLEViewINVISIBLE = ((showDivider) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(isLarge) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read isLarge ? NumbersKt.getAsInteger(@dimen/default_row_height) : 0
                    if (isLarge) {
                        // Reads the default_row_height dimension from the view's resources and
                        // converts it with NumbersKt.getAsInteger. When isLarge is false the
                        // height stays 0.
                        isLargeRowHeight = NumbersKt.getAsInteger(this.mboundView0.getResources().getDimension(R.dimen.default_row_height));
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setVisibility(showDividerViewVISIBLEViewINVISIBLE);
        }
        // Trace: setIsLarge(false) alone gives flags 0x2. 0x2 & 0x6 is nonzero, so a height of 0
        // is applied, while 0x2 & 0x5 = 0, so visibility is untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the height argument is given a value; every other layout argument is passed as
            // null.
            DatabindingKt.setLayoutParams(this.mboundView0, null, null, null, isLargeRowHeight, null, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
