/*
 * Gets a DocumentDao through the receiver's getDI() lookup, using the optional Koin qualifier
 * given at construction to pick the binding.
 */
package com.evmemex.today

import com.evmemex.datastore.model.DocumentDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class DocumentDaoProvider(
    private val tag: Qualifier?
) : (Any) -> DocumentDao {

    override fun invoke(receiver: Any): DocumentDao {
        return receiver
            .getDI()
            .instanceFromType(tag = tag)
    }
}
