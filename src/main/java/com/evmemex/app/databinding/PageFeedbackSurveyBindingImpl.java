/*
 * Resolves the survey page's views once and keeps only a bookkeeping flag, because the layout
 * binds no expressions. The constructor fills the fields from fixed slots and marks a single dirty
 * bit, and the first pass simply clears that bit; setVariable stores nothing.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageFeedbackSurveyBindingImpl extends PageFeedbackSurveyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Each id-bearing view has a fixed slot from 1 to 7 and the
        // root container takes slot 0, which gives the 8 slots passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 2);
        sViewsWithIds.put(R.id.feedback_title, 3);
        sViewsWithIds.put(R.id.feedback_subtitle, 4);
        // The toolbar's id is looked up in a different R class from the other ids.
        sViewsWithIds.put(com.evmemex.network.R.id.toolbar, 5);
        sViewsWithIds.put(R.id.feedback_questions, 6);
        sViewsWithIds.put(R.id.submit_button, 7);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PageFeedbackSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PageFeedbackSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.evmemex.gemini.interop.HighEmphasisActionButtonXML) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing to recompute; it only lets
                // hasPendingBindings report that the first pass has not run yet.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag without updating any view, so after the first pass
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
