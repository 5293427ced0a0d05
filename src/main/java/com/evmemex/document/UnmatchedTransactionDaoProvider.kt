/*
 * Resolves the UnmatchedTransactionDao bound to the given Koin qualifier through the receiver's
 * getDI lookup, typed as nullable.
 */
package com.evmemex.document

import com.evmemex.datastore.model.UnmatchedTransactionDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class UnmatchedTransactionDaoProvider(private val tag: Qualifier) : (Any) -> UnmatchedTransactionDao? {
    override fun invoke(receiver: Any) = receiver
        .getDI()
        .instanceFromType(UnmatchedTransactionDao::class, tag)
}
