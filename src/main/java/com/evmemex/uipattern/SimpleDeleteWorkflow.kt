/*
 * Carries out a confirmed deletion in two steps. First, the DAO for the first entity's class marks
 * all keys as deleted. Then, after that Completable finishes, one background job is queued per
 * entity, chosen by the entity's type. DAOs are looked up through dependency injection once per
 * entity class and kept in this instance's map. Subclasses may override deleteEntities to change
 * the local step.
 */
package com.evmemex.uipattern

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.DeletableDao
import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.MutableDeletableEntity
import com.evmemex.datastore.model.Notification
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.docType
import com.evmemex.di.getDI
import com.evmemex.expenses.job.DeleteExpenseJob
import com.evmemex.job.BaseDeleteEntityJob
import com.evmemex.job.DeleteClientJob
import com.evmemex.job.DeleteDocumentJob
import com.evmemex.job.DeleteNotificationJob
import com.evmemex.job.DeleteProductJob
import com.evmemex.rx.onCompleteEmitSingleUnit
import com.evmemex.trackedtime.DeleteTrackedTimeJob
import com.evmemex.trackedtime.isAppointment
import com.evmemex.trackedtime.isTrackedTime
import com.evmemex.trackedtime.appointment.DeleteAppointmentJob
import io.reactivex.Completable
import io.reactivex.Single

open class SimpleDeleteWorkflow(
    private val jobManager: JobManager
) : DeleteWorkflow {
    /**
     * Keyed by entity class, so each DAO is fetched from getDI at most once per workflow instance.
     */
    private val deletableDaos = mutableMapOf<Class<DeletableEntity>, DeletableDao<DeletableEntity, MutableDeletableEntity>>()

    @Suppress("UNCHECKED_CAST")
    protected fun getDeletableDao(entity: DeletableEntity): DeletableDao<DeletableEntity, MutableDeletableEntity> =
        deletableDaos.getOrPut(entity.classInfo.entityClass) {
            // Requires the class info to name a DAO class, because daoClass!! throws if it is
            // null; the cast to the deletable DAO type is unchecked.
            getDI().instanceFromType(entity.classInfo.daoClass!!.kotlin) as DeletableDao<DeletableEntity, MutableDeletableEntity>
        }

    /**
     * The appointment check runs first, so a Time that passes both checks gets a
     * DeleteAppointmentJob; types with no matching branch throw IllegalStateException through
     * error().
     */
    protected fun deleteJobProducer(e: Entity): BaseDeleteEntityJob<*, *> =
        when (e) {
            is Time -> when {
                e.isAppointment -> DeleteAppointmentJob(e._id)
                e.isTrackedTime -> DeleteTrackedTimeJob(e._id)
                else -> error("Time object to delete is not recognizable $e")
            }
            is Client -> DeleteClientJob(e._id)
            is Document -> DeleteDocumentJob(e.docType, e._id)
            is Expense -> DeleteExpenseJob(e._id)
            is Notification -> DeleteNotificationJob(e._id)
            is Product -> DeleteProductJob(e._id)
            else -> error("No job for this Entity")
        }

    /**
     * Only the first entity picks the DAO, so every entity in one request must share its class; an
     * empty list throws.
     */
    protected open fun deleteEntities(entitiesToBeDeleted: EntitiesToBeDeleted): Completable =
        getDeletableDao(entitiesToBeDeleted.entities.firstOrNull()?.entity
            ?: throw IllegalStateException("No item passed to delete"))
            .markKeysDeleted(entitiesToBeDeleted.entitiesIds)
            .async()

    /**
     * Jobs are queued in doOnSuccess, so when the local step fails the Single errors and no job is
     * added.
     */
    override fun processDeletion(item: EntitiesToBeDeleted): Single<Unit> =
        deleteEntities(item)
            .onCompleteEmitSingleUnit()
            .doOnSuccess { item.entities.forEach { jobManager.addJobInBackground(deleteJobProducer(it.entity)) } }
}
