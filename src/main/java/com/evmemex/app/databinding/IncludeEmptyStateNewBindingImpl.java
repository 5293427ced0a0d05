/*
 * Pushes a header, a description and an optional image resource into an empty-state layout rooted
 * at a ConstraintLayout. Each setter stores its value, sets bit 0x1 (header), 0x2 (description) or
 * 0x4 (image) and requests a rebind. executeBindings reads and clears the bits under the lock and
 * updates only the matching views, with 0x8 forcing all of them. A null image resource becomes id
 * 0 and a false flag for the image's visibility.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeEmptyStateNewBindingImpl extends IncludeEmptyStateNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeEmptyStateNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots from mapBindings are root 0, image 1, header 2 and description 3, matched by
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeEmptyStateNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Setting 0x8 alone satisfies masks 0xa, 0x9 and 0xc, so the next pass rebinds
                // every view.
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
            // The cast is to Integer, so null passes through and is stored as no image.
            setImageRes((java.lang.Integer) variable);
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
    public void setImageRes(@Nullable java.lang.Integer ImageRes) {
        // Any Integer, including null, is stored; the null case is resolved only in
        // executeBindings.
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
        // Reading and clearing the flags under one lock keeps a bit set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence header = mHeader;
        java.lang.CharSequence description = mDescription;
        java.lang.Integer imageRes = mImageRes;
        int imageResUnbox = 0;
        boolean imageResNotNull = false;

        // Example: setImageRes(null) leaves the flags at 0x4, so this block runs; safeUnbox gives
        // 0 for null, and imageResNotNull is false.
        if ((dirtyFlags & 0xcL) != 0) {

                    imageResUnbox = androidx.databinding.ViewDataBinding.safeUnbox(imageRes);
                    // read imageRes != null
                    imageResNotNull = imageRes != null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.emptyStateDescription, description);
        }
        // Example: with flags 0x1 from setHeader, only this mask matches, and the description and
        // image views keep their contents.
        if ((dirtyFlags & 0x9L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.emptyStateHeader, header);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both calls run together, so whenever the resource is null the image view receives id
            // 0 and a visibility flag of false.
            com.evmemex.widget.DatabindingKt.setImageDrawable(this.image, imageResUnbox);
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.image, imageResNotNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so nothing observed here marks the binding dirty.
        return false;
    }
}
