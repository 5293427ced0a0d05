/*
 * Gets the ephemeral file DAO from ephemeral() on the FileDao in the account scope, so FileDao
 * must be resolvable there.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.EphemeralFileDao
import com.evmemex.datastore.model.FileDao
import org.koin.core.scope.Scope

internal object EphemeralFileDaoFactory : Function2<Scope, AccountHolder, EphemeralFileDao> {
    override fun invoke(accountScope: Scope, account: AccountHolder): EphemeralFileDao =
        accountScope.get<FileDao>().ephemeral()
}
