/*
 * Creates the persistent job-contacts DAO: a RealmJobContactDao over a base DAO bound to the
 * account scope's RealmHelper. The ephemeral job-contacts definition resolves this DAO from the
 * scope.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.jobs.JobsContactDataMutable
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.jobs.JobContactsDao
import com.evmemex.datastore.model.jobs.JobsContactData
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmJobContactDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmJobsContactData
import org.koin.core.scope.Scope

internal object JobContactsDaoDefinition : (Scope, AccountHolder) -> JobContactsDao {

    /**
     * Type arguments keep the same model, mutable model, Realm entity order that the other
     * definitions pass to generateBaseDao.
     */
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): JobContactsDao =
        RealmJobContactDao(
            generateBaseDao<JobsContactData, JobsContactDataMutable, RealmJobsContactData>(accountScope.get<RealmHelper>())
        )
}
