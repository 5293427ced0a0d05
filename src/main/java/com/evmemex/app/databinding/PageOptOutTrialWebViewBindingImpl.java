/*
 * Binds the web-view page, whose only work is a one-time setup, since it has no variables. The
 * single dirty bit is set by invalidateAll. executeBindings then applies system window handling to
 * the root. It also fills the empty-state layout included inside errorView with an error title, a
 * description and an offline image, all taken from resources.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PageOptOutTrialWebViewBindingImpl extends PageOptOutTrialWebViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots. errorView at slot 1 includes the empty-state layout, whose binding is stored
        // at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_empty_state_new"},
            new int[] {2},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_empty_state_new});
        // The WebView, loading view and retry button are reached by their ids, and mapBindings
        // places them at slots 3, 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.web_view, 3);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.loading_view, 4);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.retry_button, 5);
    }
    // views
    @NonNull
    private final com.evmemex.app.databinding.IncludeEmptyStateNewBinding mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PageOptOutTrialWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageOptOutTrialWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Slot 1 becomes errorView, and slots 4, 5 and 3 become
        // the loading view, retry button and WebView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (com.evmemex.gemini.interop.HighEmphasisActionButtonXML) bindings[5]
            , (android.webkit.WebView) bindings[3]
            );
        this.errorView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evmemex.app.databinding.IncludeEmptyStateNewBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag this binding has, and the only thing that makes executeBindings do
                // any work.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any id and value and returns true without storing anything, since this
            // binding has no variables.
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs once per invalidate. The four boolean arguments to applySystemWindows are fixed
        // values, and the three resource lookups use the root view's resources.
        if ((dirtyFlags & 0x1L) != 0) {

            com.evmemex.widget.DatabindingKt.applySystemWindows(this.mboundView0, false, true, false, false);
            this.mboundView1.setDescription(getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.opt_out_trial_web_view_error_description));
            this.mboundView1.setHeader(getRoot().getResources().getString(com.evmemex.invoice2goplus.R.string.opt_out_trial_web_view_error_title));
            this.mboundView1.setImageRes(com.evmemex.jobs.R.drawable.ic_pictogram_offline);
        }
        // The included empty state is executed after its header, description and image are set.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }
}
