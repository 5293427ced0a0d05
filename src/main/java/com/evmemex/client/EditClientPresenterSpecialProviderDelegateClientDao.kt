/*
 * Resolves a ClientDao from the container that getDI returns for the given reference, using the
 * Koin qualifier passed at construction, which may be null.
 */
package com.evmemex.client

import com.evmemex.datastore.model.ClientDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class EditClientPresenterSpecialProviderDelegateClientDao(
    private val tag: Qualifier?
): (Any) -> ClientDao {

    override fun invoke(ref: Any): ClientDao {
        return getDI(ref).instanceFromType(ClientDao::class, this.tag)
    }
}
