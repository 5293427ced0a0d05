/*
 * Base binding for a row with one TextView, exposed as text, and a nullable label in mLabel for
 * the subclass to bind; no setter is declared here, so callers use the implementation's setLabel
 * or setVariable.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemInvoiceCommonTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;
    @Nullable
    protected CharSequence mLabel;

    protected ListItemInvoiceCommonTextBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
