/*
 * Resolves an EphemeralClientDao from the container that getDI returns for the given reference,
 * using the Koin qualifier fixed at construction, which may be null.
 */
package com.evmemex.client

import com.evmemex.datastore.model.EphemeralClientDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class EditClientPresenterSpecialProviderDelegateEphemeralClientDao(
    private val tag: Qualifier?
): (Any) -> EphemeralClientDao {

    override fun invoke(ref: Any): EphemeralClientDao {
        return getDI(ref).instanceFromType(EphemeralClientDao::class, this.tag)
    }
}
