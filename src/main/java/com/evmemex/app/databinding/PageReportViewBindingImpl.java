/*
 * Binds the report page, which has no variables. The constructor maps twelve slots, passes ten
 * views to the base class and registers the included toolbar. Each rebind only clears this
 * binding's flag and rebinds the toolbar. No view of this page is set from a binding expression,
 * so only the toolbar receives bindings.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

/**
 * No variables; the report page renders its state into the views.
 */
public class PageReportViewBindingImpl extends PageReportViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: root 0, the toolbar include 1, and the ten views found by id at
        // slots 2 through 11, in the order listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter, 2);
        sViewsWithIds.put(R.id.report_loading_state, 3);
        sViewsWithIds.put(R.id.error_state, 4);
        sViewsWithIds.put(R.id.retry_button, 5);
        sViewsWithIds.put(R.id.no_data, 6);
        sViewsWithIds.put(R.id.table_container, 7);
        sViewsWithIds.put(R.id.view_switcher, 8);
        sViewsWithIds.put(R.id.table, 9);
        sViewsWithIds.put(R.id.visual, 10);
        sViewsWithIds.put(R.id.visual_content, 11);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView1;

    public PageReportViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PageReportViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, errorState
        // comes from slot 4, filter from slot 2 and visualContent from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.Button) bindings[5]
            , (com.inqbarna.tablefixheaders.TableFixHeaders) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ViewSwitcher) bindings[8]
            , (android.widget.ScrollView) bindings[10]
            , (com.evmemex.reports.ReportsDashboardContainer) bindings[11]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Only the root's tag is cleared, because the ten other views were found by id.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[1];
        // Linking the toolbar binding lets it take part in this binding's invalidation and pending
        // checks below.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bit is assigned rather than or-ed, which replaces the all-ones starting value
            // with the single flag this page has.
            mDirtyFlags = 0x1L;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page counts as pending while the toolbar still has bindings to run.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids exist, so false is always returned.
        variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the same lock as invalidateAll. An invalidation
            // that arrives after the reset therefore stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
