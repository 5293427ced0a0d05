/*
 * Binds the image preview page from two values, deletable and file, and tracks each with its own
 * dirty bit. A setter stores its value, sets its bit, notifies property listeners and schedules a
 * rebind. executeBindings then reads and clears the bits, updates only the views whose own bit or
 * the full-rebind bit is set, and finally rebinds the included toolbar.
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
 * Shows the image file, and the delete button when the image may be deleted.
 */
public class PageImagePreviewBindingImpl extends PageImagePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots are: root 0, image 1, delete button 2, and the toolbar include at 3.
        // sViewsWithIds is null, so no view is located by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {3},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView3;

    public PageImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PageImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.btnDelete.setTag(null);
        this.mboundView3 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is needed here, because both masks in executeBindings
            // include it.
            mDirtyFlags = 0x4L;
        }
        this.mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is matched to one of the two setters, and any other id returns false. The
        // deletable value is unboxed, so it must be a non-null Boolean.
        if (432 == variableId) {
            setDeletable((java.lang.Boolean) variable);
        }
        else if (92 == variableId) {
            setFile((com.evmemex.datastore.model.File) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeletable(boolean Deletable) {
        this.mDeletable = Deletable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // ViewDataBinding is observable, so listeners on this property are told of the change
        // before the scheduled rebind updates the views.
        notifyPropertyChanged(432);
        super.requestRebind();
    }
    @Override
    public void setFile(@Nullable com.evmemex.datastore.model.File File) {
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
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
        boolean deletable = mDeletable;
        com.evmemex.datastore.model.File file = mFile;
        // The 0x5 mask is the deletable bit plus the full-rebind bit. After setFile alone the
        // flags are 0x2. Then 0x2 & 0x5 is 0, so the button is left alone, while 0x2 & 0x6 is 2,
        // so the image is reloaded.
        if ((dirtyFlags & 0x5L) != 0) {
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.btnDelete, deletable);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The file is passed as is, even when it is null, and the remaining arguments are
            // fixed at 0f and nulls.
            com.evmemex.widget.DatabindingKt.showImageFile(this.mboundView1, file, 0f, null, null, null);
        }
        executeBindingsOn(this.mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deletable
        flag 1 (0x2L): file
        flag 2 (0x4L): null
    flag mapping end*/
}
