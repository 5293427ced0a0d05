/*
 * Fills the refer-a-friend page from a single response value. setResponse stores the response,
 * sets its dirty bit and schedules a rebind. executeBindings then copies the labels found under
 * the response's content into the title, the overview and the share button. The constructor maps
 * five slots and marks the binding dirty, so the first pass runs even before a response is set.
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
 * Shows the title, overview and share label of the refer-a-friend response.
 */
public class PageReferafriendBindingImpl extends PageReferafriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Only the container is looked up by id, at slot 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PageReferafriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PageReferafriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button, the container and the two text views are handed to the base class in its
        // parameter order, which is not slot order.
        super(bindingComponent, root, 0
            , (com.evmemex.gemini.interop.HighEmphasisActionButtonXML) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.overview.setTag(null);
        this.buttonShare.setTag(null);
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
        // Only the response id is accepted. Any other id returns false and leaves the page
        // unchanged.
        if (433 == variableId) {
            setResponse((com.evmemex.network.response.ReferAFriendResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResponse(@Nullable com.evmemex.network.response.ReferAFriendResponse Response) {
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(433);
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
        com.evmemex.network.response.ReferAFriendResponse response = mResponse;
        // Runs for a new response (0x1) or for a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // A null response gives null labels, and both text views then receive null text.
            com.evmemex.network.response.ReferAFriendResponse.Labels labels = response != null ? response.getContent().getLabels() : null;
            com.evmemex.widget.DatabindingKt.setText(this.title, labels != null ? labels.getTitle() : null);
            com.evmemex.widget.DatabindingKt.setText(this.overview, labels != null ? labels.getOverview() : null);
            // The share button is updated only when an action is present. Otherwise it is left
            // untouched by this pass.
            if (labels != null && labels.getAction() != null) {
                this.buttonShare.onData(labels.getAction(), false);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): response
        flag 1 (0x2L): null
    flag mapping end*/
}
