/*
 * For each owner object, builds a lazy PreferenceDao that is looked up by type and the stored tag
 * in the owner's Kodein container.
 */
package com.evmemex.payments

import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.getDI

class PreferenceDaoLazyProvider(
        private val tag: Any?
): (Any) -> Lazy<PreferenceDao> {

    /**
     * NONE mode does no locking, so each Lazy should be read from only one thread.
     */
    override fun invoke(thisRef: Any): Lazy<PreferenceDao> =
            lazy(LazyThreadSafetyMode.NONE) { getDI(thisRef).instanceFromType(PreferenceDaoTypeReference().type, tag) }

}
