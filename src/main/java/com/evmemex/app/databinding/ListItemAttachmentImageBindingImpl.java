/*
 * Binds a gallery tile: a FrameLayout root holding an ImageView for the media store image and a
 * CheckBox for selection. Each setter stores its value, sets its own dirty bit and notifies
 * observers. executeBindings then updates only the views whose bits are set, so a selection change
 * does not reload the image, while the invalidate-all bit refreshes both views.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the media store image and marks it when selected.
 */
public class ListItemAttachmentImageBindingImpl extends ListItemAttachmentImageBinding {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView2;

    public ListItemAttachmentImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the image view and the checkbox at 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemAttachmentImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the invalidate-all bit; both masks in executeBindings include it, so a full
            // invalidate refreshes both views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged.
        if (411 == variableId) {
            setMediaStoreImage((com.evmemex.datastore.model.MediaStoreImage) variable);
        }
        else if (200 == variableId) {
            // The Boolean is unboxed into the setter's primitive parameter.
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMediaStoreImage(@Nullable com.evmemex.datastore.model.MediaStoreImage MediaStoreImage) {
        this.mMediaStoreImage = MediaStoreImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(411);
        // Queues a rebind instead of binding now, so several setters called before the next frame
        // share one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(200);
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
        // The values are read after the flags are taken; a setter that runs later sets its bit
        // again and gets another pass.
        com.evmemex.datastore.model.MediaStoreImage mediaStoreImage = mMediaStoreImage;
        boolean selected = mSelected;
        // Mask 0x5 means image or invalidate-all; for example, after only setSelected the flags
        // are 0x2, 0x2 & 0x5 is 0, and the image is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            com.evmemex.widget.DatabindingKt.showMediaStoreImage(this.mboundView1, mediaStoreImage, 0f, null);
        }
        // Mask 0x6 means selection or invalidate-all; after only setMediaStoreImage, 0x1 & 0x6 is
        // 0 and the checkbox is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // Both calls take the same selected flag, so visibility and checked state change
            // together.
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.mboundView2, selected);
            com.evmemex.widget.DatabindingKt.setChecked(this.mboundView2, selected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediaStoreImage
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
