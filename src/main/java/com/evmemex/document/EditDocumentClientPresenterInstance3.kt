/*
 * Returns a lazy SettingsDao, resolved from the receiver's DI container by type reference and tag
 * when its value is first read, with no locking.
 */
package com.evmemex.document

import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI

class EditDocumentClientPresenterInstance3(private val tag: Any?) : (Any) -> Lazy<com.evmemex.datastore.model.SettingsDao> {
    override fun invoke(thisRef: Any): Lazy<com.evmemex.datastore.model.SettingsDao> {
        return lazy(LazyThreadSafetyMode.NONE) { thisRef.getDI().instanceFromType<SettingsDao>(EditDocumentClientPresenterInstance3Type().type, tag) }
    }

}
