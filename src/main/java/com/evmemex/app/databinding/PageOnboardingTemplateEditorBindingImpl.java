/*
 * Binds the template editor layout to three inputs: whether bottom actions are wanted, whether the
 * preview is full screen, and an optional maximum height for the subpage container. Each setter
 * stores its value, sets its own bit in mDirtyFlags (0x1, 0x2 or 0x4) under the lock and requests
 * a rebind, while invalidateAll sets 0x8. executeBindings then recomputes only the outputs whose
 * inputs changed. The bottom bar and divider use mask 0xd, the full-screen visibilities use 0xc
 * and the max height uses 0xa.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageOnboardingTemplateEditorBindingImpl extends PageOnboardingTemplateEditorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by id into slots 5 to 7 and carry no bound properties, so the
        // constructor skips their tags and executeBindings never touches them.
        sViewsWithIds.put(R.id.renderer_container, 5);
        sViewsWithIds.put(R.id.btn_invoice, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;

    public PageOnboardingTemplateEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is coordinator, 1 an unnamed View, 2 subpageContainer, 3 divider and 4
        // bottomActions, then the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PageOnboardingTemplateEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (com.evmemex.widget.MaxHeightFrameLayout) bindings[2]
            );
        this.bottomActions.setTag(null);
        this.coordinator.setTag(null);
        this.divider.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.subpageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each output mask includes 0x8, so this single bit makes the next pass apply all
                // three outputs.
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

    /**
     * Unknown ids return false. For the two boolean ids a null value throws NullPointerException
     * on unboxing, and a value of the wrong class throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setBottomActionsVisible((boolean) variable);
        }
        else if (215 == variableId) {
            setSubpageMaxHeight((Integer) variable);
        }
        else if (308 == variableId) {
            setPreviewIsFullScreen((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBottomActionsVisible(boolean BottomActionsVisible) {
        this.mBottomActionsVisible = BottomActionsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setSubpageMaxHeight(@Nullable Integer SubpageMaxHeight) {
        this.mSubpageMaxHeight = SubpageMaxHeight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    public void setPreviewIsFullScreen(boolean PreviewIsFullScreen) {
        this.mPreviewIsFullScreen = PreviewIsFullScreen;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps a concurrent setter's bit for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean bottomActionsVisible = mBottomActionsVisible;
        java.lang.Integer subpageMaxHeight = mSubpageMaxHeight;
        boolean previewIsFullScreen = mPreviewIsFullScreen;
        int bottomActionsVisiblePreviewIsFullScreenViewGONEViewVISIBLE = 0;
        boolean subpageMaxHeightNotNull = false;
        boolean bottomActionsNotVisible = false;
        boolean hideBottomActions = true;
        int previewIsFullScreenViewGONEViewVISIBLE = 0;
        java.lang.Float subpageMaxHeightValue = null;

        // The bottom bar depends on both booleans, so a change to either one, or a full
        // invalidation, reaches this block.
        if ((dirtyFlags & 0xdL) != 0) {
                bottomActionsNotVisible = !bottomActionsVisible;
                if (bottomActionsNotVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                    // read (subpageMaxHeight != null)
                    subpageMaxHeightNotNull = (subpageMaxHeight) != (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(subpageMaxHeightNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if((dirtyFlags & 0xcL) != 0) {
                    if(previewIsFullScreen) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Full screen hides the unnamed View and the subpage container together.
                previewIsFullScreenViewGONEViewVISIBLE = previewIsFullScreen ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x40L) != 0 && (dirtyFlags & 0xcL) != 0) {
                    if(previewIsFullScreen) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
        }
        // A set value is widened to float as given, for example 480 becomes 480.0, while
        // getDimension returns the resource already converted to pixels.
        if ((dirtyFlags & 0xaL) != 0) {
                // fall back to the tiny subpage height when no max height is set
                subpageMaxHeightValue = java.lang.Float.valueOf(subpageMaxHeightNotNull ? subpageMaxHeight.intValue() : subpageContainer.getResources().getDimension(R.dimen.template_editor_subpage_tiny_height));
        }
        // hideBottomActions starts true, so an unwanted bar stays hidden and only a wanted bar
        // consults the full-screen flag. Example: wanted with full screen gives GONE, and wanted
        // without full screen gives VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {
                if (!bottomActionsNotVisible) {
                    hideBottomActions = previewIsFullScreen;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (hideBottomActions) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                bottomActionsVisiblePreviewIsFullScreenViewGONEViewVISIBLE = hideBottomActions ? View.GONE : View.VISIBLE;
        }
        // The divider always takes the same visibility as the bottom bar, so both appear or vanish
        // together.
        if ((dirtyFlags & 0xdL) != 0) {
            this.bottomActions.setVisibility(bottomActionsVisiblePreviewIsFullScreenViewGONEViewVISIBLE);
            this.divider.setVisibility(bottomActionsVisiblePreviewIsFullScreenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setVisibility(previewIsFullScreenViewGONEViewVISIBLE);
            this.subpageContainer.setVisibility(previewIsFullScreenViewGONEViewVISIBLE);
        }
        // Passed as a boxed Float to the setMaxHeight extension, whether it came from the variable
        // or from the fallback dimension.
        if ((dirtyFlags & 0xaL) != 0) {
            com.evmemex.widget.MaxHeightFrameLayoutKt.setMaxHeight(this.subpageContainer, subpageMaxHeightValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * No observable fields are bound, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
