/*
 * Looks up a JobsDao through the receiver's getDI() container, narrowed by the optional Koin
 * qualifier; the result may be null.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

class ProviderDelegateLambda(private val tag: Qualifier?) : (Any) -> JobsDao? {
    override fun invoke(receiver: Any): JobsDao? =
        receiver.getDI().instanceFromType(JobsDao::class, tag)
}
