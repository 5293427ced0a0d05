/*
 * Binds a statement page layout to one boolean, previewIsFullScreen, which shows or hides the
 * bottom sheet and an inner linear layout. The constructor maps the view tree into a ten-slot
 * array, passes the typed views to the superclass and schedules a first rebind. That first rebind
 * also sets the icons on the edit, email and preview buttons. Setters and invalidateAll set bits
 * in mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose bits were set.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;
import com.evmemex.widget.AutoSpanTextWatcher;
import com.evmemex.widget.DatabindingKt;

public class PageViewStatementBindingImpl extends PageViewStatementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 6 to 9, after slots 0 to
        // 5 for the bound views; the casts in the private constructor depend on these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.renderer_container, 6);
        sViewsWithIds.put(R.id.subpage_scroll_container, 7);
        sViewsWithIds.put(R.id.subpage_container, 8);
        sViewsWithIds.put(R.id.btn_print, 9);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;

    public PageViewStatementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 covers indices 0 through 9, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PageViewStatementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            );
        // mapBindings found these views by their tags, so each tag is reset to null once the view
        // is mapped.
        this.bottomSheet.setTag(null);
        this.btnEdit.setTag(null);
        this.btnEmail.setTag(null);
        this.btnPreview.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings apply both the visibility
        // and the one-time button icons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough for a full refresh, because the visibility check masks
                // with 0x3, which includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other id returns false, so the caller can tell that the
        // variable belongs to another layout.
        if (308 == variableId) {
            setPreviewIsFullScreen((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreviewIsFullScreen(boolean previewIsFullScreen) {
        this.mPreviewIsFullScreen = previewIsFullScreen;
        synchronized(this) {
            // OR-ing keeps bits from other pending changes; the views change on the next
            // executeBindings, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and zeroed under the lock, so a setter that runs during binding
            // leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean previewIsFullScreen = mPreviewIsFullScreen;
        int previewIsFullScreenViewMINUSGONEViewGONE = 0;

        // Mask 0x3 covers both the variable bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {
                    if(previewIsFullScreen) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read previewIsFullScreen ? View.GONE : View.VISIBLE
                previewIsFullScreenViewMINUSGONEViewGONE = ((previewIsFullScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The bottom sheet and mboundView3 always share one visibility, and both are hidden in
            // full-screen preview.
            this.bottomSheet.setVisibility(previewIsFullScreenViewMINUSGONEViewGONE);
            this.mboundView3.setVisibility(previewIsFullScreenViewMINUSGONEViewGONE);
        }
        // Only invalidateAll sets 0x2, so the button icons are applied on a full invalidation and
        // not on each preview toggle.
        if ((dirtyFlags & 0x2L) != 0) {

            DatabindingKt.setTextImageSpan(this.btnEdit, AutoSpanTextWatcher.Position.START, R.drawable.ic_edit_item_black_24dp, null, null, R.attr.textColorPrimaryForTint);
            DatabindingKt.setTextImageSpan(this.btnEmail, AutoSpanTextWatcher.Position.START, R.drawable.ic_email, null, null, R.attr.textColorPrimaryForTint);
            com.evmemex.widget.DatabindingKt.setTextViewDrawables(this.btnPreview, R.drawable.ic_crop_free_black_24dp, null, null, null, null, null, androidx.databinding.ViewDataBinding.getColorFromResource(btnPreview, R.color.colorPrimary));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): previewIsFullScreen
        flag 1 (0x2L): null
        flag 2 (0x4L): previewIsFullScreen ? View.GONE : View.VISIBLE
        flag 3 (0x8L): previewIsFullScreen ? View.GONE : View.VISIBLE
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
