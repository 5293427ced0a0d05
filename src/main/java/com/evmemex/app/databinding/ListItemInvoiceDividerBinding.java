/*
 * Base binding for a divider row that stores a nullable Boolean for side margins; the
 * implementation supplies setWithSideMargin, and getWithSideMargin returns the last stored value,
 * which is null before any set.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemInvoiceDividerBinding extends ViewDataBinding {
    @Nullable
    protected Boolean mWithSideMargin;

    protected ListItemInvoiceDividerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setWithSideMargin(@Nullable Boolean WithSideMargin);

    @Nullable
    public Boolean getWithSideMargin() {
        return mWithSideMargin;
    }
}
