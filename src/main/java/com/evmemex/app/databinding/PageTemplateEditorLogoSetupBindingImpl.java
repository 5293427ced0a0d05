/*
 * Binds the logo setup layout to its three variables. Each has its own dirty bit: logo 0x1, hide
 * flag 0x2, additional image 0x4. Bit 0x8 means full invalidation. Each setter sets its own bit
 * and requests a rebind. executeBindings copies and clears the flags under the lock, then updates
 * only the views whose mask matches: logo image 0x9, additional image 0xc, add-image row 0xa.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageTemplateEditorLogoSetupBindingImpl extends PageTemplateEditorLogoSetupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The add-logo row and design-logo view have ids but no expressions, so they take slots 4
        // and 5.
        sViewsWithIds.put(R.id.row_add_logo, 4);
        sViewsWithIds.put(R.id.design_logo_view, 5);
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;
    @NonNull
    private final android.widget.ImageView boundView1;
    @NonNull
    private final android.widget.ImageView boundView3;

    public PageTemplateEditorLogoSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageTemplateEditorLogoSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.ImageView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView3 = (android.widget.ImageView) bindings[3];
        this.boundView3.setTag(null);
        this.rowAddImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 appears in every mask below, so a full invalidation refreshes all three
                // views.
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
        // Ids 167, 108 and 5 are the logo, hide-flag and additional-image variables. Any other id
        // returns false.
        if (167 == variableId) {
            setLogo((com.evmemex.datastore.model.File) variable);
        }
        else if (108 == variableId) {
            setHideAdditionalImage((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setAdditionalImage((com.evmemex.datastore.model.File) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogo(@Nullable com.evmemex.datastore.model.File Logo) {
        this.mLogo = Logo;
        synchronized(this) {
            // For example, setting only the logo leaves 0x1, which matches 0x9 but not 0xc or 0xa.
            // Only the logo image is rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    public void setHideAdditionalImage(@Nullable java.lang.Boolean HideAdditionalImage) {
        this.mHideAdditionalImage = HideAdditionalImage;
        synchronized(this) {
            // Bit 0x2 affects only the add-image row, through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    public void setAdditionalImage(@Nullable com.evmemex.datastore.model.File AdditionalImage) {
        this.mAdditionalImage = AdditionalImage;
        synchronized(this) {
            // Bit 0x4 affects only the additional image view, through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.datastore.model.File logo = mLogo;
        java.lang.Boolean hideAdditionalImage = mHideAdditionalImage;
        int hideAdditionalImageViewGONEViewVISIBLE = 0;
        com.evmemex.datastore.model.File additionalImage = mAdditionalImage;
        boolean hideAdditionalImageBoolean0 = false;

        // Runs for a hide-flag change (0x2) or a full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(hideAdditionalImage)
            hideAdditionalImageBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(hideAdditionalImage);
            if((dirtyFlags & 0xaL) != 0) {
                if(hideAdditionalImageBoolean0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(hideAdditionalImage) ? View.GONE : View.VISIBLE
                hideAdditionalImageViewGONEViewVISIBLE = ((hideAdditionalImageBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Uses ic_add_image_btn tinted with displayIconColor as the drawable arguments for the
        // logo image.
        if ((dirtyFlags & 0x9L) != 0) {

            com.evmemex.widget.DatabindingKt.showImageFile(this.boundView1, logo, 0, com.evmemex.jobs.R.drawable.ic_add_image_btn, com.evmemex.jobs.R.attr.displayIconColor, null);
        }
        // Rebinds the additional image view when its file changes or on full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            com.evmemex.widget.DatabindingKt.showImageFile(this.boundView3, additionalImage, 0, com.evmemex.jobs.R.drawable.ic_add_image_btn, com.evmemex.jobs.R.attr.displayIconColor, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.rowAddImage.setVisibility(hideAdditionalImageViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never asks for a rebind.
        return false;
    }
}
