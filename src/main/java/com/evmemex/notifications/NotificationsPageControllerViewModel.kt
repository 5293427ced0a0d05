/*
 * Adapts a notifications page controller into the page's view model, handing the base, adapter,
 * error, exit-confirmation and refresh roles to shared helper objects. Input from the controller's
 * lifecycle, refresh gesture, item clicks, view holders, delete flow, rendered-id set and exit
 * events is merged into one Command stream. View states and effects come back through two
 * consumers that pass each value to a renderer on the UI thread.
 */
package com.evmemex.notifications

import com.evmemex.AdapterViewModel2
import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel2
import com.evmemex.RefreshViewModel2
import com.evmemex.ViewModel
import com.evmemex.controller.ControllerEvent
import com.evmemex.datastore.model.Notification
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.uipattern.SimpleDeleteViewModel2
import com.evmemex.uipattern.SimpleErrorViewModel2
import com.evmemex.uipattern.SimpleRefreshViewModel2

import io.reactivex.Completable
import io.reactivex.Observable

internal class NotificationsPageControllerViewModel(
    controller: NotificationsPage.Controller,
    private val deleteViewModel: SimpleDeleteViewModel2 = SimpleDeleteViewModel2(
        controller,
        adapter = controller.adapter
    )
) :
    NotificationsPage.ViewModel,
    ViewModel by deleteViewModel, AdapterViewModel2<Notification> by SimpleAdapterViewModel2(
    controller.adapter,
    controller.updateBindingFunc
), ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE, ConfirmExitViewModel2 by controller.SimpleConfirmExitViewModel2(),
    RefreshViewModel2 by SimpleRefreshViewModel2(controller.viewBinding.swipeRefresh) {

    /**
     * Read through a getter, so each access returns whatever stream the helper exposes at that
     * moment.
     */
    val deleteTrigger: Observable<EntitiesToBeDeleted> get() = deleteViewModel.deleteTrigger
    /**
     * The Boolean and the entities are passed, in that order, to Delete.Confirmed below.
     */
    val deleteConfirmed: Observable<Pair<Boolean, EntitiesToBeDeleted>> get() = deleteViewModel.deleteConfirmed

    fun showDeleteConfirmation(entities: EntitiesToBeDeleted) = deleteViewModel.showDeleteConfirmation(entities)

    fun deleteCanceled(entities: EntitiesToBeDeleted) = deleteViewModel.deleteCanceled(entities)

    fun deleteCanBeRestored(entities: EntitiesToBeDeleted, action: () -> Completable) =
        deleteViewModel.deleteCanBeRestored(entities, action)

    /**
     * Built once at construction; mergeArray interleaves all eight sources in arrival order, and
     * an error from any one of them ends the whole stream. TrackScreen is emitted on every ATTACH
     * event, not just the first.
     */
    override val commands: Observable<NotificationsPage.Command> =
        Observable.mergeArray(
            controller.lifecycle()
                .filter { it == ControllerEvent.ATTACH }
                .map { NotificationsPage.Command.TrackScreen },
            refresh.map { NotificationsPage.Command.RemoteData.Fetch },

            controller.adapter.itemClicks()
                .map { NotificationsPage.Command.ExecuteNotificationAction(it) },

            viewHolders.map { NotificationsPage.Command.UpdateBindingAdapter(it) },

            deleteTrigger
                .map { NotificationsPage.Command.Delete.Trigger(it) },

            deleteConfirmed
                .map { NotificationsPage.Command.Delete.Confirmed(it.first, it.second) },

            controller.renderedIdSet.asObservable()
                .map { NotificationsPage.Command.UpdateRenderedIds(it) },

            pageExitEvents
                .map { NotificationsPage.Command.ExitScreen }
        )

    // The renderers are created once and invoked on the UI thread for every emission
    override val renderViewState: Consumer<NotificationsPage.ViewState> =
        NotificationsPageControllerViewModelRenderViewState(this, controller).let { renderer -> RxUi.ui { renderer(it) } }
    /**
     * The effect renderer gets only this view model, while the state renderer also receives the
     * controller.
     */
    override val renderViewEffect: Consumer<NotificationsPage.ViewEffect> =
        NotificationsPageControllerViewModelRenderViewEffect(this).let { renderer -> RxUi.ui { renderer(it) } }

}
