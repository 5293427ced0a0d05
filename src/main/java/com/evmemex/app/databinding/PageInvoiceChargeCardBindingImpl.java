/*
 * Implements the card-charge page binding, whose four slots hold the root, a tagged progress bar,
 * the included toolbar and the web view found by id. setProgress stores a value, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then copies the value into the progress bar and hides
 * the bar at exactly 100. Bit 0x2 marks a full invalidation, and the toolbar binding is
 * invalidated and executed with this one.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageInvoiceChargeCardBindingImpl extends PageInvoiceChargeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] { R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 3);
    }
    // views
    @NonNull
    private final IncludeToolbarBinding toolbar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public PageInvoiceChargeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PageInvoiceChargeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[3]
            );
        // Slot 2 holds the included toolbar's binding, registered as a child of this one.
        this.toolbar = (IncludeToolbarBinding) bindings[2];
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 188 is handled. A non-Integer value throws ClassCastException, and null throws
        // NullPointerException when it is unboxed.
        if (188 == variableId) {
            setProgress((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(int Progress) {
        // The value is stored before the dirty bit is set, so a pass triggered by the bit sees it.
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setProgress during this pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progress = 0;
        int progressInt100ViewGONEViewVISIBLE = 0;
        boolean progressInt100 = false;

        // Read outside the mask check, but applied to the bar only when bit 0x1 or 0x2 is set.
        progress = mProgress;
        if ((dirtyFlags & 0x3L) != 0) {
                // the progress bar is hidden once loading is complete
                progressInt100 = (progress == 100);
            if ((dirtyFlags & 0x3L) != 0) {
                if (progressInt100) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: progress 40 leaves the bar visible at 40; progress 100 sets it to 100
                // and hides it; any other value, including one above 100, keeps it visible.
                progressInt100ViewGONEViewVISIBLE = ((progressInt100) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setProgress(progress);
            this.mboundView1.setVisibility(progressInt100ViewGONEViewVISIBLE);
        }
        executeBindingsOn(toolbar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
