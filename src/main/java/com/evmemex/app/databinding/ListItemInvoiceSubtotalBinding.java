/*
 * Abstract binding for a subtotal row whose single public view is a StaticLabelValue; it holds the
 * label, the document, the subtotal amount and a dash flag, which
 * ListItemInvoiceSubtotalBindingImpl turns into the cell's value text.
 */
package com.evmemex.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Document;
import com.evmemex.rebar.ui.components.cells.StaticLabelValue;

public abstract class ListItemInvoiceSubtotalBinding extends ViewDataBinding {
    /**
     * This cell is the layout's root view, and the subclass passes it from binding index 0.
     */
    public final StaticLabelValue subtotalComponent;
    protected CharSequence mLabel;
    protected Document mDocument;
    /**
     * The amount is boxed, so it can be null; formatting it is left to
     * MoneyExtKt.displayTextAsMoney in the subclass.
     */
    protected Long mSubtotal;
    protected Boolean mDisplayDashDash;

    protected ListItemInvoiceSubtotalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StaticLabelValue subtotalComponent
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.subtotalComponent = subtotalComponent;
    }
    public abstract void setLabel(CharSequence label);

    public abstract void setDocument(Document document);

    public abstract void setSubtotal(Long subtotal);

    public abstract void setDisplayDashDash(Boolean displayDashDash);

    /**
     * Of the four values, only the subtotal has a public getter in this class.
     */
    @Nullable
    public Long getSubtotal() {
        return mSubtotal;
    }
}
