/*
 * Produces an account's ResponseMetadataDao. It wraps in RealmResponseMetadataDao a base DAO built
 * from a dependency resolved from the account scope and ResponseMetadataQuery.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.ResponseMetadata
import com.evmemex.datastore.model.ResponseMetadataDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.RealmResponseMetadataDao
import com.evmemex.datastore.realm.entity.RealmResponseMetadata
import org.koin.core.scope.Scope

internal object ResponseMetadataDaoFactory : Function2<Scope, AccountHolder, ResponseMetadataDao> {

    /**
     * The account holder is never read. The type of the get() lookup is inferred from
     * generateBaseDao's first parameter, and the lookup fails if the scope lacks it.
     */
    override fun invoke(accountScope: Scope, account: AccountHolder): ResponseMetadataDao =
        RealmResponseMetadataDao(
            generateBaseDao(
                accountScope.get(),
                queryCreator = ResponseMetadataQuery
            )
        )
}
