/*
 * Hands out a lazy, unsynchronised lookup of the tagged FileDao from the given object's DI
 * container.
 */
package com.evmemex.page

import com.evmemex.datastore.model.FileDao
import com.evmemex.di.getDI

class FileDaoInstanceProvider(private val tag: Any?) : (Any) -> Lazy<FileDao> {
    override fun invoke(thisRef: Any): Lazy<FileDao> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(FileDaoTypeReference().type, tag) as FileDao
    }
}
