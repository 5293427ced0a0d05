/*
 * Gives each object a lazy handle that fetches the FileDao under the tag from its getDI container
 * on first read.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.FileDao
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode

class FileDaoProvider(private val tag: Any?) : (Any) -> Lazy<FileDao> {
    override fun invoke(thisRef: Any): Lazy<FileDao> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(FileDaoTypeRef().type, tag)
    }
}
