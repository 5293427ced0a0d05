/*
 * Binds a carousel card: an image from a resource id, a title, and a description that is hidden
 * when null. Each of the three setters stores its value, sets its own dirty bit (0x1, 0x2, 0x4)
 * and requests a rebind; executeBindings updates only the views tied to the bits that are set,
 * while the full-refresh bit 0x8 covers all of them.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.DatabindingKt;

public class ListItemCarouselItemBindingImpl extends ListItemCarouselItemBinding  {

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

    public ListItemCarouselItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root layout, the image and two text views, all kept privately
        // since the base class exposes no views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
                // The full-refresh bit 0x8 is part of every mask below, so the first bind writes
                // the image, the title and the description.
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
        // Id 117 maps to the title, 180 to the drawable and 112 to the description. The (int) cast
        // unboxes, so a null for id 180 throws NullPointerException.
        boolean variableSet = true;
        if (117 == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (180 == variableId) {
            setDrawableRes((int) variable);
        }
        else if (112 == variableId) {
            setDescription((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public void setDrawableRes(int DrawableRes) {
        this.mDrawableRes = DrawableRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    public void setDescription(CharSequence Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so setters called during binding
            // schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence title = mTitle;
        int drawableRes = mDrawableRes;
        java.lang.CharSequence description = mDescription;
        int descriptionJavaLangObjectNull = 0;
        boolean descriptionJavaLangObjectNull1 = false;

        // Mask 0xc is the description bit plus full refresh. For example, setDescription(null)
        // gives flags 0x4, the null test yields false, and mboundView3 is set to GONE.
        if ((dirtyFlags & 0xcL) != 0) {


                if (description != null) {
                    descriptionJavaLangObjectNull1 = true;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(descriptionJavaLangObjectNull1) {
                        // These branch bits only change the local copy and are not read again in
                        // this pass.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (description) != null ? View.VISIBLE : View.GONE
                descriptionJavaLangObjectNull = ((descriptionJavaLangObjectNull1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa pairs the drawable bit 0x2 with full refresh; an int field that was never
            // set binds resource 0.
            DatabindingKt.setImageDrawable(this.mboundView1, drawableRes);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            DatabindingKt.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Text and visibility change together, so a null description clears the text and hides
            // the view in the same pass.
            DatabindingKt.setText(this.mboundView3, description);
            this.mboundView3.setVisibility(descriptionJavaLangObjectNull);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): drawableRes
        flag 2 (0x4L): description
        flag 3 (0x8L): null
        flag 4 (0x10L): (description) != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (description) != null ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
}
