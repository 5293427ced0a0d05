/*
 * Forwards two booleans to an included document-row binding. Each setter stores its value, sets
 * its own bit (bulkEnabled 0x1, isChecked 0x2) and requests a rebind. executeBindings passes the
 * changed values to the include's setters and then runs the include's bindings in the same pass.
 * invalidateAll and hasPendingBindings also reach into the include, which keeps parent and child
 * in step.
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
 * Document row wrapping the shared document item. bulkEnabled and isChecked are passed on to it;
 * the presenters write its texts.
 */
public class ListItemDocumentBindingImpl extends ListItemDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the FrameLayout root in 0, and the include, declared inside the root and
        // placed in slot 1 with its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"include_common_list_item_document"},
            new int[] {1},
            new int[] {R.layout.include_common_list_item_document});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListItemDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As the cast shows, bindings[1] holds the include's binding object, which becomes
        // commonItemDocument.
        super(bindingComponent, root, 0
            , (com.evmemex.app.databinding.IncludeCommonListItemDocumentBinding) bindings[1]
            );
        // Registering the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.commonItemDocument);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 passes both masks, 0x5 and 0x6, in executeBindings, so both booleans are resent;
            // the include is invalidated too so its own expressions rerun.
            mDirtyFlags = 0x4L;
        }
        this.commonItemDocument.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A parent with no dirty bits still reports pending work while the include has unapplied
        // changes.
        if (this.commonItemDocument.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 20 and 133 match the notifyPropertyChanged calls below; the Boolean is unboxed for
        // the primitive setters, so a null value throws NullPointerException.
        if (20 == variableId) {
            setBulkEnabled((java.lang.Boolean) variable);
        }
        else if (133 == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBulkEnabled(boolean BulkEnabled) {
        this.mBulkEnabled = BulkEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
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
        boolean bulkEnabled = mBulkEnabled;
        boolean isChecked = mIsChecked;
        // Example: setIsChecked alone leaves 0x2; 0x2 & 0x5 is zero, so bulkEnabled is not resent,
        // while 0x2 & 0x6 passes and isChecked is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.commonItemDocument.setBulkEnabled(bulkEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.commonItemDocument.setIsChecked(isChecked);
        }
        // Runs the include's pending bindings now, so the forwarded values show in this same pass
        // instead of waiting for the include's own rebind.
        executeBindingsOn(this.commonItemDocument);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bulkEnabled
        flag 1 (0x2L): isChecked
        flag 2 (0x4L): null
    flag mapping end*/
}
