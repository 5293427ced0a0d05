/*
 * Binds a FrameLayout holding one ImageView to a StaticImage, redrawing it when the image changes
 * or the binding is invalidated. setImage stores the value, sets bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2; executeBindings applies both through the single mask 0x3. Drawable and
 * tint go through widget helpers in DatabindingKt.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the drawable of the static image setting, tinted when it has a tint.
 */
public class ListItemSettingStaticImageBindingImpl extends ListItemSettingStaticImageBinding {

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

    public ListItemSettingStaticImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and the ImageView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemSettingStaticImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clearing the tags drops the markers that mapBindings used to find these views.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than the image id is refused with false; a value that is not a StaticImage
        // fails the cast.
        if (426 == variableId) {
            setImage((com.evmemex.settings.types.StaticImage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImage(@Nullable com.evmemex.settings.types.StaticImage Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(426);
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
        com.evmemex.settings.types.StaticImage image = mImage;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null image the drawable call is skipped, so the ImageView keeps whatever
            // drawable it had, while the tint is still passed null. For example, setImage(null)
            // makes the mask 0x1; 0x1 & 0x3 is non-zero, so only setColorTint runs, with null.
            if (image != null) {
                com.evmemex.widget.DatabindingKt.setImageDrawable(this.mboundView1, image.getDrawableRes());
            }
            com.evmemex.widget.DatabindingKt.setColorTint(this.mboundView1, image != null ? image.getTint() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): null
    flag mapping end*/
}
