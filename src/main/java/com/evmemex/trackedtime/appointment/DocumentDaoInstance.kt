/*
 * Resolves a DocumentDao by calling getDI(thisRef).instanceFromType with its class and the
 * optional qualifier tag; every invoke repeats that call.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.DocumentDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

class DocumentDaoInstance(val thisRef: Any, val tag: Qualifier? = null) :
    () -> DocumentDao {
    override fun invoke() = getDI(thisRef).instanceFromType<DocumentDao>(
        DocumentDao::class,
        tag,
    )
}
