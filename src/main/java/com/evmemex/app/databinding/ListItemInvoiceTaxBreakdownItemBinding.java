/*
 * Abstract binding for a tax breakdown row that exposes a label TextView and a tax-rate
 * LinearLayout container, and stores an editable flag whose setter subclasses implement.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemInvoiceTaxBreakdownItemBinding extends ViewDataBinding {
    public final TextView invoiceBreakDownLabel;
    public final LinearLayout invoiceBreakDownTaxRateContainer;
    protected boolean mEditable;
    /**
     * No setter or getter is declared here for the label; the field is only reachable by
     * subclasses.
     */
    protected String mLabel;

    protected ListItemInvoiceTaxBreakdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView invoiceBreakDownLabel
        , LinearLayout invoiceBreakDownTaxRateContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.invoiceBreakDownLabel = invoiceBreakDownLabel;
        this.invoiceBreakDownTaxRateContainer = invoiceBreakDownTaxRateContainer;
    }
    public abstract void setEditable(boolean editable);
    /**
     * Returns the stored flag directly, so it reads false until a subclass setter assigns it.
     */
    public boolean getEditable() { return mEditable; }
}
