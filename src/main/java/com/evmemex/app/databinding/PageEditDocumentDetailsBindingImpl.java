/*
 * Binds a Document and a Locale onto the edit-document-details page: each setter stores its
 * variable, sets a dirty bit and requests a rebind, and executeBindings later reads those bits to
 * update only the views that depend on what changed. The source-document link button gets its
 * label, visibility and icon, the invoice number field gets a validator, and the included date
 * spinner gets a header hint and a formatted date. The included toolbar and date spinner are
 * registered as child bindings, so invalidation, pending checks and execution are passed on to
 * them.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Document;
import com.evmemex.invoice2goplus.R;

import java.util.Locale;

public class PageEditDocumentDetailsBindingImpl extends PageEditDocumentDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Six slots in the bindings array: 0 to 3 are the page's own views (root
        // CoordinatorLayout, LinearLayout, TextField, Button), and 4 and 5 hold the two included
        // layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar layout is included in the root view (index 0), and its binding lands in slot
        // 4.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{4}, new int[]{R.layout.include_toolbar});
        // The fake spinner layout is included in the LinearLayout at index 1, and its binding
        // lands in slot 5, later held as documentDate.
        sIncludes.setIncludes(1, new String[]{"include_input_fake_spinner"}, new int[]{5}, new int[]{R.layout.include_input_fake_spinner});
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No extra views are mapped by id alone; every view used here comes from the six slots.
        sViewsWithIds = null;
    }

    /* flag mapping
        flag 1 (0x2L): document
        flag 2 (0x4L): locale
        flag 3 (0x8L): null
        flag 4 (0x10L): document.shouldShowSourceDocumentLink ? View.VISIBLE : View.GONE
        flag 5 (0x20L): document.shouldShowSourceDocumentLink ? View.VISIBLE : View.GONE
    flag mapping end*/
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final CoordinatorLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Child binding for the included toolbar, taken from slot 4; no variables are set on it here,
     * but it is invalidated and executed along with this binding.
     */
    @NonNull
    private final IncludeToolbarBinding mboundView0;

    public PageEditDocumentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are resolved from the root view first, so the private constructor receives
        // views already found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PageEditDocumentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field count is passed on, with the button (slot 3), date spinner binding (slot
        // 5) and invoice number field (slot 2), which the superclass stores as buttonLink,
        // documentDate and invoiceNumber.
        super(bindingComponent, root, 1,
                (android.widget.Button) bindings[3],
                (com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) bindings[5],
                (com.evmemex.rebar.ui.components.textfield.TextField) bindings[2]);

        this.buttonLink.setTag(null);
        // Registering the include as contained makes it a child of this binding.
        setContainedBinding(this.documentDate);
        this.invoiceNumber.setTag(null);
        this.mboundView0 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (CoordinatorLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This first full invalidation schedules an initial bind, so the drawable and validator
        // set under flag 0x8 are applied before any variable is supplied.
        invalidateAll();
    }

    @Override
    public  void invalidateAll() {
        synchronized(this) {
            // The flags are replaced, not ORed, with 0x8, the full-refresh bit; 0x8 falls inside
            // every mask executeBindings tests (0xe, 0xa, 0x8), so all views are rewritten.
            mDirtyFlags = 0x8L;
        }
        // The included bindings keep their own flags, so they must be invalidated separately to
        // refresh as well.
        mboundView0.invalidateAll();
        documentDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; otherwise the answer comes from the two children.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (documentDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 61 and 166 select document and locale; any other id changes nothing and returns
        // false.
        if (61 == variableId) {
            setDocument((com.evmemex.datastore.model.Document) variable);
        }
        else if (166 == variableId) {
            setLocale((java.util.Locale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDocument(@Nullable Document Document) {
        this.mDocument = Document;
        synchronized(this) {
            // Bit 0x2 marks the document as changed, which covers the link button, the date hint
            // and the date text on the next execution.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setLocale(@Nullable Locale Locale) {
        this.mLocale = Locale;
        synchronized(this) {
            // Bit 0x4 marks only the locale, which affects the formatted date alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for another pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence documentDateDocumentDateLabelcharSequence = null;
        com.evmemex.datastore.model.Document document = mDocument;
        java.lang.CharSequence linkLabel = null;
        java.lang.CharSequence documentDateLabel = null;
        boolean shouldShowLink = false;
        java.lang.CharSequence documentDateLabelcharSequence = null;
        java.util.Locale locale = mLocale;
        java.lang.String documentDateformattedDocDate = null;
        int buttonLinkViewVISIBLEViewGONE = 0;

        // 0xe covers document (0x2), locale (0x4) and full refresh (0x8); for example, a
        // locale-only change with flags 0x4 enters here but skips the inner 0xa block, so only the
        // formatted date is recomputed.
        if ((dirtyFlags & 0xeL) != 0) {



            // 0xa covers a document change or a full refresh; only then are the link label, link
            // visibility and date header read from the document.
            if ((dirtyFlags & 0xaL) != 0) {

                        linkLabel = com.evmemex.datastore.model.DocumentExtKt.getSourceDocumentLabel(document);
                        // read document.shouldShowSourceDocumentLink
                        shouldShowLink = com.evmemex.datastore.model.DocumentExtKt.getShouldShowSourceDocumentLink(document);
                        documentDateLabel = com.evmemex.datastore.model.DocumentExtKt.documentDetailDateHeader(document);
                 // The chosen branch is recorded in bit 0x20 (shown) or 0x10 (hidden) of the local
                 // copy; nothing later in this method reads those bits.
                 if((dirtyFlags & 0xaL) != 0) {
                     if(shouldShowLink) {
                            dirtyFlags |= 0x20L;
                     }
                     else {
                            dirtyFlags |= 0x10L;
                     }
                 }

                        // read document.shouldShowSourceDocumentLink ? View.VISIBLE : View.GONE
                        buttonLinkViewVISIBLEViewGONE = shouldShowLink ? android.view.View.VISIBLE : android.view.View.GONE;
            }
                // read (document.formattedDocDate(locale))
                documentDateformattedDocDate = com.evmemex.datastore.model.DocumentExtKt.formattedDocDate(document, locale);
        }
        // Same 0xa test, so with flags 0x4 the labels, still null, are never written to the views.
        if ((dirtyFlags & 0xaL) != 0) {

                documentDateDocumentDateLabelcharSequence = linkLabel;
                documentDateLabelcharSequence = documentDateLabel;

            // The button text comes from the source document label, and its visibility is VISIBLE
            // when shouldShowLink is true and GONE otherwise.
            com.evmemex.widget.DatabindingKt.setText(this.buttonLink, documentDateDocumentDateLabelcharSequence);
            this.buttonLink.setVisibility(buttonLinkViewVISIBLEViewGONE);
            // The date header becomes the hint of the included date spinner.
            this.documentDate.setHint(documentDateLabelcharSequence);
        }
        // The icon and the validator depend on no variable, so they run only on a full refresh
        // (0x8), first via the constructor's invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

                com.evmemex.widget.DatabindingKt.setTextViewDrawables(this.buttonLink, com.evmemex.jobs.R.drawable.ic_link_black_24dp, null, null, null, null);
            com.evmemex.widget.DatabindingKt.setValidator(this.invoiceNumber, com.evmemex.validation.EditTextValidator.DOCUMENT_NUMBER);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for a document, locale or full change, the same mask under which the date was
            // formatted.
            this.documentDate.setText(documentDateformattedDocDate);
        }
        // Child bindings execute after this binding's own views are set.
        executeBindingsOn(mboundView0);
        executeBindingsOn(documentDate);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is reported as changed, so field notifications never mark this binding
        // dirty.
        return false;
    }
}
