/*
 * Builds a lazy ExpenseDao fetched by type and tag from thisRef's dependency container.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.ExpenseDao
import kotlin.LazyThreadSafetyMode

class ExpenseDaoInstance(val tag: Any?) {
    /**
     * The lookup runs only when value is first read, and takes no lock.
     */
    operator fun invoke(thisRef: Any): Lazy<ExpenseDao> = lazy(LazyThreadSafetyMode.NONE) {
        com.evmemex.di.getDI(thisRef).instanceFromType(object : TypeReference<ExpenseDao>() {}.type, tag)
    }
}
