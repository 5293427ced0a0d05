/*
 * Creates the persistent jobs DAO as a RealmJobsDao over a base DAO built from the account scope's
 * RealmHelper. The ephemeral jobs definition depends on this DAO being resolvable.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.jobs.JobsDataMutable
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmJobsDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmJobsData
import org.koin.core.scope.Scope

internal object JobsDaoDefinition : (Scope, AccountHolder) -> JobsDao {

    /**
     * The RealmHelper is looked up at call time, so it must be registered in the account scope
     * first.
     */
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): JobsDao =
        RealmJobsDao(
            generateBaseDao<JobsData, JobsDataMutable, RealmJobsData>(accountScope.get<RealmHelper>())
        )
}
