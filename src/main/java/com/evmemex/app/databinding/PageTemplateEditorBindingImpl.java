/*
 * Hides or shows parts of the template editor according to a full-screen flag.
 * setPreviewIsFullScreen, or setVariable with id 186, stores the flag and sets dirty bit 0x1.
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the object lock.
 * It then applies the same visibility to the plain view in slot 1 and to the subpage container.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageTemplateEditorBindingImpl extends PageTemplateEditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The alert and renderer container take slots 3 and 4 only so they can be handed to the
        // parent.
        sViewsWithIds.put(R.id.template_rendering_alert, 3);
        sViewsWithIds.put(R.id.renderer_container, 4);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout boundView0;
    @NonNull
    private final android.view.View boundView1;

    public PageTemplateEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageTemplateEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.evmemex.widget.MaxHeightFrameLayout) bindings[2]
            , (com.evmemex.rebar.ui.components.message.ActionAlert) bindings[3]
            );
        this.boundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.boundView0.setTag(null);
        // A plain View with no id field. Its visibility is bound together with the subpage
        // container.
        this.boundView1 = (android.view.View) bindings[1];
        this.boundView1.setTag(null);
        this.subpageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation. It falls inside the 0x3 mask checked in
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
        if (186 == variableId) {
            // Casting to boolean unboxes the value, so a null variable throws
            // NullPointerException.
            setPreviewIsFullScreen((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreviewIsFullScreen(boolean PreviewIsFullScreen) {
        this.mPreviewIsFullScreen = PreviewIsFullScreen;
        synchronized(this) {
            // Sets bit 0x1 under the lock that executeBindings uses to copy and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean previewIsFullScreen = mPreviewIsFullScreen;
        int previewIsFullScreenViewGONEViewVISIBLE = 0;

        // For example, if the flag is true, both views become GONE; if it is false, both become
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read previewIsFullScreen ? View.GONE : View.VISIBLE
                previewIsFullScreenViewGONEViewVISIBLE = ((previewIsFullScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.boundView1.setVisibility(previewIsFullScreenViewGONEViewVISIBLE);
            this.subpageContainer.setVisibility(previewIsFullScreenViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
