/*
 * Resolves a DocumentDao from DI by type and the qualifier given at construction, whatever value
 * it is invoked with.
 */
package com.evmemex.home

import com.evmemex.datastore.model.DocumentDao
import com.evmemex.di.DI
import org.koin.core.qualifier.Qualifier

class DocumentDaoProvider(private val tag: Qualifier?) : (Any) -> DocumentDao? {
    override fun invoke(trigger: Any) = DI.instanceFromType<DocumentDao>(tag)
}
