package com.evmemex.items

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode

/**
 * Gives an owner a lazy ExpenseDao resolved by type and tag; access must stay single-threaded.
 */
class ExpenseDaoInstance(private val tag: Any?) : (Any) -> Lazy<ExpenseDao> {
    override fun invoke(thisRef: Any): Lazy<ExpenseDao> {
        // Looked up in the DI container of thisRef on first access
        return lazy(LazyThreadSafetyMode.NONE) {
            // The anonymous subclass keeps the generic type available at runtime for the lookup.
            thisRef.getDI().instanceFromType(object : TypeReference<ExpenseDao>() {}.type, tag)
        }
    }
}
