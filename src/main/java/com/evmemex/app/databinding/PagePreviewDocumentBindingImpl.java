/*
 * Binds two boolean flags onto the document preview page. Each setter stores its value, sets a
 * dirty bit (0x1 for unsupportedDoc, 0x2 for previewIsFullScreen) and requests a rebind.
 * executeBindings turns those bits into visibility changes. Bit 0x4, set by invalidateAll, forces
 * every view to be written, including the preview button's icon and tint, which depend on no
 * variable.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;

public class PagePreviewDocumentBindingImpl extends PagePreviewDocumentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id and placed in slots 5 to 8; slots 0 to
        // 4 come from binding tags, for nine slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.renderer_container, 5);
        sViewsWithIds.put(R.id.preview_button_container, 6);
        sViewsWithIds.put(R.id.subpage_scroll_container, 7);
        sViewsWithIds.put(R.id.subpage_container, 8);
    }

    public PagePreviewDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PagePreviewDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's order: slot 6 goes in as the preview button
        // container and slot 5 as the renderer container, the reverse of their registration order
        // above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the marker tags mapBindings used to find the five tagged views.
        this.bottomSheet.setTag(null);
        this.btnPreview.setTag(null);
        this.container.setTag(null);
        this.unsupportedDocAction.setTag(null);
        this.unsupportedDocMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches every mask in executeBindings, so the next pass writes all bound
                // views.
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

    /**
     * The argument is unboxed as boolean, so a null value throws NullPointerException and a
     * non-Boolean value throws ClassCastException; unknown ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setUnsupportedDoc((boolean) variable);
        }
        else if (308 == variableId) {
            setPreviewIsFullScreen((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnsupportedDoc(boolean UnsupportedDoc) {
        this.mUnsupportedDoc = UnsupportedDoc;
        synchronized(this) {
            // Bit 0x1 only drives the two unsupported-document views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setPreviewIsFullScreen(boolean PreviewIsFullScreen) {
        this.mPreviewIsFullScreen = PreviewIsFullScreen;
        synchronized(this) {
            // Bit 0x2 only drives the bottom sheet visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits in one locked step, so bits set by concurrent setters
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // unsupportedDoc
        boolean unsupportedDoc = mUnsupportedDoc;
        // previewIsFullScreen
        boolean previewIsFullScreen = mPreviewIsFullScreen;

        int previewIsFullScreenViewGONEViewVISIBLE = 0;
        int unsupportedDocVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // read unsupportedDoc ? View.VISIBLE : View.GONE
                unsupportedDocVISIBLEViewGONE = ((unsupportedDoc) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Inverted test: a full-screen preview hides the bottom sheet. Example:
        // setPreviewIsFullScreen(true) leaves dirtyFlags at 0x2, so only this branch and the
        // bottom sheet update run, and the sheet becomes GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read !previewIsFullScreen ? View.VISIBLE : View.GONE
                previewIsFullScreenViewGONEViewVISIBLE = ((!previewIsFullScreen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.bottomSheet.setVisibility(previewIsFullScreenViewGONEViewVISIBLE);
        }
        // Only a full refresh sets 0x4, so the drawable and the primary colour tint are applied on
        // the first bind and after invalidateAll, but not when a flag changes.
        if ((dirtyFlags & 0x4L) != 0) {
            com.evmemex.widget.DatabindingKt.setTextViewDrawables(this.btnPreview, R.drawable.ic_crop_free_black_24dp, null, null, null, null, null, getColorFromResource(this.btnPreview, R.color.colorPrimary));
        }
        // The message and the action always share one visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            this.unsupportedDocAction.setVisibility(unsupportedDocVISIBLEViewGONE);
            this.unsupportedDocMessage.setVisibility(unsupportedDocVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: unsupportedDoc
        0x2L: previewIsFullScreen
        0x4L: null
        0x8L / 0x10L: unsupportedDoc ? View.VISIBLE : View.GONE
        0x20L / 0x40L: previewIsFullScreen ? View.GONE : View.VISIBLE
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }
}
