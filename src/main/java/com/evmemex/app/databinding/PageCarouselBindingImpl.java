/*
 * Locates the carousel page's views and applies one insets call to the content wrapper; the page
 * has no bound variables and no observed fields. The constructor maps nine views into the
 * superclass fields and calls invalidateAll, which sets dirty bit 0x1 and schedules a bind.
 * executeBindings then runs applySystemWindows only when that bit is present.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.leanplum.fcm.R;

public class PageCarouselBindingImpl extends PageCarouselBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 8 are located by id; slot 0 is the root and slot 1 is the content wrapper,
        // both found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.bottom_content, 3);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.indicator_container, 4);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.skip, 5);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.indicator, 6);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.next, 7);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.primary_action_existing, 8);
    }
    // views
    private final CoordinatorLayout mboundView0;

    public PageCarouselBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order; slot 3 goes to the
        // bottomContent parameter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Only the two tag-located views need their binding tag cleared.
        this.contentWrapper.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning is enough here because 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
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
        // The page has no variables; the id and value are not read, and the method reports true
        // for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a later invalidateAll sets the bit again and repeats
        // the insets call.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.evmemex.widget.DatabindingKt.applySystemWindows(this.contentWrapper,false, true, false, false);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
