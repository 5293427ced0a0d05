/*
 * Base binding for a due-date row with a caption TextView, exposed as invoiceBreakDownLabel, and
 * two nullable CharSequence values: a label for the caption and a value. The implementation
 * provides both setters, and each marks its own dirty bit and schedules a rebind.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemInvoiceDueDateBinding extends ViewDataBinding {
    @NonNull
    public final TextView invoiceBreakDownLabel;
    @Nullable
    protected CharSequence mLabel;
    @Nullable
    protected CharSequence mValue;

    protected ListItemInvoiceDueDateBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView invoiceBreakDownLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.invoiceBreakDownLabel = invoiceBreakDownLabel;
    }
    public abstract void setLabel(@Nullable CharSequence Label);
    public abstract void setValue(@Nullable CharSequence Value);
}
