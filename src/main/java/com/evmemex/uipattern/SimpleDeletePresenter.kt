/*
 * Runs the delete flow for entities. Each delete-button emission is tracked, then confirmed
 * through a caller-supplied stream or the view model's dialog. On confirmation, the selected keys
 * are marked deleted through a DAO, and a background job matching the first entity's type is
 * queued. DAOs are cached per entity class and resolved from DI on first use. The dialog variant
 * key is read each time a confirmation is tracked, so it must be provided before the trigger fires
 * to show up in tracking.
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
import com.evmemex.di.providerDelegate
import com.evmemex.expenses.job.DeleteExpenseJob
import com.evmemex.job.BaseDeleteEntityJob
import com.evmemex.job.DeleteClientJob
import com.evmemex.job.DeleteDocumentJob
import com.evmemex.job.DeleteNotificationJob
import com.evmemex.job.DeleteProductJob
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.trackedtime.DeleteTrackedTimeJob
import com.evmemex.trackedtime.isAppointment
import com.evmemex.trackedtime.isTrackedTime
import com.evmemex.trackedtime.appointment.DeleteAppointmentJob
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.onNextTrack
import com.evmemex.tracking.trackDialogActions

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Default implementation based on [SimpleTrackingPresenter] which provide minimal tracking functionality.
 */
open class SimpleDeletePresenter : DeletePresenter {

    /**
     * Filled lazily by getDeletableDao, holding at most one DAO per entity class.
     */
    private val deletableDaos: MutableMap<Class<DeletableEntity>, DeletableDao<DeletableEntity, MutableDeletableEntity>> = mutableMapOf()

    protected val jobManager: JobManager by providerDelegate()

    /**
     * Attached to the delete-confirmation dialog's tracking object and changed only through
     * provideConfirmationDialogVariantKey.
     */
    var dialogVariantKey: String? = null
        private set

    open fun provideConfirmationDialogVariantKey(variantKey: String?) {
        dialogVariantKey = variantKey
    }

    /**
     * All ids go through the DAO of the first entity's class, so a batch is handled as a single
     * entity class; subclasses may override this step.
     */
    protected open fun deleteEntities(entitiesToBeDeleted: EntitiesToBeDeleted): Completable {
        // An empty batch throws here, before any DAO is looked up.
        val entity = entitiesToBeDeleted.entities.firstOrNull()?.entity ?: throw IllegalStateException("No item passed to delete")
        return getDeletableDao(entity).markKeysDeleted(entitiesToBeDeleted.entitiesIds).async()
    }

    // DAOs are resolved once per entity class and cached
    @Suppress("UNCHECKED_CAST")
    protected fun getDeletableDao(entity: DeletableEntity): DeletableDao<DeletableEntity, MutableDeletableEntity> {
        return deletableDaos.getOrPut(entity.classInfo.entityClass) {
            // Throws if the class info carries no DAO class.
            val daoClass = entity.classInfo.daoClass!!
            getDI().instanceFromType(daoClass.kotlin) as DeletableDao<DeletableEntity, MutableDeletableEntity>
        }
    }

    /**
     * Returns a stream that emits Unit once per confirmed deletion after the DAO update completes;
     * the switchMaps drop a pending confirmation or deletion when a newer trigger arrives.
     */
    override fun <VM : DeleteViewModel> handleDeleteTrigger(
            item: Observable<EntitiesToBeDeleted>,
            vm: VM,
            trackingPresenter: TrackingPresenter<*>,
            customConfirmationStream: (EntitiesToBeDeleted) -> Observable<Boolean>): Observable<Unit> {

        val confirmationTrackingPresenter = SimpleTrackingPresenter<Trackable>(trackingPresenter.screenName)
        // The delete tap is tracked on every trigger, even if the deletion is later cancelled.
        return item.onNextTrack(trackingPresenter) { TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE) }
                .switchMap {
                    // The custom stream wins; only if it completes without emitting is the view
                    // model's confirmation dialog used.
                    customConfirmationStream(it)
                            .switchIfEmpty(vm.deleteItemConfirmation(it))
                            .trackDialogActions(confirmationTrackingPresenter,
                                    TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.DELETE_CONFIRMATION, dialogVariantKey)) {
                                // true is tracked as DELETE and false as CANCEL; filterTrue then
                                // drops cancellations so nothing is deleted, and map restores the
                                // original batch.
                                if (it) TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE)
                                else TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL)
                            }
                            .filterTrue()
                            .map { _ -> it }
                }
                .switchMap { item ->
                    deleteEntities(item)
                            .onCompleteEmitUnit()
                            .doOnNext {
                                // For a bulk deletion of 3 items, one BULK_DELETE event with count
                                // 3 is sent, followed by three Deleted events.
                                if (item.fromBulkMode) {
                                    trackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BULK_DELETE)) {
                                        put(InputIdentifier.ExtraData.COUNT.trackingValue, item.size)
                                    }
                                }
                                item.entities.forEach {
                                    trackingPresenter.trackAction(TrackingAction.Deleted()) {
                                        // List position is added only when the entity has one.
                                        it.listPosition?.let { position -> put(InputIdentifier.List.POSITION_IN_LIST.trackingValue, position) }
                                    }
                                }
                                // Queued only after markKeysDeleted completes, and built from the
                                // first entity alone.
                                jobManager.addJobInBackground(deleteJobProducer(item.entities.first().entity))
                            }
                }
    }

    protected fun deleteJobProducer(e: Entity): BaseDeleteEntityJob<*, *> {
        // Time entities are split into appointments and tracked time, documents also pass their
        // docType, and any other type throws.
        return when (e) {
            is Time -> when {
                e.isAppointment -> DeleteAppointmentJob(e._id)
                e.isTrackedTime -> DeleteTrackedTimeJob(e._id)
                else -> throw IllegalStateException("Time object to delete is not recognizable $e")
            }
            is Client -> DeleteClientJob(e._id)
            is Document -> DeleteDocumentJob(e.docType, e._id)
            is Expense -> DeleteExpenseJob(e._id)
            is Notification -> DeleteNotificationJob(e._id)
            is Product -> DeleteProductJob(e._id)
            else -> throw IllegalStateException("No job for this Entity")
        }

    }
}
