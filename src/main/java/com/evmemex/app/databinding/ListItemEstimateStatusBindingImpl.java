/*
 * Binds an estimate status row: a spinner configured from the status list, the current status and
 * a mapping, plus a text view for the linked document label. Each setter stores its value, ORs in
 * one dirty bit, notifies listeners and queues a rebind. executeBindings splits the bits into two
 * groups. Any change to list, selection or mapping reconfigures the spinner through
 * configureAdapterView, and a change to the label text updates the text view through
 * setTextOrHideIfEmpty. Bit 0x10 marks a full invalidation and triggers both groups.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Fills the status spinner and selects the current status; shows the linked document label when
 * there is one.
 */
public class ListItemEstimateStatusBindingImpl extends ListItemEstimateStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed, since the spinner (slot 1) and the label (slot 2) are reached by
        // their binding tags. The root is in slot 0, which is why 3 slots are mapped.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemEstimateStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemEstimateStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evmemex.widget.I2GSpinner) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The spinner is already stored by the base constructor. Only its mapping tag is cleared
        // here.
        this.inputSpinner.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets just the invalidate-all bit 0x10, which both masks in executeBindings include.
            mDirtyFlags = 0x10L;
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
        // Ids 201, 235, 236 and 415 select the status, the list, the mapping and the label text.
        // Other ids return false and change nothing.
        if (201 == variableId) {
            setSelectedContent((com.evmemex.datastore.model.Estimate.Status) variable);
        }
        else if (235 == variableId) {
            // The cast to List is unchecked, so the element type is not verified at this point.
            setSpinnerContent((java.util.List<com.evmemex.datastore.model.Estimate.Status>) variable);
        }
        else if (236 == variableId) {
            setSpinnerMappingFunc((com.evmemex.widget.ItemMappingArrayAdapter.Mapping<com.evmemex.datastore.model.Estimate.Status>) variable);
        }
        else if (415 == variableId) {
            setDocumentLinkText((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedContent(@Nullable com.evmemex.datastore.model.Estimate.Status SelectedContent) {
        this.mSelectedContent = SelectedContent;
        synchronized(this) {
            // Each setter owns one bit: 0x1 status, 0x2 list, 0x4 mapping, 0x8 label. ORing keeps
            // earlier unconsumed bits.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified first. requestRebind then schedules a single pass
        // even if more setters follow.
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setSpinnerContent(@Nullable java.util.List<com.evmemex.datastore.model.Estimate.Status> SpinnerContent) {
        this.mSpinnerContent = SpinnerContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    @Override
    public void setSpinnerMappingFunc(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping<com.evmemex.datastore.model.Estimate.Status> SpinnerMappingFunc) {
        this.mSpinnerMappingFunc = SpinnerMappingFunc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    @Override
    public void setDocumentLinkText(@Nullable java.lang.CharSequence DocumentLinkText) {
        this.mDocumentLinkText = DocumentLinkText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(415);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.datastore.model.Estimate.Status selectedContent = mSelectedContent;
        java.util.List<com.evmemex.datastore.model.Estimate.Status> spinnerContent = mSpinnerContent;
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping<com.evmemex.datastore.model.Estimate.Status> spinnerMappingFunc = mSpinnerMappingFunc;
        java.lang.CharSequence documentLinkText = mDocumentLinkText;
        // Mask 0x17 is 0x1, 0x2, 0x4 and 0x10. For example, setSpinnerContent alone gives 0x2 &
        // 0x17 = 0x2, so configureAdapterView runs with the new list and the unchanged status and
        // mapping. 0x2 & 0x18 = 0, so the label is skipped.
        if ((dirtyFlags & 0x17L) != 0) {
            // All three spinner inputs go in one call, so the selection is applied against the
            // same list that is being set.
            com.evmemex.widget.DatabindingKt.configureAdapterView(this.inputSpinner, spinnerContent, selectedContent, spinnerMappingFunc);
        }
        // Mask 0x18 is the label bit 0x8 plus invalidate-all 0x10. setDocumentLinkText alone
        // updates only this view.
        if ((dirtyFlags & 0x18L) != 0) {
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.mboundView2, documentLinkText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedContent
        flag 1 (0x2L): spinnerContent
        flag 2 (0x4L): spinnerMappingFunc
        flag 3 (0x8L): documentLinkText
        flag 4 (0x10L): null
    flag mapping end*/
}
