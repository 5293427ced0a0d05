/*
 * Declares the bindable History entry and the abstract setter that the concrete binding implements
 * to bind one history line.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemTodayDocumentHistoryBinding extends ViewDataBinding {
    @Bindable
    protected com.evmemex.datastore.model.DocumentHistory.History mData;
    protected ListItemTodayDocumentHistoryBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setData(@Nullable com.evmemex.datastore.model.DocumentHistory.History Data);
}
