/*
 * Shows the user's notifications and handles taps, swipe deletes, pull-to-refresh and seen
 * reporting. Presenter maps each emission of the DAO query into a ViewState and pushes it to
 * render, which replaces the adapter's data. Each row binding in Controller checks, after layout,
 * whether the row is on screen and feeds visible ids into renderedIdSet, which backs renderedIds.
 * On page exit the Presenter takes the latest renderedIds, reports them through ApiManager, then
 * signals continueExiting. List scroll state is captured on restore and reapplied on the next
 * render.
 */
package com.evmemex.page

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.Locales
import com.evmemex.PresenterResult
import com.evmemex.RefreshViewModel
import com.evmemex.ResultHandler
import com.evmemex.app.databinding.ListItemNotificationBinding
import com.evmemex.app.databinding.PageNotificationsBinding
import com.evmemex.bindRefreshes
import com.evmemex.bindString
import com.evmemex.bindView
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.Notification
import com.evmemex.datastore.model.NotificationDao
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.rx.RxMutableSet
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.ListDeletePresenter
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleDeleteViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleListDeletePresenter
import com.evmemex.uipattern.SimpleRefreshViewModel
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.DeleteItemTouchHelperCallback
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.daoGetItemId
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object NotificationsPage {
    /**
     * Holds the full list; each render replaces all adapter data rather than patching it.
     */
    data class ViewState(val notifications: List<Notification>)

    interface ViewModel : AdapterViewModel<Notification, ListItemNotificationBinding>, ConfirmExitViewModel, ErrorViewModel, RefreshViewModel, DeleteViewModel {
        val notificationClick: Observable<Notification>
        val render: Consumer<ViewState>
        /**
         * Emits the set of ids whose rows have been on screen; Presenter reads only the latest
         * value, at exit.
         */
        val renderedIds: Observable<Set<String>>
    }

    class Presenter : com.evmemex.Presenter<ViewModel>,
        PresenterResult<String> by ResultHandler<String>(),
        TrackingPresenter<TrackingObject.Notification> by SimpleTrackingPresenter<TrackingObject.Notification>(ScreenName.NOTIFICATIONS),
        ListDeletePresenter by SimpleListDeletePresenter() {
        /**
         * Lazily injected, so each dependency is resolved on first use inside bind.
         */
        private val apiManager: ApiManager by LazyInjector.instance()
        private val dao: NotificationDao by LazyInjector.instance()
        private val featureDao: FeatureDao by LazyInjector.instance()
        private val canvasDao: CanvasDao by LazyInjector.instance()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            subs += dao.getAllByDate().async()
                .takeResults()
                .map { ViewState(it) }
                .bind(viewModel.render)

            // Clicks with a blank actionUrl are dropped entirely: no tracking, no deep link and no
            // read update.
            subs += viewModel.notificationClick
                .filter { !it.actionUrl.isBlank() }
                .doOnNext { provideTrackable(TrackingObject.Notification(TrackingObject.Notification.Type.IN_APP, actionUrl = it.actionUrl, state = it.state)) }
                .subscribe { notification ->
                    trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.NOTIFICATIONS))
                    DeepLink(notification.actionUrl).executeAction()
                    // Already-read notifications skip the API call, so repeat taps send no update.
                    if (notification.state != Notification.State.READ) {
                        apiManager.updateNotification(notification._id, Notification.State.READ)
                    }
                }

            // On page exit, report every notification that was shown as seen
            subs += viewModel.pageExitEvents.takeLatestFrom(viewModel.renderedIds)
                .map { renderedIds ->
                    if (renderedIds.isNotEmpty()) {
                        // An empty set skips the API call; the if yields Unit either way, so
                        // continueExiting always receives a value and exiting goes on.
                        apiManager.seeNotifications(renderedIds.toList())
                    }
                }
                .bind(viewModel.continueExiting)

            // Each refresh trigger runs getNotifications, wrapped with onTerminateEmitUnit and
            // errorUi, and bindRefreshes works from that stream.
            subs += viewModel.bindRefreshes {
                apiManager.getNotifications().onTerminateEmitUnit(viewModel.errorUi)
            }

            // Swipe deletes go through the delegated ListDeletePresenter, which gets both DAOs,
            // the view model and this presenter.
            subs += bindDeleteListEntities(viewModel.deleteTrigger, featureDao, canvasDao, viewModel, this)

            // View holder bindings join the same subs, so they are disposed together with the
            // other streams.
            viewModel.bindViewHolders(subs)
        }
    }

    class Controller : BaseDataBindingController<ViewModel, PageNotificationsBinding>(), ListStateManager by ListStateManagerDelegate() {
        private val emptyStateView: View by bindView(R.id.empty_state)
        private val adapter = RxDataAdapter<Notification, ListItemNotificationBinding>(R.layout.list_item_notification, daoGetItemId)
        /**
         * Linked sets drop duplicates, so a row bound many times is reported once.
         */
        private val renderedIdSet = RxMutableSet(linkedSetOf<String>())
        /**
         * Holds (layoutPosition, id) pairs for rows bound while off screen; a later posted check
         * moves them to renderedIdSet once their position is visible.
         */
        private val constructedLayoutPositionSet = linkedSetOf<Pair<Int, String>>()
        private val updateBindingFunc = { binding: ListItemNotificationBinding, adapterItem: AdapterItem<Notification, out ListItemNotificationBinding> ->
            val id = adapterItem.item._id
            binding.notification = adapterItem.item
            binding.locale = Locales.app
            // Once laid out, mark the item as rendered if its row falls within the visible range
            dataBinding.list.post {
                // Visible positions are only valid after layout, hence the post rather than
                // reading them during binding.
                val layoutManager = dataBinding.list.layoutManager as LinearLayoutManager
                // Example: first visible 0 and last 5 give 0..5; a holder at position 7 is stored
                // as (7, id). A later bind whose range is 3..9 promotes it.
                val visibleRange = layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()
                val layoutPosition = adapterItem.holder.layoutPosition
                if (layoutPosition in visibleRange) {
                    renderedIdSet.add(id)
                    constructedLayoutPositionSet.remove(layoutPosition to id)
                } else {
                    constructedLayoutPositionSet.add(layoutPosition to id)
                }
                // Promotion only happens when some bind's posted block runs; scrolling over
                // already-bound rows alone does not re-check the pending pairs.
                constructedLayoutPositionSet.filter { it.first in visibleRange }
                    .forEach { renderedIdSet.add(it.second) }
            }
        }

        override val themeId: Int? = R.style.Theme_Rebar
        override val layoutId = R.layout.page_notifications
        override val toolbarTitle by bindString(R.string.toolbar_title_notifications)

        override val presenter = Presenter()

        /**
         * The adapter and delete view models share one adapter, so swiped rows and rendered rows
         * come from the same list.
         */
        override fun viewModel(): ViewModel = object : ViewModel,
            AdapterViewModel<Notification, ListItemNotificationBinding> by SimpleAdapterViewModel(adapter, updateBindingFunc),
            ErrorViewModel by SimpleErrorViewModel.INSTANCE,
            ConfirmExitViewModel by this@Controller.SimpleConfirmExitViewModel(),
            RefreshViewModel by SimpleRefreshViewModel(dataBinding.swipeRefresh),
            DeleteViewModel by SimpleDeleteViewModel(this@Controller, adapter = adapter) {
            override val renderedIds = renderedIdSet.asObservable()
            override val notificationClick = adapter.itemClicks()

            override val render = RxUi.ui<ViewState> {
                adapter.updateData(it.notifications)
                // Restore runs after updateData, so a saved scroll position is applied once the
                // items exist.
                restoreListStateOnRender(dataBinding.list.layoutManager as LinearLayoutManager)
            }
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // Connects the list, empty-state view, dividers and the swipe-to-delete touch callback
            // to the adapter.
            adapter.attach(
                this,
                dataBinding.list,
                emptyStateView = emptyStateView,
                dividerDecoration = DividerDecoration(view.context),
                itemTouchHelper = DeleteItemTouchHelperCallback())
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)
            // Captures the saved list state so restoreListStateOnRender can apply it when data
            // first renders.
            captureListState(savedViewState)
        }

        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)
            // Saves the layout manager's current scroll state into outState for the next restore.
            saveListState(dataBinding.list.layoutManager as LinearLayoutManager, outState)
        }
    }
}
