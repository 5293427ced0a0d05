/*
 * Resolves an EphemeralDocumentDao from the container that getDI returns for the given reference,
 * using the Koin qualifier fixed at construction, which may be null.
 */
package com.evmemex.client

import com.evmemex.datastore.model.EphemeralDocumentDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class EditClientPresenterSpecialProviderDelegateEphemeralDocumentDao(
    private val tag: Qualifier?
): (Any) -> EphemeralDocumentDao {

    override fun invoke(ref: Any): EphemeralDocumentDao {
        return getDI(ref).instanceFromType(EphemeralDocumentDao::class, this.tag)
    }
}
