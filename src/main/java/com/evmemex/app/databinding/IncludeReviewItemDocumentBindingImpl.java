/*
 * Binds a document review row. Each setter stores its variable, sets a dirty bit and requests a
 * rebind. executeBindings later snapshots and clears the bits, then pushes only the affected
 * values into the views. Bit 0x80 is in every mask, so invalidateAll, which the constructor calls,
 * makes the next pass refresh every view, including mboundView7's drawable, which no variable
 * touches. The document fills the title, amount, second row, mboundView7's visibility and the
 * lozenge; hideAmount, bulkEnabled and isPrinted each drive one view's visibility, and isChecked
 * drives the checkbox state.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeReviewItemDocumentBindingImpl extends IncludeReviewItemDocumentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final com.evmemex.widget.LozengeView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // one bit per variable, 0x80 forces a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and returns an eight-slot array indexed by the layout's binding
     * positions, which the private constructor casts to their view types.
     */
    public IncludeReviewItemDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeReviewItemDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 1 and 4 go to the base class, and the 0 is the local field count, meaning no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.evmemex.widget.I2GCheckBox) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Each setTag(null) clears the marker tag that mapBindings used to find that view.
        this.description.setTag(null);
        this.itemCheckbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.evmemex.widget.LozengeView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.subLine.setTag(null);
        // setRootTag links this binding to root, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them; because every mask in executeBindings
     * includes 0x80, the next pass refreshes every view whatever changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, means executeBindings has not yet
        // consumed a change.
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
        if (91 == variableId) {
            setIsChecked((boolean) variable);
        }
        else if (317 == variableId) {
            setHideAmount((java.lang.Boolean) variable);
        }
        else if (132 == variableId) {
            setSorting((com.evmemex.datastore.model.DocumentSorting) variable);
        }
        else if (265 == variableId) {
            setBulkEnabled((boolean) variable);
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
     * Every setter keeps the same order: store the field, set its bit under the lock, notify
     * property listeners, then request a rebind.
     */
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * A null hideAmount is allowed; executeBindings treats it as false and leaves the amount
     * visible.
     */
    public void setHideAmount(@Nullable java.lang.Boolean HideAmount) {
        this.mHideAmount = HideAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }
    public void setBulkEnabled(boolean BulkEnabled) {
        this.mBulkEnabled = BulkEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    public void setDocument(@Nullable com.evmemex.datastore.model.Document Document) {
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setEmailTrackingEnabled(boolean EmailTrackingEnabled) {
        this.mEmailTrackingEnabled = EmailTrackingEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }
    public void setIsPrinted(boolean IsPrinted) {
        this.mIsPrinted = IsPrinted;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    /**
     * Copies and clears the dirty flags in one synchronized step, so a setter running after the
     * copy keeps its bit for a later pass; the variable fields are then read outside the lock.
     * Bits 0x1, 0x2, 0x8, 0x10, 0x20 and 0x40 belong to isChecked, hideAmount, bulkEnabled,
     * document, emailTrackingEnabled and isPrinted, and each mask below is 0x80 plus the bits a
     * view depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isChecked = mIsChecked;
        java.lang.Boolean hideAmount = mHideAmount;
        boolean bulkEnabled = mBulkEnabled;
        com.evmemex.datastore.model.Document document = mDocument;
        boolean emailTrackingEnabled = mEmailTrackingEnabled;
        boolean isPrinted = mIsPrinted;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideAmount = false;
        int mboundView3Integer = 0;
        java.lang.CharSequence documentGetLegacyFormattedListSecondRowDocument = null;
        java.lang.String documentGetFormattedListTitleDocument = null;
        java.lang.String documentGetFormattedListAmountDocument = null;
        int mboundView7Integer = 0;
        int bulkEnabledViewVISIBLEViewGONE = 0;
        boolean documentIsDirtyDocument = false;
        int isPrintedViewVISIBLEViewGONE = 0;

        // Example: hideAmount TRUE unboxes to true and gives GONE for mboundView3; null skips the
        // unboxing, stays false and gives VISIBLE.
        if ((dirtyFlags & 0x82L) != 0) {



                if (hideAmount != null) {
                    // read hideAmount.booleanValue()
                    androidxDatabindingViewDataBindingSafeUnboxHideAmount = androidx.databinding.ViewDataBinding.safeUnbox(hideAmount);
                }
            if((dirtyFlags & 0x82L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHideAmount) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(hideAmount) ? View.GONE : View.VISIBLE
                mboundView3Integer = androidxDatabindingViewDataBindingSafeUnboxHideAmount ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0xb0 also covers emailTrackingEnabled because the lozenge reads it, but the document
        // text is recomputed only under the narrower 0x90. Example: setEmailTrackingEnabled sets
        // 0x20, which passes 0xb0 but fails 0x90, so only the lozenge is rebound.
        if ((dirtyFlags & 0xb0L) != 0) {
            if ((dirtyFlags & 0x90L) != 0) {

                    // read DocumentExtKt.getLegacyFormattedListSecondRow(document)
                    documentGetLegacyFormattedListSecondRowDocument = com.evmemex.datastore.model.DocumentExtKt.getLegacyFormattedListSecondRow(document);
                    // read DocumentExtKt.getFormattedListTitle(document)
                    documentGetFormattedListTitleDocument = com.evmemex.datastore.model.DocumentExtKt.getFormattedListTitle(document);
                    // read DocumentExtKt.getFormattedListAmount(document)
                    documentGetFormattedListAmountDocument = com.evmemex.datastore.model.DocumentExtKt.getFormattedListAmount(document);

                // With no document the dirty result stays false and mboundView7 is hidden.
                if (document != null) {
                    // read document.isDirty()
                    documentIsDirtyDocument = document.isDirty();
                }
            if((dirtyFlags & 0x90L) != 0) {
                if(documentIsDirtyDocument) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read document.isDirty() ? View.VISIBLE : View.GONE
                mboundView7Integer = documentIsDirtyDocument ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // bulkEnabled controls whether the checkbox is shown at all; its checked state is handled
        // separately under 0x81.
        if ((dirtyFlags & 0x88L) != 0) {



                // read bulkEnabled ? View.VISIBLE : View.GONE
                bulkEnabledViewVISIBLEViewGONE = bulkEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags &0x88L) != 0) {
                if(bulkEnabled) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {



                // read isPrinted ? View.VISIBLE : View.GONE
                isPrintedViewVISIBLEViewGONE = isPrinted ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0xc0L) != 0) {
                if(isPrinted) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Runs on a document change or full rebind; mboundView3 gets its amount text here, while
        // its visibility follows hideAmount under 0x82.
        if ((dirtyFlags & 0x90L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.description, documentGetFormattedListTitleDocument);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView3, documentGetFormattedListAmountDocument);
            this.mboundView7.setVisibility(mboundView7Integer);
            com.evmemex.widget.DatabindingKt.setText(this.subLine, documentGetLegacyFormattedListSecondRowDocument);
        }
        // setChecked runs on 0x1 or a full rebind, whether or not bulkEnabled has hidden the
        // checkbox.
        if ((dirtyFlags & 0x81L) != 0) {

            com.evmemex.widget.DatabindingKt.setChecked(this.itemCheckbox, isChecked);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.itemCheckbox.setVisibility(bulkEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.mboundView3.setVisibility(mboundView3Integer);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView5.setVisibility(isPrintedViewVISIBLEViewGONE);
        }
        // The lozenge reads both document and emailTrackingEnabled, so either bit, 0x10 or 0x20,
        // rebinds it.
        if ((dirtyFlags & 0xb0L) != 0) {

            com.evmemex.widget.LozengeViewKt.setDocumentLabelTextViewData(this.mboundView6, document, emailTrackingEnabled);
        }
        // Full rebind only, since the drawable and its tint come from resources and no variable
        // changes them.
        if ((dirtyFlags & 0x80L) != 0) {

            com.evmemex.widget.DatabindingKt.setTextViewDrawables(this.mboundView7, com.evmemex.invoice2goplus.R.drawable.ic_list_item_pending, null, null, null, null, null, androidx.databinding.ViewDataBinding.getColorFromResource(mboundView7, com.evmemex.invoice2goplus.R.color.colorAccentSecondary));
        }
    }

    // sorting is not used by this layout
    public void setSorting(@Nullable com.evmemex.datastore.model.DocumentSorting Sorting) {
    }

    /**
     * Returns false because the local field count is 0, so no observable field is registered to
     * report changes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
