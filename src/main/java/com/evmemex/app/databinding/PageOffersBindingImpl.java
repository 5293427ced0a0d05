/*
 * Concrete binding for page_offers, which has no layout variables and no included layouts.
 * mapBindings fills seven slots, with the root at 0 and six views with IDs at 1 to 6. The
 * binding's state is only a dirty flag, which executeBindings clears without touching any view.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PageOffersBindingImpl extends PageOffersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a resource ID to its slot in the bindings array. For example, title goes
        // to 3 and overview to 4, which is why the constructor casts bindings[4] for overview and
        // bindings[3] for title.
        sViewsWithIds.put(com.evmemex.jobs.R.id.container, 1);
        sViewsWithIds.put(com.appboy.ui.R.id.image, 2);
        sViewsWithIds.put(com.appboy.R.id.title, 3);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.overview, 4);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.button_cta1, 5);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.button_cta2, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public PageOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of slots: the root plus the six IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PageOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.evmemex.gemini.interop.HighEmphasisActionButtonXML) bindings[5]
            , (com.evmemex.gemini.interop.MediumEmphasisActionButtonXML) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag. Since executeBindings writes no views, it only marks the
                // binding as pending.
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
        // There are no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, and hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
