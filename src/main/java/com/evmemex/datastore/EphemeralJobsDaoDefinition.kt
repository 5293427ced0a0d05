/*
 * Supplies the ephemeral jobs DAO by calling ephemeral() on the JobsDao resolved from the same
 * account scope.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.jobs.EphemeralJobsDao
import com.evmemex.datastore.model.jobs.JobsDao
import org.koin.core.scope.Scope

internal object EphemeralJobsDaoDefinition : (Scope, AccountHolder) -> EphemeralJobsDao {

    /**
     * This works only when the scope can also provide a JobsDao.
     */
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): EphemeralJobsDao =
        accountScope.get<JobsDao>().ephemeral()
}
