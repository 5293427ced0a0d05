/*
 * Builds the review summary row's view references by locating seven views by id. Nothing is bound
 * by expression, so bind passes only clear the pending flag; callers set the views' contents
 * through the public fields.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class ListItemReviewSummaryBindingImpl extends ListItemReviewSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which needs no
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overall_ratings, 1);
        sViewsWithIds.put(R.id.num_of_reviews, 2);
        sViewsWithIds.put(R.id.rating_comms, 3);
        sViewsWithIds.put(R.id.rating_speed, 4);
        sViewsWithIds.put(R.id.rating_quality, 5);
        sViewsWithIds.put(R.id.rating_value, 6);
        sViewsWithIds.put(R.id.rating_proff, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ListItemReviewSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemReviewSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the constructor's parameter order, so indices come from the id map. For
        // example, ratingProff receives bindings[7] because rating_proff maps to 7.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ProgressBar) bindings[3]
            , (ProgressBar) bindings[7]
            , (ProgressBar) bindings[5]
            , (ProgressBar) bindings[4]
            , (ProgressBar) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root has its tag cleared, since the other views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit is the only state tracked here.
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
    protected void executeBindings() {
        // No expressions are bound, so the pass only resets the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
