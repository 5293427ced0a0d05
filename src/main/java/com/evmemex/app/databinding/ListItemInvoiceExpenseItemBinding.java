/*
 * Base binding for an expense row that nests another binding as content and keeps an Expense plus
 * two flags, checked and bulk-enabled, for the implementation to bind. Only setExpense is declared
 * abstract here. getExpense returns the stored Expense, which is null until one is set. The two
 * boolean fields start false and have no accessors in this class.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Expense;

public abstract class ListItemInvoiceExpenseItemBinding extends ViewDataBinding {
    @NonNull
    public final IncludeListItemVerticalGenericBinding content;
    @Nullable
    protected Expense mExpense;
    protected boolean mIsChecked;
    protected boolean mBulkEnabled;

    protected ListItemInvoiceExpenseItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull IncludeListItemVerticalGenericBinding content
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
    public abstract void setExpense(@Nullable Expense Expense);

    @Nullable
    public Expense getExpense() {
        return mExpense;
    }
}
