/*
 * Drives the detail screen for one tracked-time entry. Commands from the view enter `workflow`,
 * which turns each one into a data load, a navigation side effect or a view effect. `reducer` then
 * folds the resulting `DisplayData` into the view state. `FetchData` is queued as the initial
 * command, so loading starts without the view asking for it. Click handlers that need the client
 * id, billed document or entry id read the latest view state, so they do nothing useful until data
 * has been shown. Deletion takes two steps: `ClickDelete` emits a `ConfirmDeletion` effect, and
 * only a confirmed `TriggerDeletion` runs the delete workflow and exits.
 */
package com.evmemex.trackedtime.detail

import com.evmemex.UiPresenter
import com.evmemex.client.ClientProfile
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.model.TrackedTimeDao
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.di.getDI
import com.evmemex.document.DocumentActionsDeepLinkHandler
import com.evmemex.document.actions.DocumentActions
import com.evmemex.rx.Bus
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.takeLatestFrom
import com.evmemex.trackedtime.TimeBillToInvoice
import com.evmemex.trackedtime.TrackedTimeEdit
import com.evmemex.trackedtime.detail.TrackedTimeDetail.ViewModel
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command.ClickBill
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command.ClickClient
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command.ClickDelete
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command.ClickEdit
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command.ClickLink
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command.DisplayData
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command.FetchData
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command.Finish
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command.TriggerDeletion
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.ViewEffect
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.ViewEffect.ConfirmDeletion
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.ViewEffect.Exit
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.ViewState
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.ViewState.BilledDocument
import com.evmemex.uipattern.DeleteWorkflow
import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.EntityToBeDeleted
import com.evmemex.uipattern.SimpleDeleteWorkflow
import io.reactivex.Observable

/**
 * Every collaborator except `ttId` defaults to an instance from `getDI()` or a fresh object, so
 * callers need only pass the entry id, but any of them can be supplied directly.
 */
