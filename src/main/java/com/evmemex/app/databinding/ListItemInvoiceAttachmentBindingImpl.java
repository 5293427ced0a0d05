/*
 * Shows an attachment's image file, title and description in one row. setAttachment stores the
 * model, sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the
 * lock, then updates all three views together when bit 0x1 or the full-refresh bit 0x2 is set.
 * Each value is read through a null check, so a null attachment passes null to every helper.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the attachment image, title and description.
 */
public class ListItemInvoiceAttachmentBindingImpl extends ListItemInvoiceAttachmentBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ListItemInvoiceAttachmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the ImageView and the two TextViews, all found through layout
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemInvoiceAttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 3 must match the ImageView and TextView types of these casts, or construction
        // fails.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x2, which still falls inside the 0x3 mask used by
            // executeBindings.
            mDirtyFlags = 0x2L;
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
        // Only this id is handled. The value must be an Attachment, or the cast throws.
        if (13 == variableId) {
            setAttachment((com.evmemex.datastore.model.Document.Content.Attachment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAttachment(@Nullable com.evmemex.datastore.model.Document.Content.Attachment Attachment) {
        this.mAttachment = Attachment;
        synchronized(this) {
            // Marks only the attachment bit; the views update later in executeBindings, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            // Taking and zeroing the flags together keeps a change made during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.datastore.model.Document.Content.Attachment attachment = mAttachment;
        // The three views share one mask, so any change redraws all of them. For example, flags
        // 0x1 give 0x1 & 0x3 = 0x1, and the image, title and description are all set again.
        if ((dirtyFlags & 0x3L) != 0) {
            // The file may be null, either from a null attachment or from getFile, and it goes to
            // showImageFile together with the fixed 0f and null arguments.
            com.evmemex.widget.DatabindingKt.showImageFile(this.mboundView1, attachment != null ? attachment.getFile() : null, 0f, null, null, null);
            // Title and description go through setTextOrHideIfEmpty, so each is handled on its own
            // and one can be hidden while the other shows.
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.mboundView2, attachment != null ? attachment.getTitle() : null);
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.mboundView3, attachment != null ? attachment.getDescription() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attachment
        flag 1 (0x2L): null
    flag mapping end*/
}
