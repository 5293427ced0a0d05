/*
 * Binds one invoice row in a review list: a document plus display flags become text, visibility
 * and icon state on ten mapped views. Each setter stores its value, sets its own bit in
 * mDirtyFlags, notifies listeners and requests a rebind. executeBindings later takes and clears
 * those bits under the lock, then recomputes and pushes only the view properties whose inputs
 * changed. Bit 0x100 stands for a full refresh and is included in every mask, so after
 * invalidateAll every view is written once. The bits and setters are guarded by this object's
 * monitor, so they may be called from any thread.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.DocumentExtKt;
import com.evmemex.datastore.model.DocumentSorting;
import com.evmemex.invoice2goplus.R;
import com.evmemex.widget.DatabindingKt;
import com.evmemex.widget.LozengeViewKt;

public class IncludeReviewItemInvoiceBindingImpl extends IncludeReviewItemInvoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    private final com.evmemex.widget.LozengeView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public IncludeReviewItemInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and collects 10 tagged views into an array indexed
        // by their binding position; there are no included layouts or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeReviewItemInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots 2, 1, 6 and 4 go to the public fields of the superclass, in its constructor
        // order; the other slots go to the private mboundView fields below. Each tag is then
        // cleared.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.evmemex.widget.I2GCheckBox) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.description.setTag(null);
        this.itemCheckbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.evmemex.widget.LozengeView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.subDescription.setTag(null);
        this.subLine.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags field initializer, so it replaces the all-ones start value
        // with the single full-refresh bit 0x100 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any bits already pending are dropped, because 0x100
                // alone already matches every mask in executeBindings.
                mDirtyFlags = 0x100L;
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
        // Maps each numeric variable id to its setter and returns false for unknown ids. The
        // boolean variables are unboxed by their casts, so a null passed for them throws
        // NullPointerException; only hideAmount is a Boolean and accepts null.
        boolean variableSet = true;
        if (91 == variableId) {
            setIsChecked((boolean) variable);
        }
        else if (223 == variableId) {
            setIsRecurring((boolean) variable);
        }
        else if (317 == variableId) {
            setHideAmount((Boolean) variable);
        }
        else if (132 == variableId) {
            setSorting((DocumentSorting) variable);
        }
        else if (265 == variableId) {
            setBulkEnabled((boolean) variable);
        }
        else if (39 == variableId) {
            setDocument((Document) variable);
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
     * Each setter follows the same steps: store the field, set its dirty bit under the lock, fire
     * notifyPropertyChanged with the same id that setVariable uses, then request a rebind. Rebinds
     * are batched, so several setter calls before the next frame lead to one executeBindings pass.
     */
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setIsRecurring(boolean IsRecurring) {
        this.mIsRecurring = IsRecurring;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    public void setHideAmount(Boolean HideAmount) {
        this.mHideAmount = HideAmount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }
    public void setSorting(DocumentSorting Sorting) {
        this.mSorting = Sorting;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    public void setBulkEnabled(boolean BulkEnabled) {
        this.mBulkEnabled = BulkEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    public void setDocument(Document Document) {
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setEmailTrackingEnabled(boolean EmailTrackingEnabled) {
        this.mEmailTrackingEnabled = EmailTrackingEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }
    public void setIsPrinted(boolean IsPrinted) {
        this.mIsPrinted = IsPrinted;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits inside one synchronized block means a setter that runs
            // during the bind adds a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isChecked = mIsChecked;
        boolean isRecurring = mIsRecurring;
        Boolean hideAmount = mHideAmount;
        int amountVisibility = 0;
        DocumentSorting sorting = mSorting;
        boolean bulkEnabled = mBulkEnabled;
        com.evmemex.datastore.model.Document document = mDocument;
        boolean emailTrackingEnabled = mEmailTrackingEnabled;
        boolean isPrinted = mIsPrinted;
        java.lang.CharSequence legacyFormattedListSecondRow = null;
        int secondaryStatusIconVisibile = 0;
        boolean hideAmountBooleanValue = false;
        int recurringIconVisibility = 0;
        int bulkCheckboxViewVisibility = 0;
        java.lang.CharSequence formattedListTitle = null;
        java.lang.String formattedListAmount = null;
        java.lang.CharSequence formattedListThirdRow = null;
        int privatesecondaryStatusIconVisibile = 0;
        boolean documentDirty = false;

        // Mask 0x104 is hideAmount's bit plus the full-refresh bit. For example, after
        // setHideAmount(null) the flags are 0x4, safeUnbox gives false, and the amount text
        // becomes VISIBLE.
        if ((dirtyFlags & 0x104L) != 0) {

                // read hideAmount.booleanValue(), a null value counts as false
                hideAmountBooleanValue = ViewDataBinding.safeUnbox(hideAmount);
            if((dirtyFlags & 0x104L) != 0) {
                if(hideAmountBooleanValue) {
                        // The 0x200/0x400 branch bits are set only on the local copy, which is
                        // dropped when the method returns.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read hideAmount.booleanValue() ? View.GONE : View.VISIBLE
                amountVisibility = ((hideAmountBooleanValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x102L) != 0) {
            if((dirtyFlags & 0x102L) != 0) {
                if(isRecurring) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read isRecurring ? View.VISIBLE : View.GONE
                recurringIconVisibility = ((isRecurring) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x110L) != 0) {
            if((dirtyFlags & 0x110L) != 0) {
                if(bulkEnabled) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read bulkEnabled ? View.VISIBLE : View.GONE
                bulkCheckboxViewVisibility = ((bulkEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null document leaves documentDirty false, so the pending icon on mboundView9 is
        // hidden.
        if ((dirtyFlags & 0x120L) != 0) {
                if (document != null) {
                    // read document.isDirty()
                    documentDirty = document.isDirty();
                }
            if((dirtyFlags & 0x120L) != 0) {
                if(documentDirty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read document.isDirty() ? View.VISIBLE : View.GONE
                privatesecondaryStatusIconVisibile = ((documentDirty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // These formatters receive the document even when it is null; the same 0x120 mask later
        // decides when description, amount and subLine are written.
        if ((dirtyFlags & 0x120L) != 0) {
                // read DocumentExtKt.getLegacyFormattedListSecondRow(document)
                legacyFormattedListSecondRow = DocumentExtKt.getLegacyFormattedListSecondRow(document);
                // read DocumentExtKt.getFormattedListAmount(document)
                formattedListAmount = DocumentExtKt.getFormattedListAmount(document);
                // read DocumentExtKt.getFormattedListTitle(document)
                formattedListTitle = DocumentExtKt.getFormattedListTitle(document);
        }
        // The third row depends on both sorting (0x8) and document (0x20), so a change to either
        // one reformats it.
        if ((dirtyFlags & 0x128L) != 0) {
                // read DocumentExtKt.getFormattedListThirdRow(document, sorting)
                formattedListThirdRow = DocumentExtKt.getFormattedListThirdRow(document, sorting);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            if((dirtyFlags & 0x180L) != 0) {
                if(isPrinted) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read isPrinted ? View.VISIBLE : View.GONE
                secondaryStatusIconVisibile = ((isPrinted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Sets the pending drawable and accent tint only on a full refresh, because neither
            // depends on any variable.
            DatabindingKt.setTextViewDrawables(this.mboundView9, R.drawable.ic_list_item_pending, null, null, null, null, null, getColorFromResource(this.mboundView9, R.color.colorAccentSecondary));
        }
        if ((dirtyFlags & 0x120L) != 0) {
            DatabindingKt.setText(this.description, formattedListTitle);
            DatabindingKt.setText(this.mboundView3, formattedListAmount);
            this.mboundView9.setVisibility(privatesecondaryStatusIconVisibile);
            DatabindingKt.setText(this.subLine, legacyFormattedListSecondRow);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // The checkbox state is driven by isChecked alone, and its visibility separately by
            // bulkEnabled, so hiding the box keeps its checked value.
            DatabindingKt.setChecked(this.itemCheckbox, isChecked);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.itemCheckbox.setVisibility(bulkCheckboxViewVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.mboundView3.setVisibility(amountVisibility);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // The lozenge is rebuilt when either the document (0x20) or emailTrackingEnabled
            // (0x40) changes.
            LozengeViewKt.setDocumentLabelTextViewData(this.mboundView5, document, emailTrackingEnabled);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.mboundView7.setVisibility(secondaryStatusIconVisibile);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.mboundView8.setVisibility(recurringIconVisibility);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            DatabindingKt.setText(this.subDescription, formattedListThirdRow);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isChecked
        flag 1 (0x2L): isRecurring
        flag 2 (0x4L): hideAmount
        flag 3 (0x8L): sorting
        flag 4 (0x10L): bulkEnabled
        flag 5 (0x20L): document
        flag 6 (0x40L): emailTrackingEnabled
        flag 7 (0x80L): isPrinted
        flag 8 (0x100L): null
        flag 9 (0x200L): hideAmount.booleanValue() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): hideAmount.booleanValue() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): isRecurring ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): isRecurring ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): document.isDirty() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): document.isDirty() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): isPrinted ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): isPrinted ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): bulkEnabled ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): bulkEnabled ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a local field count of 0),
        // so there is never a field change to act on.
        return false;
    }
}
