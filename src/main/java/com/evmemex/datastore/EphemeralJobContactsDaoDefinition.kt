/*
 * Supplies the ephemeral job-contacts DAO by calling ephemeral() on the JobContactsDao resolved
 * from the same account scope.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.jobs.EphemeralJobContactsDao
import com.evmemex.datastore.model.jobs.JobContactsDao
import org.koin.core.scope.Scope

internal object EphemeralJobContactsDaoDefinition : (Scope, AccountHolder) -> EphemeralJobContactsDao {

    /**
     * Resolution happens on every call and fails unless a JobContactsDao definition exists in this
     * scope.
     */
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): EphemeralJobContactsDao =
        accountScope.get<JobContactsDao>().ephemeral()
}
