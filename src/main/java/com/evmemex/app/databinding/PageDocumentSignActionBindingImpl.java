/*
 * Binds the document-signing page. It maps the layout into nine slots and turns two booleans into
 * visibilities: one for the unsupported-document texts, one for the bottom sheet. Each setter
 * stores its flag, sets a dirty bit and requests a rebind. executeBindings then updates only the
 * views whose bits are set. The preview button's icon and tint are applied only on a full rebind,
 * which invalidateAll triggers.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PageDocumentSignActionBindingImpl extends PageDocumentSignActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the four ids below land in slots 5 to 8, and the other
        // views come from slots 0 to 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.renderer_container, 5);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.preview_button_container, 6);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.subpage_scroll_container, 7);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.subpage_container, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings fills a 9-entry array from the root view, which the private constructor unpacks
     * by slot number.
     */
    public PageDocumentSignActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageDocumentSignActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 is passed on. The casts follow the slot layout, e.g. slot 1 is
        // unsupportedDocMessage and slot 2 is unsupportedDocAction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mDirtyFlags = -1;
        this.bottomSheet.setTag(null);
        this.btnPreview.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.unsupportedDocAction.setTag(null);
        this.unsupportedDocMessage.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which sets the preview icon and both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; both masks 0x5 and 0x6 include it, so every branch
                // runs.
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
     * Maps the two numeric ids to their setters and returns false for any other id. A null or
     * non-Boolean value throws during the unboxing cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setUnsupportedDoc((boolean) variable);
        }
        else if (186 == variableId) {
            setPreviewIsFullScreen((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which drives the visibility of the unsupported-document texts;
     * setPreviewIsFullScreen uses bit 0x2 for the bottom sheet.
     */
    @Override
    public void setUnsupportedDoc(boolean UnsupportedDoc) {
        this.mUnsupportedDoc = UnsupportedDoc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }
    @Override
    public void setPreviewIsFullScreen(boolean PreviewIsFullScreen) {
        this.mPreviewIsFullScreen = PreviewIsFullScreen;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(186);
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
        boolean unsupportedDoc = mUnsupportedDoc;
        boolean previewIsFullScreen = mPreviewIsFullScreen;
        int unsupportedDocAndroidViewViewGONEViewVISIBLE = 0;
        int bottomSheetAndroidViewViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // read unsupportedDoc ? View.VISIBLE : View.GONE
                unsupportedDocAndroidViewViewGONEViewVISIBLE = ((unsupportedDoc) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // read previewIsFullScreen ? View.GONE : View.VISIBLE
                bottomSheetAndroidViewViewGONEViewVISIBLE = ((previewIsFullScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.bottomSheet.setVisibility(bottomSheetAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // No variable feeds this call, so the icon and its color, read from a resource through
            // the button's context, are applied only on a full rebind.
            com.evmemex.widget.DatabindingKt.setTextViewDrawables(this.btnPreview, com.evmemex.jobs.R.drawable.ic_crop_free_black_24dp, null, null, null, getColorFromResource(this.btnPreview, com.evmemex.jobs.R.color.pureWhiteColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Action and message always share one visibility, so they appear and disappear
            // together.
            this.unsupportedDocAction.setVisibility(unsupportedDocAndroidViewViewGONEViewVISIBLE);
            this.unsupportedDocMessage.setVisibility(unsupportedDocAndroidViewViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
