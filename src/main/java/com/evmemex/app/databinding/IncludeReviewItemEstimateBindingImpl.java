/*
 * Binds an estimate review row with the same dirty-bit scheme: the sorting, document,
 * emailTrackingEnabled and isPrinted setters set bits 0x1, 0x2, 0x4 and 0x8, and executeBindings
 * clears the flags and updates only the views whose masks overlap them. Bit 0x10 is in every mask,
 * so invalidateAll, called from the constructor, refreshes every view, including mboundView5's
 * drawable, which no variable change touches. The document supplies the title, the third-row text
 * together with sorting, the preview snippet on the root layout, mboundView5's visibility and the
 * lozenge.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;

public class IncludeReviewItemEstimateBindingImpl extends IncludeReviewItemEstimateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sub_line has an id but no binding expression, so it is listed here for mapBindings to
        // place in slot 6 by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sub_line, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.evmemex.widget.LozengeView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // one bit per variable, 0x10 forces a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeReviewItemEstimateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 from binding positions in the layout, 6 from the id mapping above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeReviewItemEstimateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 6 go to the base class; sub_line gets no setTag(null) below because it
        // was found by id rather than by a binding tag.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.evmemex.widget.LozengeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.subDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x10, which every mask in executeBindings includes.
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
        if (132 == variableId) {
            setSorting((com.evmemex.datastore.model.DocumentSorting) variable);
        }
        else if (39 == variableId) {
            setDocument((com.evmemex.datastore.model.Document) variable);
        }
        else if (279 == variableId) {
            setEmailTrackingEnabled((boolean) variable);
        }
        else if (189 == variableId) {
            setIsPrinted((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sorting feeds the third-row text together with document, so its bit 0x1 is in the 0x13 mask.
     */
    public void setSorting(@Nullable com.evmemex.datastore.model.DocumentSorting Sorting) {
        this.mSorting = Sorting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    public void setDocument(@Nullable com.evmemex.datastore.model.Document Document) {
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setEmailTrackingEnabled(boolean EmailTrackingEnabled) {
        this.mEmailTrackingEnabled = EmailTrackingEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }
    public void setIsPrinted(boolean IsPrinted) {
        this.mIsPrinted = IsPrinted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the flags under the lock, then reads the fields. The masks are 0x13 for
     * sorting or document, 0x12 for document, 0x16 for document or email tracking and 0x18 for
     * isPrinted, each with 0x10 added.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.datastore.model.DocumentSorting sorting = mSorting;
        com.evmemex.datastore.model.Document document = mDocument;
        boolean emailTrackingEnabled = mEmailTrackingEnabled;
        boolean isPrinted = mIsPrinted;
        int mboundView5Integer = 0;
        boolean documentIsDirtyDocument = false;
        boolean documentIsEstimateDocument = false;
        java.lang.CharSequence documentGetFormattedListThirdRowDocumentSorting = null;
        int mboundView4Integer = 0;
        java.lang.String documentGetFormattedListTitleDocument = null;

        // Example: setEmailTrackingEnabled alone sets 0x4, which passes 0x17 but fails 0x13, so
        // the third row is not recomputed and only the lozenge under 0x16 updates; setSorting sets
        // 0x1, which passes 0x13 and refreshes subDescription but not the title.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {
                    // read DocumentExtKt.getFormattedListThirdRow(document, sorting)
                    documentGetFormattedListThirdRowDocumentSorting = com.evmemex.datastore.model.DocumentExtKt.getFormattedListThirdRow(document, sorting);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                    // read DocumentExtKt.getFormattedListTitle(document)
                    documentGetFormattedListTitleDocument = com.evmemex.datastore.model.DocumentExtKt.getFormattedListTitle(document);
                    // read DocumentExtKt.isEstimate(document)
                    documentIsEstimateDocument = com.evmemex.datastore.model.DocumentExtKt.isEstimate(document);

                // With a null document the dirty result stays false, hiding mboundView5.
                if (document != null) {
                    // read document.isDirty()
                    documentIsDirtyDocument = document.isDirty();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(documentIsDirtyDocument) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read document.isDirty() ? View.VISIBLE : View.GONE
                mboundView5Integer = documentIsDirtyDocument ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The inverted test !isPrinted ? GONE : VISIBLE shows mboundView4 exactly when isPrinted
        // is true.
        if ((dirtyFlags & 0x18L) != 0) {



            if((dirtyFlags & 0x18L) != 0) {
                if(isPrinted) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read !isPrinted ? View.GONE : View.VISIBLE
                mboundView4Integer = !isPrinted ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.description, documentGetFormattedListTitleDocument);
            // configureEstimatePreviewSnippet gets the root layout plus the isEstimate result from
            // above, so it reruns on every document change.
            com.evmemex.datastore.model.EstimateExtKt.configureEstimatePreviewSnippet(this.mboundView0, document, documentIsEstimateDocument);
            this.mboundView5.setVisibility(mboundView5Integer);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.evmemex.widget.LozengeViewKt.setDocumentLabelTextViewData(this.mboundView2, document, emailTrackingEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView4.setVisibility(mboundView4Integer);
        }
        // Full rebind only: sets mboundView5's drawable and tint from resources.
        if ((dirtyFlags & 0x10L) != 0) {

            com.evmemex.widget.DatabindingKt.setTextViewDrawables(this.mboundView5, com.evmemex.invoice2goplus.R.drawable.ic_list_item_pending, null, null, null, null, null, androidx.databinding.ViewDataBinding.getColorFromResource(mboundView5, com.evmemex.invoice2goplus.R.color.colorAccentSecondary));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.subDescription, documentGetFormattedListThirdRowDocumentSorting);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count is 0.
        return false;
    }
}
