/*
 * Binds the custom fields page, which has no variables of its own. It resolves the list and an
 * included toolbar, and each binding pass only clears its flag and runs the toolbar's binding.
 * invalidateAll and hasPendingBindings pass through to the toolbar binding, so the page's pending
 * state includes the toolbar's.
 */
package com.evmemex.app.databinding;

import com.evmemex.invoice2goplus.R;

public class PageEditDocumentCustomFieldsBindingImpl extends PageEditDocumentCustomFieldsBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root in slot 0, the toolbar included into slot 1 under layout
        // index 0, and the list found by id into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }
    // views
    private final IncludeToolbarBinding mboundView0;
    /**
     * The root CoordinatorLayout from slot 0.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;

    public PageEditDocumentCustomFieldsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageEditDocumentCustomFieldsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (IncludeToolbarBinding) bindings[1];
        // The toolbar binding is registered as contained in this one, not tag-cleared like a plain
        // view.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated with the page so a full refresh reaches it as well.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page stays pending while the toolbar has pending bindings, even with its own flag
        // clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        // With no variables there is nothing to compute, so the flag is cleared and the toolbar
        // binding is executed on every pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        com.evmemex.app.databinding.IncludeToolbarBinding temp = mboundView0;
        executeBindingsOn(temp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
      flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so it reports no change.
        return false;
    }
}
