/*
 * Resolves a SettingsDao from the container that getDI returns for the given reference, using the
 * Koin qualifier passed at construction, which may be null.
 */
package com.evmemex.client

import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class EditClientPresenterSpecialProviderDelegateSettingsDao(
    private val tag: Qualifier?
): (Any) -> SettingsDao {

    override fun invoke(ref: Any): SettingsDao {
        return getDI(ref).instanceFromType(SettingsDao::class, this.tag)
    }
}
