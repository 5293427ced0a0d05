/*
 * Builds a per-receiver lazy provider that resolves ExpenseDao from the receiver's DI container
 * under a tag.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.di.getDI

class ExpenseDaoInstance(private val tag: Any?) : (Any) -> Lazy<ExpenseDao> {
    /**
     * The lookup is deferred to first access and is not synchronized.
     */
    override fun invoke(thisRef: Any): Lazy<ExpenseDao> = lazy(LazyThreadSafetyMode.NONE) {
        thisRef.getDI().instanceFromType(ExpenseDaoReference().type, tag)
    }
}
