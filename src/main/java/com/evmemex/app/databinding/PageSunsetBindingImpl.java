/*
 * Connects the sunset page layout to a Sunset.ViewState object. The constructor maps the view tree
 * into nine slots, clears the binding tags and forces a full bind. setViewState, or setVariable
 * with id 291, stores the state and sets dirty bit 0x1. invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags under the object lock. It then shows or hides the
 * dismiss icon, sets the title, message and footer text, and loads the image URL.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.jobs.R;

public class PageSunsetBindingImpl extends PageSunsetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes.
        sIncludes = null;
        // The divider, action and learn-more views have ids but no expressions, so they take slots
        // 6, 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.action, 7);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.learn_more, 8);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout boundView0;

    public PageSunsetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 covers slots 0 to 8: the root, five bound views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageSunsetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because there are no observable fields to track. Each slot is cast
        // in the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.evmemex.gemini.interop.HighEmphasisActionButtonXML) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.evmemex.gemini.interop.MediumEmphasisActionButtonXML) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags of the views that have expressions once they are mapped.
        this.dismiss.setTag(null);
        this.footer.setTag(null);
        this.image.setTag(null);
        this.boundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.boundView0.setTag(null);
        this.message.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation. It falls inside the 0x3 mask that
                // executeBindings checks.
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
        if (291 == variableId) {
            setViewState((com.evmemex.page.Sunset.ViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable com.evmemex.page.Sunset.ViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Sets bit 0x1 for a new viewState. Together with bit 0x2, it forms the 0x3 mask that
            // triggers the binding block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dismissVisibility = 0;
        java.lang.String viewStateFooter = null;
        java.lang.String viewStateImage = null;
        com.evmemex.page.Sunset.ViewState viewState = mViewState;
        java.lang.String viewStateTitle = null;
        java.lang.String viewStateMessage = null;
        boolean viewStateCanvasDismissable = false;

        // Runs for a new state or a full invalidation. If viewState is null, canvasDismissable
        // stays false, so the dismiss icon becomes GONE and every string passed on is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewState != null) {
                    // read viewState.canvasDismissable
                    viewStateCanvasDismissable = viewState.getCanvasDismissable();
                    // read viewState.image
                    viewStateImage = viewState.getImage();
                    // read viewState.footer
                    viewStateFooter = viewState.getFooter();
                    // read viewState.title
                    viewStateTitle = viewState.getTitle();
                    // read viewState.message
                    viewStateMessage = viewState.getMessage();
                }


                // read ViewState.canvasDismissable ? VISIBLE:GONE
                dismissVisibility = ((viewStateCanvasDismissable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the block above, so values are never computed without being
        // applied.
        if ((dirtyFlags & 0x3L) != 0) {

            this.dismiss.setVisibility(dismissVisibility);
            com.evmemex.widget.DatabindingKt.setText(this.footer, viewStateFooter);
            // Passes ic_logo_canvas_generic as the drawable argument along with the image URL,
            // which may be null.
            com.evmemex.widget.DatabindingKt.loadImageUrl(this.image, viewStateImage, 0, null, R.drawable.ic_logo_canvas_generic);
            com.evmemex.widget.DatabindingKt.setText(this.message, viewStateMessage);
            com.evmemex.widget.DatabindingKt.setText(this.title, viewStateTitle);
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
