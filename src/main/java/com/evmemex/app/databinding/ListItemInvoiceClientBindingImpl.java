/*
 * Fills an included client layout from a Document's billing name and email. setDocument marks bit
 * 0x2. executeBindings walks document, content and billing, tolerating null at each step, then
 * pushes the name, email and email visibility into the include. It then runs the include's own
 * bindings. Invalidation and pending checks also cover the include, so both bindings stay in step.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.DocumentExtKt;

public class ListItemInvoiceClientBindingImpl extends ListItemInvoiceClientBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include is declared in the root at index 0. It sits at binding index 1 and uses
        // include_list_item_client_generic, so mapBindings, with a count of 2, returns it as a
        // nested binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_list_item_client_generic"},
            new int[] {1},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_list_item_client_generic});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListItemInvoiceClientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemInvoiceClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared for the include. setContainedBinding registers the include
        // as contained by this binding.
        super(bindingComponent, root, 1
            , (com.evmemex.app.databinding.IncludeListItemClientGenericBinding) bindings[1]
            );
        setContainedBinding(this.clientContent);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full invalidation. The include is invalidated as well, so the next
                // pass rewrites both.
                mDirtyFlags = 0x4L;
        }
        clientContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change still waiting in the include counts as pending for the whole row.
        if (clientContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The document is the only variable. It sets bit 0x2, and any other id returns false.
        if (61 == variableId) {
            setDocument((com.evmemex.datastore.model.Document) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDocument(@Nullable com.evmemex.datastore.model.Document Document) {
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String documentContentBillingEmail = null;
        java.lang.String documentContentBillingName = null;
        boolean documentContentBillingHasEmail = false;
        Document.Content.Billing documentContentBilling = null;
        com.evmemex.datastore.model.Document document = mDocument;
        com.evmemex.datastore.model.Document.Content documentContent = null;

        // Each read is guarded by a null check. If document, content or billing is null, the name
        // and email stay null and are still passed on, which clears any earlier client text.
        // hasEmail is called even when billing is null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (document != null) {
                // read document.content
                documentContent = document.getContent();
            }


            if (documentContent != null) {
                // read document.content.billing
                documentContentBilling = documentContent.getBilling();
            }
            if(documentContentBilling != null) {
                // read document.content.billing.email
                documentContentBillingEmail = documentContentBilling.getEmail();
                // read document.content.billing.name
                documentContentBillingName = documentContentBilling.getName();
            }
            // read hasEmail(document.content.billing)
            documentContentBillingHasEmail = DocumentExtKt.hasEmail(documentContentBilling);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.clientContent.setDescription(documentContentBillingName);
            this.clientContent.setSubLine(documentContentBillingEmail);
            this.clientContent.setSubLineVisible(documentContentBillingHasEmail);
        }
        // These icons are always shown, and no variable affects them, so they are written only on
        // a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clientContent.setDeleteIconVisible(true);
            this.clientContent.setDocumentClientIconVisible(true);
        }
        // The include runs its bindings after its variables were set above, so the new client
        // values appear in this same pass.
        executeBindingsOn(clientContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Always returns false, so a field change reported here does not trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
