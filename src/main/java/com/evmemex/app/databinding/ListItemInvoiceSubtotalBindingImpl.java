/*
 * Shows a label and a money value in one StaticLabelValue cell. When displayDashDash is true the
 * value is the literal "--"; otherwise the subtotal is formatted with the currency code from the
 * document's content settings. Setters set bits 0x1 label, 0x2 document, 0x4 subtotal and 0x8 dash
 * flag, and 0x10 is the full-refresh bit. Any of these bits rebuilds both the label and the value.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.datastore.model.MoneyExtKt;
import com.evmemex.rebar.ui.components.cells.StaticLabelValue;
import com.evmemex.rebar.ui.legacy.DatabindingUtilsKt;

public class ListItemInvoiceSubtotalBindingImpl extends ListItemInvoiceSubtotalBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ListItemInvoiceSubtotalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only one view is mapped: the root StaticLabelValue at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemInvoiceSubtotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StaticLabelValue) bindings[0]
            );
        this.subtotalComponent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in the 0x1f mask, so a full invalidate recomputes and resets
                // the cell.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 154, 61, 255 and 56 pick label, document, subtotal and dash flag; any other id
        // returns false.
        if (154 == variableId) {
            setLabel((CharSequence) variable);
        }
        else if (61 == variableId) {
            setDocument((Document) variable);
        }
        else if (255 == variableId) {
            setSubtotal((Long) variable);
        }
        else if (56 == variableId) {
            setDisplayDashDash((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(CharSequence label) {
        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setDocument(Document document) {
        this.mDocument = document;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setSubtotal(Long subtotal) {
        this.mSubtotal = subtotal;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }
    @Override
    public void setDisplayDashDash(Boolean displayDashDash) {
        this.mDisplayDashDash = displayDashDash;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so changes made while this runs land in the
            // next pass.
            mDirtyFlags = 0;
        }
        CharSequence label = mLabel;
        Document document = mDocument;
        Long subtotal = mSubtotal;
        Boolean displayDashDash = mDisplayDashDash;
        boolean androidxDatabindingViewDataBindingSafeUnboxDisplayDashDash = false;
        String subtotalDisplayTextAsMoney = null;
        DocumentPresetSettings mContentGetSettings = null;
        Document.Content mContent = null;
        String staticValueCellValue = null;

        // 0x1f covers every variable bit plus full refresh. safeUnbox turns a null displayDashDash
        // into false, so a missing flag shows the formatted amount.
        if ((dirtyFlags & 0x1fL) != 0) {



                    // read safeUnbox(displayDashDash)
                    androidxDatabindingViewDataBindingSafeUnboxDisplayDashDash = ViewDataBinding.safeUnbox(displayDashDash);
            // Sets 0x40 for the dash case or 0x20 for the formatted case in the local flags only,
            // and the next block checks 0x20.
            if((dirtyFlags & 0x1fL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDisplayDashDash) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The money text is computed only when 0x20 was just set, so formatting is skipped
        // whenever dashes are shown.
        if ((dirtyFlags & 0x20L) != 0) {

                // A null document or null content leaves the settings null, and the currency code
                // passed to the formatter is then null.
                if (document != null) {
                    // read document.getContent()
                    mContent = document.getContent();
                }


                if (mContent != null) {
                    // read document.content.settings
                    mContentGetSettings = mContent.getSettings();
                }


                    // read MoneyExtKt.displayTextAsMoney(subtotal, document.content.settings.currencyCode)
                    subtotalDisplayTextAsMoney = MoneyExtKt.displayTextAsMoney(subtotal, mContentGetSettings != null ? mContentGetSettings.getCurrencyCode() : null);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

                        // read safeUnbox(displayDashDash) ? "--" : MoneyExtKt.displayTextAsMoney(...)
                        staticValueCellValue = ((androidxDatabindingViewDataBindingSafeUnboxDisplayDashDash) ? ("--") : (subtotalDisplayTextAsMoney));

            // The label and value are always written together, so changing only the label also
            // rewrites the value.
            DatabindingUtilsKt.setStaticValueCellData(this.subtotalComponent, label, staticValueCellValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
