package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericDeletableDao
import com.evmemex.datastore.GenericDirtyDao
import com.evmemex.datastore.GenericServerDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.jobs.EphemeralJobContactsDao
import com.evmemex.datastore.model.jobs.JobsContactData
import com.evmemex.datastore.model.jobs.JobsContactDataMutable
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmJobsContactData
import com.evmemex.datastore.realm.equalTo

/**
 * Contacts of jobs. The ephemeral copy works on the in-memory realm and commits into this DAO; with no
 * in-memory realm this DAO serves as its own ephemeral copy.
 */
class RealmJobContactDao(
    private val realmDaoUtils: RealmDaoUtils<JobsContactData, JobsContactDataMutable, RealmJobsContactData>
) : RealmDaoUtils<JobsContactData, JobsContactDataMutable, RealmJobsContactData> by realmDaoUtils,
    GenericServerDao<String, JobsContactData> by BaseRealmServerDao(realmDaoUtils),
    GenericDirtyDao<String, JobsContactData> by BaseRealmDirtyDao(realmDaoUtils),
    GenericDeletableDao<String, JobsContactData> by BaseRealmDeletableDao(realmDaoUtils),
    EphemeralJobContactsDao {

    private val ephemeralDao: EphemeralJobContactsDao by lazy {
        realmHelper.inMemoryVersion?.let {
            RealmJobContactDao(generateBaseDao<JobsContactData, JobsContactDataMutable, RealmJobsContactData>(it, this))
        } ?: this
    }

    override fun ephemeral(): EphemeralJobContactsDao = ephemeralDao

    /**
     * The contacts of one job that are not deleted.
     */
    fun all(jobId: String): QueryDaoCall<List<JobsContactData>> =
        RealmDaoCall.forQueryAll(realmHelper, this) {
            equalTo(RealmJobsContactData::jobId, value = jobId).filterNotDeleted()
        }
}
