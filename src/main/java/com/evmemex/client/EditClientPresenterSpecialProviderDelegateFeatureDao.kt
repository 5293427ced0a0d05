/*
 * Resolves a FeatureDao from the container that getDI returns for the given reference, using the
 * Koin qualifier passed at construction, which may be null.
 */
package com.evmemex.client

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class EditClientPresenterSpecialProviderDelegateFeatureDao(
    private val tag: Qualifier?
): (Any) -> FeatureDao {

    override fun invoke(ref: Any): FeatureDao {
        return getDI(ref).instanceFromType(FeatureDao::class, this.tag)
    }
}
