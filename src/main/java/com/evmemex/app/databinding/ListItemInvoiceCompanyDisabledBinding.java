/*
 * Base binding that holds a nullable String label for a row whose views stay private in the
 * implementation; no view is exposed and no setter is declared here.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemInvoiceCompanyDisabledBinding extends ViewDataBinding {
    @Nullable
    protected String mLabel;

    protected ListItemInvoiceCompanyDisabledBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
