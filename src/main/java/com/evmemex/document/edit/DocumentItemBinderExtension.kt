/*
 * Connects a document view model's item inputs to tracking, screen navigation, a delete
 * confirmation dialog and item writes through the document DAO. Adding an item first takes the
 * latest document, settings and edit feature set, and opens the item editor only while the item
 * limit isn't reached. A delete goes through a confirmation dialog, and the dialog's result is
 * shared between a cancel branch and a remove-and-recalculate branch. Every subscription made here
 * goes into the returned CompositeDisposable, which the caller must dispose to stop all of these
 * bindings.
 */
package com.evmemex.document.edit

import com.evmemex.Ui
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.feature.payload.SaveItemsPayload
import com.evmemex.datastore.model.feature.payload.isV1Enabled
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.model.itemsLimitReached
import com.evmemex.datastore.model.parsePayload
import com.evmemex.deeplink.generated.saveItems
import com.evmemex.document.item.EditDocumentItem
import com.evmemex.js.calculate
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.rx.toQuad
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.toTrackingObjectWithVariant
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.onNextTrack
import com.evmemex.tracking.trackDialogActions

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * The input streams used here (addItem, editItem, deleteItem, moveItem and the rest) and the
 * outputs they bind to come from the four view model interfaces that VM must implement.
 */
