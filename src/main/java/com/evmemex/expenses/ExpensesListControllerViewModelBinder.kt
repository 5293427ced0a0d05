/*
 * Fills each row's data binding from its list item, choosing fields by the binding's generated
 * type.
 */
package com.evmemex.expenses

import androidx.databinding.ViewDataBinding
import com.evmemex.Locales
import com.evmemex.app.databinding.ListItemExpenseCategoryBinding
import com.evmemex.app.databinding.ListItemExpenseItemBinding
import com.evmemex.widget.AdapterItem

/**
 * The binding type and the item type must match, or the cast fails; an unknown binding throws.
 */
internal val ExpensesList.Controller.viewModelBinder: (binding: ViewDataBinding, item: AdapterItem<ExpensesList.Item, out ViewDataBinding>) -> Unit
    get() = { viewBinding, item ->
        when (viewBinding) {
            is ListItemExpenseItemBinding -> viewBinding.expense = (item.item as ExpensesList.Item.ExpenseItem).expense
            is ListItemExpenseCategoryBinding -> {
                // Category headers also get the company currency for their totals.
                viewBinding.cat = (item.item as ExpensesList.Item.CategoryItem)
                viewBinding.currency = Locales.companyCurrency
                // Compares by reference, so only the first row in the data set hides its divider.
                viewBinding.showDivider = item.dataSet[0] !== item.item
            }
            else -> throw IllegalStateException("Unknown item type encountered")
        }
    }
