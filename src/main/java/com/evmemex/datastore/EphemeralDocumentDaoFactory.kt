/*
 * Provides the EphemeralDocumentDao by deriving it from the scope's DocumentDao.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.EphemeralDocumentDao
import org.koin.core.scope.Scope

internal object EphemeralDocumentDaoFactory : (Scope, AccountHolder) -> EphemeralDocumentDao {
    /**
     * Each call resolves DocumentDao from this scope, then returns its ephemeral() result.
     */
    override fun invoke(accountScope: Scope, account: AccountHolder): EphemeralDocumentDao =
        accountScope.get<DocumentDao>().ephemeral()
}
