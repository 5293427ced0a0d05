/*
 * Implements the zombie subpage binding. The constructor maps the inflated tree into eight slots,
 * keeps the views that have expressions, and marks everything dirty. Most setters store a value,
 * OR in a dirty bit, notify and request a rebind. executeBindings then snapshots the bits and
 * recomputes only the texts, backgrounds and colours whose inputs changed. The invoice drives the
 * amount, sublabel, description and total texts, and isOnline picks the online or offline number
 * label that fills the show-all string. The label's text, background and colour come from the
 * three label inputs, with defaults for a null background or colour.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.DocumentExtKt;
import com.evmemex.datastore.model.DocumentType;
import com.evmemex.datastore.model.ZombieDocumentExtKt;
import com.evmemex.invoice2goplus.R;

public class PageViewZombieSubpageBindingImpl extends PageViewZombieSubpageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only balance_card, an id-only view, gets a fixed slot (7)
        // beyond the expression views in slots 0 to 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_card, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public PageViewZombieSubpageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eight slots that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PageViewZombieSubpageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked. The slot order must match the base constructor's
        // parameters: balanceCard 7, balanceDueLabel 1, label 4, totalLabel 2, zombieShowAll 6.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags used during mapping.
        this.balanceDueLabel.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.totalLabel.setTag(null);
        this.zombieShowAll.setTag(null);
        setRootTag(root);
        // Queues the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidate bit only. Every primary mask in
                // executeBindings (0x41, 0x42, 0x45, 0x48, 0x60, 0x40) contains 0x40, so all
                // outputs are refreshed.
                mDirtyFlags = 0x40L;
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
        // Ids are BR constants; an unknown id returns false and leaves state untouched. The casts
        // accept null, since every input here is an object type.
        if (132 == variableId) {
            setInvoice((com.evmemex.datastore.model.Document) variable);
        }
        else if (156 == variableId) {
            setLabelBgDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (146 == variableId) {
            setIsOnline((java.lang.Boolean) variable);
        }
        else if (163 == variableId) {
            setLabelTextColor((java.lang.Integer) variable);
        }
        else if (31 == variableId) {
            setCompanySettings((com.evmemex.datastore.model.CompanySettings) variable);
        }
        else if (162 == variableId) {
            setLabelText((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvoice(@Nullable com.evmemex.datastore.model.Document Invoice) {
        this.mInvoice = Invoice;
        // The bit is set under the lock that executeBindings uses to read and clear the flags, so
        // a change made mid-pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setLabelBgDrawable(@Nullable android.graphics.drawable.Drawable LabelBgDrawable) {
        this.mLabelBgDrawable = LabelBgDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setIsOnline(@Nullable java.lang.Boolean IsOnline) {
        this.mIsOnline = IsOnline;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setLabelTextColor(@Nullable java.lang.Integer LabelTextColor) {
        this.mLabelTextColor = LabelTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setCompanySettings(@Nullable com.evmemex.datastore.model.CompanySettings CompanySettings) {
        this.mCompanySettings = CompanySettings;
    }
    @Override
    public void setLabelText(@Nullable java.lang.CharSequence LabelText) {
        this.mLabelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then clear atomically, so setters racing with this pass mark new work instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals, so the whole pass works from one set of values even if
        // a setter runs meanwhile.
        com.evmemex.datastore.model.Document invoice = mInvoice;
        android.graphics.drawable.Drawable labelBgDrawable = mLabelBgDrawable;
        java.lang.Boolean isOnline = mIsOnline;
        // Stays false unless isOnline, invoice or invalidation is dirty.
        boolean isOnlineSafeUnbox = false;
        java.lang.CharSequence invoicePreviewScreenAmountLabel = null;
        java.lang.CharSequence invoiceDocTypeAndNumberLabel = null;
        java.lang.CharSequence invoiceOfflineDocNumberLabel = null;
        java.lang.CharSequence invoiceZombiePreviewScreenAmountSublabel = null;
        java.lang.CharSequence invoiceDocTypeZombieDocumentDescription = null;
        java.lang.CharSequence isOnlineInvoiceDocTypeAndNumberLabelInvoiceOfflineDocNumberLabel = null;
        android.content.res.Resources zombieShowAllResources = null;
        java.lang.Integer labelTextColor = mLabelTextColor;
        int labelTextColorJavaLangInteger0ReversedTextColorLabelTextColorUnboxIntTextColor = 0;
        boolean labelBgDrawableLabelBgDrawableNull = false;
        java.lang.CharSequence labelText = mLabelText;
        java.lang.String invoiceOutstandingBalanceAmountFormatted = null;
        android.graphics.drawable.Drawable labelBgDrawableLabelBgDrawableNullBgLabel = null;
        boolean labelTextColorJavaLangInteger0 = false;
        java.lang.String zombieShowAllCharSequenceJavaLangString = null;

        // 0x41 means an invoice change or a full invalidation, which recomputes all five
        // invoice-derived values, including the description for the invoice's document type.
        if ((dirtyFlags & 0x41L) != 0) {
            // read ZombieDocumentExtKt.getZombiePreviewScreenAmountSublabel(invoice)
            invoiceZombiePreviewScreenAmountSublabel = ZombieDocumentExtKt.getZombiePreviewScreenAmountSublabel(invoice);
            // read DocumentExtKt.getOutstandingBalanceAmountFormatted(invoice, false)
            invoiceOutstandingBalanceAmountFormatted = DocumentExtKt.getOutstandingBalanceAmountFormatted(invoice, false);
            // read ZombieDocumentExtKt.getDocType(invoice)
            DocumentType invoiceDocType = ZombieDocumentExtKt.getDocType(invoice);
            // read DocumentExtKt.getPreviewScreenAmountLabel(invoice)
            invoicePreviewScreenAmountLabel = DocumentExtKt.getPreviewScreenAmountLabel(invoice);
            // read ZombieDocumentExtKt.zombieDocumentDescription(docType)
            invoiceDocTypeZombieDocumentDescription = ZombieDocumentExtKt.zombieDocumentDescription(invoiceDocType);
        }
        // 0x42: the null test decides below whether the default label background is used.
        if ((dirtyFlags & 0x42L) != 0) {
                // read labelBgDrawable == null
                labelBgDrawableLabelBgDrawableNull = (labelBgDrawable) == (null);
            if((dirtyFlags & 0x42L) != 0) {
                if(labelBgDrawableLabelBgDrawableNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x45 covers isOnline, invoice or invalidation, and safeUnbox turns a null isOnline into
        // false, so null shows the offline number label. After setIsOnline(null) alone, dirty is
        // 0x4; 0x4 & 0x45 is non-zero, so 0x800 is added and only getOfflineDocNumberLabel runs.
        // The invoice texts under 0x41 are left as they were.
        if ((dirtyFlags & 0x45L) != 0) {
                // read isOnline
                isOnlineSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isOnline);
            if((dirtyFlags & 0x45L) != 0) {
                if(isOnlineSafeUnbox) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // 0x48: a null labelTextColor selects the default colour attribute below.
        if ((dirtyFlags & 0x48L) != 0) {
                // read labelTextColor == null
                labelTextColorJavaLangInteger0 = (labelTextColor) == (null);
            if((dirtyFlags & 0x48L) != 0) {
                if(labelTextColorJavaLangInteger0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // Null selects the reversedTextColor attribute; otherwise the caller's integer is passed
        // to setTextColorAttr as is.
        if (((dirtyFlags & 0x48L) != 0)) {
            if(labelTextColorJavaLangInteger0) {
                    labelTextColorJavaLangInteger0ReversedTextColorLabelTextColorUnboxIntTextColor = com.evmemex.jobs.R.attr.reversedTextColor;
            }
            else {
                    labelTextColorJavaLangInteger0ReversedTextColorLabelTextColorUnboxIntTextColor = androidx.databinding.ViewDataBinding.safeUnbox(labelTextColor);
            }
        }
        // The branch bits set above mean only the label for the current online state is computed.
        if ((dirtyFlags & 0x1800L) != 0) {

            if((dirtyFlags & 0x1000L) != 0) {
                    // read DocumentExtKt.getDocTypeAndNumberLabel(invoice)
                    invoiceDocTypeAndNumberLabel = DocumentExtKt.getDocTypeAndNumberLabel(invoice);
            }
            if((dirtyFlags & 0x800L) != 0) {
                    // read DocumentExtKt.getOfflineDocNumberLabel(invoice)
                    invoiceOfflineDocNumberLabel = DocumentExtKt.getOfflineDocNumberLabel(invoice);
            }
        }

        // A null background falls back to the bg_label drawable, loaded from the label's context.
        if (((dirtyFlags & 0x42L) != 0)) {
            if(labelBgDrawableLabelBgDrawableNull) {
                    labelBgDrawableLabelBgDrawableNullBgLabel = AppCompatResources.getDrawable(label.getContext(), com.evmemex.jobs.R.drawable.bg_label);
            }
            else {
                    labelBgDrawableLabelBgDrawableNullBgLabel = labelBgDrawable;
            }
        }

        // The chosen number label is formatted into the zombie_show_all string. This runs whenever
        // invoice or isOnline changes, because the label depends on both.
        if ((dirtyFlags & 0x45L) != 0) {
                // read isOnline ? DocumentExtKt.getDocTypeAndNumberLabel(invoice) : DocumentExtKt.getOfflineDocNumberLabel(invoice)
                isOnlineInvoiceDocTypeAndNumberLabelInvoiceOfflineDocNumberLabel = ((isOnlineSafeUnbox) ? (invoiceDocTypeAndNumberLabel) : (invoiceOfflineDocNumberLabel));

                // read zombieShowAll.getResources()
                zombieShowAllResources = zombieShowAll.getResources();

                // read zombieShowAll.getResources().getString(R.string.zombie_show_all, isOnlineInvoiceDocTypeAndNumberLabelInvoiceOfflineDocNumberLabel)
                zombieShowAllCharSequenceJavaLangString = zombieShowAllResources.getString(R.string.zombie_show_all, isOnlineInvoiceDocTypeAndNumberLabelInvoiceOfflineDocNumberLabel);
        }

        // These four texts depend only on invoice.
        if ((dirtyFlags & 0x41L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.balanceDueLabel, invoicePreviewScreenAmountLabel);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView3, invoiceZombiePreviewScreenAmountSublabel);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView5, invoiceDocTypeZombieDocumentDescription);
            com.evmemex.widget.DatabindingKt.setText(this.totalLabel, invoiceOutstandingBalanceAmountFormatted);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.label, labelBgDrawableLabelBgDrawableNullBgLabel);
        }
        // 0x60 means labelText changed or a full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.label, labelText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            com.evmemex.widget.DatabindingKt.setTextColorAttr(this.label, labelTextColorJavaLangInteger0ReversedTextColorLabelTextColorUnboxIntTextColor);
        }
        // Updated under the same 0x45 mask as the string it shows.
        if ((dirtyFlags & 0x45L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.zombieShowAll, zombieShowAllCharSequenceJavaLangString);
        }
        // The search icon is constant, so it is applied only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            com.evmemex.widget.DatabindingKt.setTextViewDrawablesFromAttr(this.zombieShowAll, com.evmemex.jobs.R.drawable.ic_search_black_24dp, null, null, null, com.evmemex.jobs.R.attr.highlightIconColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invoice
        flag 1 (0x2L): labelBgDrawable
        flag 2 (0x4L): isOnline
        flag 3 (0x8L): labelTextColor
        flag 4 (0x10L): unused
        flag 5 (0x20L): labelText
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): labelTextColor != null
        flag 8 (0x100L): labelTextColor == null
        flag 9 (0x200L): labelBgDrawable != null
        flag 10 (0x400L): labelBgDrawable == null
        flag 11 (0x800L): !isOnline
        flag 12 (0x1000L): isOnline
    flag mapping end*/
}
