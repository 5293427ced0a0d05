/*
 * Implements the crop preview binding by keeping a File variable and pushing it into the crop view
 * whenever it changes. setFile, called directly or through setVariable, stores the file and sets a
 * dirty bit. executeBindings reads and clears the bits under the instance lock, loads the file
 * into the crop view when needed, and then runs the included toolbar's bindings.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PagePreviewCropBindingImpl extends PagePreviewCropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 the crop view, and 2 the included toolbar, which
        // the root's include entry maps to the include_toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = null;
    }
    /**
     * Bit 0x2 means the file changed and 0x4 means a full rebind. Starting at -1 marks everything
     * dirty until the constructor's invalidateAll sets the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public PagePreviewCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PagePreviewCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.theartofdev.edmodo.cropper.CropImageView) bindings[1]
            , (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[2]
            );
        this.cropView.setTag(null);
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 92 is handled. Its value is cast to File, so an object of another type
        // throws ClassCastException. Any other id returns false and changes nothing.
        if (92 == variableId) {
            setFile((com.evmemex.datastore.model.File) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(@Nullable com.evmemex.datastore.model.File File) {
        this.mFile = File;
        synchronized(this) {
            // Uses the same lock that executeBindings uses to read and clear the flags, so a
            // change made during a rebind is kept for the next pass.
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
        com.evmemex.datastore.model.File mFile = this.mFile;

        // file changed or full rebind requested
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: after only setFile, the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
            // file, possibly null, is passed to the crop view. With no pending bit, nothing is
            // reloaded.
            com.evmemex.widget.DatabindingKt.loadFileIntoCropImageView(this.cropView, mFile);
        }
        // Runs on every pass, so the toolbar's own pending changes are applied even when this
        // binding had no dirty bits.
        executeBindingsOn(header);
    }
}
