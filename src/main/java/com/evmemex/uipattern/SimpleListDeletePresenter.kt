/*
 * Runs the list delete flow: tracked delete taps are paired with an associated feature, filtered
 * by it, and confirmed through a dialog. A confirmed deletion is at first only marked on the DAO
 * and handed to the view model with a restore function. After 2750 ms the real deletion and
 * per-entity background jobs run, unless restore disposed them first. realDeleteDisposables, keyed
 * by entities id, is shared by the delayed chain, the restore lambda and deleteEntities.
 */
package com.evmemex.uipattern

import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.job.addRxJobInBackground
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.toPair
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.onNextTrack
import com.evmemex.tracking.trackDialogActions
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

class SimpleListDeletePresenter : SimpleDeletePresenter(), ListDeletePresenter {

    /**
     * Pending delayed deletion per entities id; it is null once the real deletion has started or a
     * restore has cleared it.
     */
    private val realDeleteDisposables = mutableMapOf<String, Disposable?>()

    private fun tempDeleteEntities(entities: EntitiesToBeDeleted) {
        val onMain = AndroidSchedulers.mainThread()
        val id = entities.id
        val deletedEntity = entities.entities.first().entity
        // Disposing the earlier chain for this id keeps at most one delayed deletion per id. The
        // DAO is taken from the first entity, so an empty entities list makes first() throw.
        realDeleteDisposables[id]?.dispose()
        // Mark the entities first and only run the real deletion after a delay, so it can still be restored
        realDeleteDisposables[id] = getDeletableDao(deletedEntity).markKeysForFutureDeletion(entities.entitiesIds)
            .async()
            .andThen(Observable.timer(2750, TimeUnit.MILLISECONDS, onMain)
                .switchMap {
                    deleteEntities(entities)
                        .andThen(Observable.defer {
                            // defer sends the snackbar dismissal only after the real deletion
                            // completes, not while the chain is being built.
                            Bus.Notification.send(Bus.Notification.Event.DismissSnackbar(id))
                            Observable.concatDelayError(entities.entities.map {
                                jobManager.addRxJobInBackground(deleteJobProducer(it.entity)).onTerminateEmitUnit()
                            })
                        })
                })
            .subscribe()
    }

    override fun deleteEntities(entitiesToBeDeleted: EntitiesToBeDeleted): Completable {
        // Nulling the entry means a restore can no longer cancel a deletion that has already
        // started.
        realDeleteDisposables[entitiesToBeDeleted.id] = null
        return super.deleteEntities(entitiesToBeDeleted)
    }

    /**
     * Returns a lambda so the view model decides when to restore. Calling it cancels a deletion
     * still waiting on its timer and unmarks the keys.
     */
    private fun restoreEntities(entities: EntitiesToBeDeleted): () -> Completable {
        val entity = entities.entities.first().entity
        return {
            realDeleteDisposables[entities.id]?.dispose()
            realDeleteDisposables[entities.id] = null
            getDeletableDao(entity).markKeysNotDeleted(entities.entitiesIds).async()
        }
    }

    override fun <VM : DeleteViewModel> bindDeleteListEntities(
        items: Observable<EntitiesToBeDeleted>,
        featureDao: FeatureDao,
        canvasDao: CanvasDao,
        vm: VM,
        trackingPresenter: TrackingPresenter<*>,
        customConfirmationStream: (EntitiesToBeDeleted) -> Observable<Boolean>
    ): Disposable {
        val dialogTrackingPresenter = SimpleTrackingPresenter<Trackable>(trackingPresenter.screenName)
        val disposables = CompositeDisposable()
        // Sharing lets the tracking step and the feature lookup use one upstream subscription.
        val sharedListItems = items.share()
        val listItems = sharedListItems
            .onNextTrack(trackingPresenter) { TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE) }
            .withLatestFromWaitingFirst(sharedListItems.associatedFeature(featureDao), toPair())
            .share()
        val paywalledAction =
            listItems.filter { it.second.value != null }
        val nonPaywalledAction =
            listItems.map { it.second }
        val filteredListItems = Observable.merge(
                listItems.filter { it.second.value == null },
                paywalledAction.filterByFeature(nonPaywalledAction, canvasDao)
            )
            .map { it.first }

        val deleteAction = filteredListItems
            .switchMap { deletableItems ->
                val dialog = customConfirmationStream(deletableItems).switchIfEmpty(vm.deleteItemConfirmation(deletableItems))
                dialog.trackDialogActions(
                    dialogTrackingPresenter,
                    TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.DELETE_CONFIRMATION, dialogVariantKey)
                ) {
                    if (it) TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE) else TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL)
                }
                    .map { it to deletableItems }
            }
            .publish()
        // False answers go to onDeleteItemsCanceled; true ones continue as deletedItems.
        disposables += deleteAction
            .filter { !it.first }
            .map { it.second }
            .bind(vm.onDeleteItemsCanceled)

        val deletedItems = deleteAction
            .filter { it.first }
            .map { it.second }
            .publish()

        // With a single subscriber, the entities are marked once per confirmation, before the
        // restore lambda reaches the view model.
        val unDeletedItems = deletedItems
            .doOnNext { tempDeleteEntities(it) }

        disposables += unDeletedItems
            .map { it to restoreEntities(it) }
            .bind(vm.itemsDeletedCanBeRestored)

        disposables += deletedItems.subscribe { entities ->
            if (entities.fromBulkMode) {
                trackingPresenter
                    .trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BULK_DELETE)) {
                        put(InputIdentifier.ExtraData.COUNT.trackingValue, entities.size)
                    }
            }

            // Each entity adds one Deleted action, with POSITION_IN_LIST only when listPosition is
            // non-null.
            entities.entities.forEach {
                trackingPresenter
                    .trackAction(TrackingAction.Deleted()) {
                        it.listPosition?.let { position -> put(InputIdentifier.List.POSITION_IN_LIST.trackingValue, position) }
                    }
            }
        }

        // deletedItems connects before deleteAction so every subscriber is attached before
        // confirmations start flowing. Disposing the returned composite ends both connections.
        disposables += deletedItems.connect()
        disposables += deleteAction.connect()
        return disposables
    }
}