fun <VM> VM.bindItem(
    documentType: DocumentType,
    documentId: String,
    documentObservable: Observable<Document>,
    settingsObservable: Observable<Settings>,
    featureObservable: Observable<FeatureSet.EDIT_DOCUMENT>,
    documentDao: EphemeralGenericDocumentDao<out Document, out MutableDocument>,
    trackingPresenter: TrackingPresenter<TrackingObject.Document>,
    dialogTrackingPresenter: TrackingPresenter<TrackingObject.Dialog>
): CompositeDisposable
        where VM : DocumentViewModels.Item,
              VM : DocumentViewModels.State, VM : DocumentViewModels.Render, VM : DocumentViewModels.Tracking {
    val disposables = CompositeDisposable()

    // withLatestFrom drops any tap that arrives before the document, settings and features streams
    // have each emitted at least once.
    disposables += addItem
        .map { InputIdentifier.Button.ADD_ITEM }
        .withLatestFrom(
            documentObservable,
            settingsObservable,
            featureObservable,
            toQuad()
        ).doOnNext {
            val (action, document, settings, features) = it
            // A trackable is only provided when saveItems grants write access and its payload has
            // v1 enabled; the variant comes from that same payload.
            if (features.saveItems.hasWriteAccessWithPayload<SaveItemsPayload> { it.isV1Enabled() }) {

                val trackingObj = document.toTrackingObjectWithVariant(
                    settings,
                    features.hasReadAccess(Feature.Name.I2G_MONEY),
                    features.hasReadAccess(Feature.Name.I2G_CCP),
                    features.saveItems?.parsePayload<SaveItemsPayload>()?.variant
                )
                // The document can map to no tracking object; in that case the previous trackable
                // stays in place.
                if (trackingObj != null) {
                    trackingPresenter.provideTrackable(trackingObj)
                }
            }
        }
        .onNextTrackDocument(
            { (action, _, _, _) ->
                {
                    // Stores the tapped button's tracking value as the SOURCE extra data of the
                    // ButtonTapped event.
                    this[InputIdentifier.ExtraData.SOURCE.trackingValue] = action.trackingValue
                }
            },
            { (action, _, _, _) -> TrackingAction.ButtonTapped(action) }
        )
        .filter { (_, document, _, _) ->
            !document.itemsLimitReached
        }
        .subscribe {
            // This runs only when the document's item limit isn't reached; taps over the limit are
            // still tracked above but open nothing.
            Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                    EditDocumentItem.create(documentId, documentType),
                    I2GVerticalChangeHandler(),
                    3
                )
            )
        }

    // Editing sends both the server id and the local _id to tracking, but opens the editor with
    // the local _id only.
    disposables += editItem
        .doOnNext { item ->
            trackDocument(
                TrackingAction.InputTapped(
                    item.serverId,
                    item._id,
                    TrackingAction.Type.ITEM.typeName
                )
            )
        }
        .subscribe { item ->
            Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                    EditDocumentItem.create(documentId, documentType, item._id),
                    I2GVerticalChangeHandler(),
                    4
                )
            )
        }

    // This chain is not added to disposables directly; its two filtered branches below are. The
    // first share() makes the tracking run once per tap. switchMap drops a pending dialog's result
    // when a new delete arrives. The second share() lets both branches read one dialog result.
    deleteItem
        .onNextTrack(trackingPresenter) {
            TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE)
        }.doOnNext { item ->
            trackDocument(
                if (item.reference?.type == Reference.Type.EXPENSE) {
                    // For an item that references an expense, the expense's ids are reported,
                    // falling back to empty strings when absent.
                    TrackingAction.InputUnassigned(
                        item.reference?.referencedServerId.orEmpty(),
                        item.reference?.referencedLocalId.orEmpty(),
                        TrackingAction.Type.EXPENSE.typeName
                    )
                } else {
                    TrackingAction.InputUnassigned(
                        item.serverId,
                        item._id,
                        TrackingAction.Type.ITEM.typeName
                    )
                }
            )
        }
        .share()
        .switchMap { item ->
            showDeleteItemConfirmationDialog(item, documentType).trackDialogActions(
                dialogTrackingPresenter,
                TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.DELETE_CONFIRMATION)
            ) { result ->
                return@trackDialogActions if (result) TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE)
                else TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL)
            }.map { result -> Pair(result, item) }
        }
        .share()
        .apply {
            // When the user cancels, the item is handed back through onDeleteItemCanceled.
            disposables += filter { (result, _) -> !result }
                .map { (_, entity) -> entity }
                .bind(onDeleteItemCanceled)

            // On confirm, the item is removed by its local _id and the document is recalculated.
            // asyncSubscribe starts that work outside the returned disposables.
            disposables += filter { (result, _) -> result }
                .doOnNext { (_, entity) ->
                    trackingPresenter.trackAction(TrackingAction.Deleted())
                }
                .map { (_, entity) -> entity }
                .subscribe { entity ->
                    documentDao
                        .removeItem(documentId, entity._id)
                        .combineWith(calculate(documentDao, documentId))
                        .asyncSubscribe()
                }
        }

    disposables += moveItemStart.onNextTrackDocument {
        TrackingAction.ButtonTapped(
            InputIdentifier.Button.ITEM_REORDER
        )
    }.bind(startMove)

    // Each move is a (from, to) pair of items that is reordered by local ids. itemMoved receives
    // the pair right after the write starts, without waiting for it to finish.
    disposables += moveItem.onNextTrackDocument {
        TrackingAction.ButtonTapped(
            InputIdentifier.Button.ITEM_REORDER_DONE
        )
    }.doOnNext { (from, to) ->
        documentDao
            .reorderItem(documentId, from._id, to._id)
            .asyncSubscribe()
    }.bind(itemMoved)

    disposables += expandItem.onNextTrackDocument {
        // The first value of the pair is the new expanded state, so true tracks an expand and
        // false tracks a collapse.
        if (it.first) {
            TrackingAction.ButtonTapped(InputIdentifier.Button.ITEM_EXPAND)
        } else {
            TrackingAction.ButtonTapped(InputIdentifier.Button.ITEM_COLLAPSE)
        }
    }.subscribe {
        val (isExpanded, itemIndex) = it
        // On collapse, scroll back to the preceding item and re-render
        if (!isExpanded) {
            // For a collapse at index 0, this passes -1.
            scrollToItemIndex(itemIndex - 1)
            // Posting defers the re-render until after the scroll request has been made.
            Ui.post {
                forceReRendering()
            }
        }
    }

    return disposables
}
