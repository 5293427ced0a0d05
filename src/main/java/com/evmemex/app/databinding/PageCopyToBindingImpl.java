/*
 * Binds the copy-document page from three variables. The view state drives the spinner selection,
 * the visibility of the tax checkbox and whether the copy button is enabled. The document type
 * list and its mapping fill the spinner. Each setter sets its own dirty bit and requests a rebind.
 * executeBindings then masks the bits so each view group is touched only when its inputs changed,
 * and the toolbar include is executed in the same pass.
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
 * Fills the type spinner and selects the destination type, shows the tax option when offered and
 * enables copying when allowed.
 */
public class PageCopyToBindingImpl extends PageCopyToBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 root, 1 spinner, 2 tax checkbox, 3 copy button, 4 toolbar include, and 5
        // to 7 the client, items and attachments checkboxes, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {4},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.copy_client, 5);
        sViewsWithIds.put(R.id.copy_items, 6);
        sViewsWithIds.put(R.id.copy_attachments, 7);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView4;

    public PageCopyToBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PageCopyToBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the static table. For example, copyTaxes is slot 2 and copyAttachments is
        // slot 7.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[2]
            , (com.evmemex.widget.I2GSpinner) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 3 are bound views found by their mapping tags, which are cleared here. Slots
        // 5 to 7 are found by id and are not bound.
        this.docTypeSpinner.setTag(null);
        this.copyTaxes.setTag(null);
        this.buttonCopy.setTag(null);
        this.mboundView4 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is the invalidate-all bit. Checking it against the masks below, 0x8 & 0xe
            // and 0x8 & 0x9 are both non-zero, so a full pass pushes the list, the selection, the
            // tax visibility and the button state.
            mDirtyFlags = 0x8L;
        }
        this.mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter notifies, so a generic setVariable call and a direct
        // setter behave the same.
        if (291 == variableId) {
            setViewState((com.evmemex.document.CopyTo.ViewState) variable);
        }
        else if (428 == variableId) {
            setDocTypes((java.util.List<com.evmemex.datastore.model.DocumentType>) variable);
        }
        else if (429 == variableId) {
            setDocTypesMapping((com.evmemex.widget.ItemMappingArrayAdapter.Mapping<com.evmemex.datastore.model.DocumentType>) variable);
        }
        else {
            // Unknown ids are reported as not set, and nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.evmemex.document.CopyTo.ViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Bits are ORed in, so several setters before one pass all take effect in it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(291);
        // Rebinding is deferred, so setting all three variables in a row leads to a single pass.
        super.requestRebind();
    }
    @Override
    public void setDocTypes(@Nullable java.util.List<com.evmemex.datastore.model.DocumentType> DocTypes) {
        this.mDocTypes = DocTypes;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xe, so a new list is passed to the spinner.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(428);
        super.requestRebind();
    }
    @Override
    public void setDocTypesMapping(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping<com.evmemex.datastore.model.DocumentType> DocTypesMapping) {
        this.mDocTypesMapping = DocTypesMapping;
        synchronized(this) {
            // Bit 0x4 also falls inside 0xe, so a new mapping passes the list again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(429);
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
            // The snapshot is taken and cleared together under the lock, and the fields are read
            // after that.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.document.CopyTo.ViewState viewState = mViewState;
        java.util.List<com.evmemex.datastore.model.DocumentType> docTypes = mDocTypes;
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping<com.evmemex.datastore.model.DocumentType> docTypesMapping = mDocTypesMapping;
        // 0xf covers all four bits, so any change touches the spinner. For example, a pass with
        // only viewState dirty (0x1) gives 0x1 & 0xe == 0, so the list argument is null while the
        // selection still uses the new destination type.
        if ((dirtyFlags & 0xfL) != 0) {
            // The list goes in only when it (or its mapping) changed: a new view state only selects, so that the selection it
            // reports back does not rebuild the adapter and report a selection again without end.
            com.evmemex.widget.DatabindingKt.configureAdapterView(this.docTypeSpinner, (dirtyFlags & 0xeL) != 0 ? docTypes : null, viewState != null ? viewState.getDestinationDocType() : null, docTypesMapping);
        }
        // 0x9 is viewState plus invalidate-all, so changes to the list or mapping alone leave the
        // tax option and the button untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null view state hides the tax option rather than leaving it as it was.
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.copyTaxes, viewState != null && viewState.getShowTaxOption());
            // Copying stays disabled until a view state allows it.
            this.buttonCopy.setEnabled(viewState != null && viewState.getCopyAllowed());
        }
        // The toolbar is executed every pass, whatever bits were set.
        executeBindingsOn(this.mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): docTypes
        flag 2 (0x4L): docTypesMapping
        flag 3 (0x8L): null
    flag mapping end*/
}
