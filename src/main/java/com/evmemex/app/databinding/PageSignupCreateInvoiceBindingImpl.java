/*
 * Binds the create-invoice sign-up page to a single view state whose title and subtitle are copied
 * into two text views. setViewState stores the value, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2 instead. executeBindings acts whenever either bit is present. The two
 * frame layouts and the start-invoice button are located by id but get no bound values.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageSignupCreateInvoiceBindingImpl extends PageSignupCreateInvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The three views with ids but no expressions are captured
        // at slots 3 to 5, while container, title and subtitle are the bound views at slots 0 to
        // 2.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.renderer_container, 3);
        sViewsWithIds.put(R.id.subpage_container, 4);
        sViewsWithIds.put(R.id.start_invoice, 5);
    }

    /**
     * The value -1 marks every bit dirty until the constructor's invalidateAll sets the
     * full-refresh bit 0x2; 0x1 means the view state changed.
     */
    private long mDirtyFlags = -1L;

    public PageSignupCreateInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PageSignupCreateInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 229 is recognised; any other id returns false.
        if (229 == variableId) {
            setViewState((com.evmemex.settings.templateeditor.SignUpCreateInvoicePage.ViewState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewState(@Nullable com.evmemex.settings.templateeditor.SignUpCreateInvoicePage.ViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view state is read once, so both texts come from the same snapshot.
        com.evmemex.settings.templateeditor.SignUpCreateInvoicePage.ViewState viewState = mViewState;
        java.lang.CharSequence viewStateSubtitle = null;
        java.lang.CharSequence viewStateTitle = null;

        // Mask 0x3 covers both a new view state and a full refresh. With a null view state, both
        // texts are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewState != null) {
                    // read viewState.subtitle
                    viewStateSubtitle = viewState.getSubtitle();
                    // read viewState.title
                    viewStateTitle = viewState.getTitle();
                }
        }
        // Both text views are written on each qualifying pass, even if only one of the texts
        // differs.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.subtitle, viewStateSubtitle);
            com.evmemex.widget.DatabindingKt.setText(this.title, viewStateTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