class TrackedTimeDetailPresenter(
    private val ttId: String,
    private val trackedTimeDao: TrackedTimeDao = getDI().instance(),
    private val documentDao: DocumentDao = getDI().instance(),
    private val deleteWorkflow: DeleteWorkflow = SimpleDeleteWorkflow(getDI().instance()),
    private val tracker: TrackedTimeDetailTracker = TrackedTimeDetailTracker(),
    private val navigation: Bus<Bus.Navigation.Event> = getDI().instance()
) : UiPresenter<Command, ViewState, ViewEffect, ViewModel>(
    initialState = ViewState.EMPTY,
    initialCommands = listOf(FetchData)
) {

    private companion object {}

    /**
     * `publish` shares one subscription to the command stream among all branches, and each branch
     * picks its own command type. `switchMap` drops the previous inner stream when a newer command
     * of the same type arrives. The navigation helpers return `Observable.empty()`, so their
     * branches add nothing to the output, and their whole effect is the navigation they trigger.
     */
    override fun workflow(
        command: Observable<Command>,
        viewState: Observable<ViewState>
    ): Observable<Any> = command.publish { events ->
        Observable.mergeArray<Any>(
            // Fetch data
            events.ofType(FetchData::class.java)
                .switchMap { fetchData() },
            events.ofType(ClickClient::class.java)
                .takeLatestFrom(viewState)
                .mapNotNull { state -> state.clientId }
                .doOnNext { tracker.clientDetailTapped() }
                .switchMap { showClient(it) },
            events.ofType(ClickLink::class.java)
                .takeLatestFrom(viewState)
                .mapNotNull { state -> state.billedDocument }
                .doOnNext { tracker.billedLinkTapped() }
                .switchMap { showBill(it) },
            events.ofType(ClickBill::class.java)
                .doOnNext { tracker.billConversionTapped() }
                .switchMap { showBillConversion() },
            events.ofType(ClickEdit::class.java)
                .takeLatestFrom(viewState)
                .map { it.trackedTimeId }
                .filter { it.isNotEmpty() }
                .doOnNext { tracker.editTapped() }
                .switchMap { showTimeEditing(it) },
            events.ofType(ClickDelete::class.java)
                .doOnNext { tracker.deleteTapped() }
                .switchMap { getDeletableEntities() }
                .map { ConfirmDeletion(it) }
                .doOnNext {
                    // The dialog trackable is supplied to the tracker before the presentation
                    // event is recorded, after the `ConfirmDeletion` effect has been built.
                    tracker.provideDialogTrackable()
                    tracker.dialogPresented()
                },
            events.ofType(TriggerDeletion::class.java)
                .doOnNext { (confirm, _) ->
                    if (confirm) {
                        // Both outcomes are tracked before the filter below drops cancellations,
                        // so a canceled dialog still produces an analytics event but no deletion.
                        tracker.dialogDeletionConfirmed()
                    } else {
                        tracker.dialogDeletionCanceled()
                    }
                }
                .filter { (confirm, _) -> confirm }
                .doOnNext { (_, item) -> tracker.entitiesDeleted(item) }
                .switchMap { (_, deletable) -> triggerDeletion(deletable) },
            events.ofType(Finish::class.java)
                .map { Exit }
        )
    }

    /**
     * The outer stream has no `take(1)`, so each new tracked-time emission re-runs the lookup and
     * replaces the previous one through `switchMap`. Each document lookup takes only its first
     * result. For example, with an empty server id and local id "L1", it queries
     * `documentDao.get("L1")`. With both ids null or empty, it displays the entry with no
     * document.
     */
    private fun fetchData(): Observable<DisplayData> {
        return trackedTimeDao.get(ttId).async().takeResults()
            .doOnNext { tracker.provideInputTrackable(it) }
            .switchMap { trackedTime ->
                when (val billedDocument = trackedTime.billedDocument) {
                    null -> Observable.just(DisplayData(trackedTime, null))
                    else -> {
                        val refServerId = billedDocument.referencedServerId
                        val refLocalId = billedDocument.referencedLocalId
                        return@switchMap when {
                            // `isNullOrEmpty` treats an empty server id like a missing one, so an
                            // empty id falls through to the local-id lookup.
                            !refServerId.isNullOrEmpty() -> documentDao.getByServerKey(refServerId).async().take(1)
                                .map { query -> DisplayData(trackedTime, query.result) }
                            !refLocalId.isNullOrEmpty() -> documentDao.get(refLocalId).async().take(1)
                                .map { query -> DisplayData(trackedTime, query.result) }
                            else -> Observable.just(DisplayData(trackedTime, null))
                        }
                    }
                }
            }
    }

    private fun showClient(clientId: String): Observable<Unit> {
        navigation.send(Bus.Navigation.Event.GoTo(
            ClientProfile.Controller.create(clientId))
        )

        return Observable.empty()
    }

    /**
     * A server id is preferred and opens the document through the document deep-link handler. A
     * local id builds the navigation action directly with a vertical change handler instead of
     * using the navigation bus. With neither id present, the click does nothing.
     */
    private fun showBill(bill: BilledDocument): Observable<Unit> {
        val refServerId = bill.referencedServerId
        val refLocalId = bill.referencedLocalId

        if (!refServerId.isNullOrEmpty()) {
            DocumentActionsDeepLinkHandler.deeplinkForView(bill.type, refServerId)
                .executeAction()
        } else if (!refLocalId.isNullOrEmpty()) {
            GoToDeepLinkAction(
                controller = DocumentActions.Controller.create(refLocalId, bill.type),
                changeHandler = I2GVerticalChangeHandler()
            ).execute()
        }

        return Observable.empty()
    }

    /**
     * This uses the constructor's `ttId` rather than the view state, so the `ClickBill` branch
     * works even before any data has been displayed.
     */
    private fun showBillConversion(): Observable<Unit> {
        navigation.send(Bus.Navigation.Event.GoTo(
            TimeBillToInvoice.Controller.create(TimeType.TRACKED_TIME, null, ttId))
        )

        return Observable.empty()
    }

    /**
     * The id comes from the view state, and the `ClickEdit` branch has already filtered out empty
     * ids.
     */
    private fun showTimeEditing(trackedTimeId: String): Observable<Unit> {
        navigation.send(Bus.Navigation.Event.GoTo(
            TrackedTimeEdit.Controller.create(trackedTimeId))
        )

        return Observable.empty()
    }

    // region Delete

    private fun getDeletableEntities(): Observable<EntitiesToBeDeleted> {
        // `take(1)` builds the deletion request from a single snapshot of the entry, so later
        // updates to the entry cannot trigger more confirmation dialogs.
        return trackedTimeDao.get(ttId).async().takeResults().take(1)
            .map { EntitiesToBeDeleted(false, EntityToBeDeleted(it)) }
    }

    private fun triggerDeletion(entities: EntitiesToBeDeleted): Observable<ViewEffect> {
        // `Exit` is emitted only once `processDeletion` yields a result, so the screen stays open
        // until the deletion workflow finishes.
        return deleteWorkflow.processDeletion(entities).flatMapObservable {
            Observable.just(Exit)
        }
    }

    // endregion

    override fun reducer(viewState: ViewState, command: Command): ViewState {
        // Only `DisplayData` changes state. Every other command acts through navigation or view
        // effects, so its current state is returned unchanged.
        return when (command) {
            // region Data
            is DisplayData -> ViewState.from(command.trackedTime, command.document)
            // endregion
            else -> viewState
        }
    }
}
