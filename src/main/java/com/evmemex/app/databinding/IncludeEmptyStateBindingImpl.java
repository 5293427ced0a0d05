/*
 * Pushes a header, a description and an image resource into an empty-state layout rooted at a
 * ConstraintLayout. Each setter stores its value, sets one dirty bit (0x1 header, 0x2 description,
 * 0x4 image) and requests a rebind. executeBindings then updates only the views whose own bit or
 * the full-invalidation bit 0x8 is set.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeEmptyStateBindingImpl extends IncludeEmptyStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, all four bound views are found through
        // their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeEmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots returned are the root at 0, the image at 1, the header at 2 and the
        // description at 3, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.emptyStateDescription.setTag(null);
        this.emptyStateHeader.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes all three masks in executeBindings (0xa, 0x9 and 0xc), so each view
                // is refreshed.
                mDirtyFlags = 0x8L;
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
        if (103 == variableId) {
            setHeader((java.lang.CharSequence) variable);
        }
        else if (47 == variableId) {
            setDescription((java.lang.CharSequence) variable);
        }
        else if (121 == variableId) {
            // The cast unboxes to int, so a null value throws NullPointerException before reaching
            // setImageRes.
            setImageRes((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable java.lang.CharSequence Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.CharSequence Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setImageRes(int ImageRes) {
        this.mImageRes = ImageRes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a bit set by a concurrent setter
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence header = mHeader;
        java.lang.CharSequence description = mDescription;
        int imageRes = mImageRes;

        // Example: after setDescription alone the flags are 0x2; 0x2 & 0xa is non-zero, while 0x2
        // & 0x9 and 0x2 & 0xc are zero, so only the description is rebound.
        if ((dirtyFlags & 0xaL) != 0) {
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.emptyStateDescription, description);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.emptyStateHeader, header);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // imageRes is passed as it is, so an image that was never set sends resource id 0.
            com.evmemex.widget.DatabindingKt.setImageDrawable(this.image, imageRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field id yields false, so changes come in only through the setters.
        return false;
    }
}
