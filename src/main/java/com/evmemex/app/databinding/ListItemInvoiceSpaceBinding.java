/*
 * Abstract binding for a spacer row that holds the isLarge and showDivider values;
 * ListItemInvoiceSpaceBindingImpl implements the setters and applies these values to the row's
 * single view.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemInvoiceSpaceBinding extends ViewDataBinding {
    /**
     * These values are read by executeBindings in the subclass and returned unchanged by the
     * getters below.
     */
    protected boolean mIsLarge;
    protected boolean mShowDivider;

    protected ListItemInvoiceSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setIsLarge(boolean isLarge);

    public abstract void setShowDivider(boolean ShowDivider);

    public boolean getShowDivider() {
        return mShowDivider;
    }

    public boolean getIsLarge() {
        return mIsLarge;
    }
}
