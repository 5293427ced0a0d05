/*
 * Fills PageSheetLoadingBinding from a layout and copies the params into its text views. The
 * constructor maps six views by array index, marks everything dirty and requests a rebind, and
 * setParams stores the value, sets its own dirty bit and requests another. executeBindings then
 * takes and clears the dirty bits under the instance lock and, if either bit is set, reads all
 * four params fields and applies them to the title, subtitle and message views.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;
import com.evmemex.uipattern.ContextualLoadingViewModel;

public class PageSheetLoadingBindingImpl extends PageSheetLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that mapBindings finds by id, each with the array slot it lands in: slots 4 and 5
        // here, after the views in slots 0 to 3 whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_job_done, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    public PageSheetLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the length of the array mapBindings returns, one slot per bound view, indexed as
        // the casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageSheetLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            );
        // Clears the tags these views carried for mapping, now that each is held in a field.
        this.animationContent.setTag(null);
        this.loadingMessage.setTag(null);
        this.loadingSubtitle.setTag(null);
        this.loadingTitle.setTag(null);
        setRootTag(root);
        // Leaves only the full-invalidation bit set, so the first pass binds even if setParams is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending params bit, which is harmless
                // because 0x2 alone already passes the 0x3 test in executeBindings.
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
        // 181 is the only id this binding accepts; any other id returns false and leaves the
        // binding unchanged.
        if (181 == variableId) {
            setParams((ContextualLoadingViewModel.Params) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParams(@Nullable ContextualLoadingViewModel.Params Params) {
        this.mParams = Params;
        synchronized(this) {
            // Example: right after construction the flags are 0x2, this makes them 0x3, and either
            // bit triggers the same full rebind.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that params changed, using the same id that setVariable
        // matches.
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step, so a setParams arriving during a pass sets its bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence titleGet_params = null;
        int textGravityGet_params = 0;
        java.lang.CharSequence subtitleGet_params = null;
        ContextualLoadingViewModel.Params params = mParams;
        java.lang.CharSequence messageGet_params = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null params the three texts stay null and gravity stays 0, and those values
                // are still pushed to the views below.
                if (params != null) {
                    // read params.title
                    titleGet_params = params.getTitle();
                    // read params.subtitle
                    subtitleGet_params = params.getSubtitle();
                    // read params.textGravity
                    textGravityGet_params = params.getTextGravity();
                    // read params.message
                    messageGet_params = params.getMessage();
                }
        }
        // The same gravity goes onto all three texts; message and subtitle go through
        // setTextOrHideIfEmpty while the title uses plain setText.
        if ((dirtyFlags & 0x3L) != 0) {

            this.loadingMessage.setGravity(textGravityGet_params);
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.loadingMessage, messageGet_params);
            this.loadingSubtitle.setGravity(textGravityGet_params);
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.loadingSubtitle, subtitleGet_params);
            this.loadingTitle.setGravity(textGravityGet_params);
            com.evmemex.widget.DatabindingKt.setText(this.loadingTitle, titleGet_params);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): params
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes 0 local fields, so no
        // field change asks for a rebind.
        return false;
    }
}
