/*
 * Deletes list items softly with an undo window. filterDeletion pairs the item with its associated
 * feature and lets it through unchanged when there is none, or passes it to filterByFeature
 * otherwise. processListDeletion marks the entities' keys for future deletion and starts a 2750 ms
 * main-thread timer whose end runs the real delete and queues one job per entity. It returns the
 * item with an undo lambda that cancels that timer and unmarks the keys. Both paths share
 * realDeleteDisposables, keyed by the batch id.
 */
package com.evmemex.uipattern

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.rx.Bus
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.withLatestFromWaitingFirst
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SimpleListDeleteWorkflow(
        private val featureDao: FeatureDao,
        private val canvasDao: CanvasDao,
        private val jobManager: JobManager
) : SimpleDeleteWorkflow(jobManager), ListDeleteWorkflow {

    /**
     * Publishing shares the one item between both branches, and the item is emitted only if it
     * survives; firstOrError makes the Single fail when the feature filter drops it.
     */
    override fun filterDeletion(item: EntitiesToBeDeleted): Single<EntitiesToBeDeleted> = Observable.just(item).publish({
        it.withLatestFromWaitingFirst(it.associatedFeature(featureDao),
                { v1, v2 -> v1 to v2 })
    }).run {
        Observable.mergeDelayError(
                filter { it.second.value == null },
                filter { it.second.value != null }.filterByFeature(map { it.second }, canvasDao)
        )
    }.map { it.first }.firstOrError()

    /**
     * Holds the pending timer subscription for each batch id so that a restore can cancel it; a
     * null entry means no timer is tracked.
     */
    private val realDeleteDisposables: MutableMap<String, Disposable?> = mutableMapOf()

    private fun tempDeleteEntities(entities: EntitiesToBeDeleted) {
        val scheduler = AndroidSchedulers.mainThread()
        val id = entities.id
        // The DAO is chosen from the first entity only, and an empty entities list makes first()
        // throw NoSuchElementException.
        val entity = entities.entities.first().entity
        realDeleteDisposables[id]?.dispose()  // Clean up previous disposable
        realDeleteDisposables[id] = getDeletableDao(entity).markKeysForFutureDeletion(entities.entitiesIds).async() // Mark these entities for deletion
                .andThen(Observable.timer(2750L, TimeUnit.MILLISECONDS, scheduler)) // The real deletion waits, so it can still be cancelled by restoreEntities
                .switchMap {
                    // When the timer fires, deleteEntities clears the map entry, then the snackbar
                    // is dismissed and each entity's delete job is queued in order;
                    // concatDelayError keeps queuing later jobs after one fails.
                    deleteEntities(entities).andThen(Observable.defer {
                        Bus.Notification.send(Bus.Notification.Event.DismissSnackbar(id))
                        Observable.concatDelayError(entities.entities.map {
                            val job = deleteJobProducer(it.entity)
                            jobManager.fancyAddRxJobInBackground(job, true).onTerminateEmitUnit() })
                    })
                }
                .subscribe()
    }

    private fun restoreEntities(entities: EntitiesToBeDeleted): () -> Completable {
        val entity = entities.entities.first().entity

        return {
            realDeleteDisposables[entities.id]?.dispose() // Kill timer that will actually delete entities
            realDeleteDisposables[entities.id] = null
            getDeletableDao(entity).markKeysNotDeleted(entities.entitiesIds).async() // Unmark the entities so they are no longer pending deletion
        }
    }

    override fun deleteEntities(entitiesToBeDeleted: EntitiesToBeDeleted): Completable {
        // Drops the stored subscription, so a later restore for this id has no timer to dispose.
        realDeleteDisposables[entitiesToBeDeleted.id] = null
        return super.deleteEntities(entitiesToBeDeleted)
    }

    /**
     * Soft deletion starts when this Single is subscribed, and undo only prevents the real delete
     * if the lambda's Completable runs within 2750 ms.
     */
    override fun processListDeletion(item: EntitiesToBeDeleted): Single<Pair<EntitiesToBeDeleted, () -> Completable>> = Single.just(item)
            .doOnSuccess {
                tempDeleteEntities(it)
            }
            .map {
                it to restoreEntities(it)
            }

}
