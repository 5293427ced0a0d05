/*
 * Binds a logo grid cell: the logo's assets URI is handed to DatabindingKt.loadImageUrl for the
 * image view. setLogo stores the logo and sets dirty bit 0x1, and executeBindings takes and clears
 * the flags under the lock. The image is reloaded whenever the logo bit or the full-refresh bit
 * 0x2 is set.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.js.JS;
import com.evmemex.widget.DatabindingKt;

public class GridItemLogoBindingImpl extends GridItemLogoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout frame;
    @NonNull
    private final ImageView logoImage;

    public GridItemLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped by position: slot 0 is the root FrameLayout and slot 1 the logo
        // image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GridItemLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it matches the 0x3 mask, so the first pass loads
                // the image even without a call to setLogo.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only one ID is accepted; any other returns false and leaves the binding unchanged, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (167 == variableId) {
            setLogo((JS.Rendering.Logo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogo(@Nullable JS.Rendering.Logo Logo) {
        this.mLogo = Logo;
        synchronized(this) {
            // Setting the logo, even to the same object or to null, marks the image for a reload
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot of the flags and clearing them in one locked step keeps a concurrent
        // setLogo from being lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JS.Rendering.Logo logo = mLogo;
        // Stays null when no logo is set, and that null is then passed to the loader as the URL.
        java.lang.String assetsUriLogo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null logo the URI read is skipped, so the loader receives null instead of
                // the call failing on the logo.
                if (logo != null) {
                    // read logo.assetsUri
                    assetsUriLogo = logo.getAssetsUri();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The logo URI is passed with 0f as the float argument and null for both Integer
            // arguments.
            DatabindingKt.loadImageUrl(this.logoImage, assetsUriLogo, 0f, (java.lang.Integer) null, (java.lang.Integer) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logo
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
