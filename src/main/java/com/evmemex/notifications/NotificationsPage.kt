/*
 * Runs the notifications screen as a presenter and controller pair. Commands enter
 * Presenter.workflow, which splits them by type into streams that emit further commands or
 * one-shot view effects, while reducer folds commands into ViewState. The presenter starts by
 * observing the local notification table, which drives the list, and by fetching remotely, which
 * only toggles isLoading or reports an error. The Controller binds rows, collects the ids that
 * have actually been on screen, and on exit the presenter reports those ids through the API.
 */
package com.evmemex.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.birbit.android.jobqueue.JobManager
import com.evmemex.AdapterViewModel2
import com.evmemex.ConfirmExitViewModel2
import com.evmemex.ErrorViewModel2
import com.evmemex.Locales
import com.evmemex.RefreshViewModel2
import com.evmemex.UiPresenter
import com.evmemex.UiViewModel
import com.evmemex.app.databinding.ListItemNotificationBinding
import com.evmemex.app.databinding.PageNotificationsBinding
import com.evmemex.bindString
import com.evmemex.bindView
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.Notification
import com.evmemex.datastore.model.NotificationDao
import com.evmemex.datastore.model.formatMainText
import com.evmemex.datastore.model.isNew
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.getDI
import com.evmemex.formatShort
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.notifications.NotificationsPage.Command.Delete
import com.evmemex.notifications.NotificationsPage.Command.LocalData
import com.evmemex.notifications.NotificationsPage.Command.RemoteData
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.RxMutableSet
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.ListDeleteWorkflow
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.SimpleListDeleteWorkflow
import com.evmemex.utils.ExceptionUtil
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.DeleteItemTouchHelperCallback
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.ofType

object NotificationsPage {

  /**
   * renderedIds collects ids seen on screen and is read only on exit. In showDeleteConfirmation,
   * the first value says whether the dialog is shown and the second holds the entities it
   * concerns.
   */
  data class ViewState(
      val isLoading: Boolean = false,
      val notifications: List<Notification> = emptyList(),
      val renderedIds: Set<String> = emptySet(),
      val showDeleteConfirmation: Pair<Boolean, EntitiesToBeDeleted?> = false to null
  ) : com.evmemex.ViewState

  sealed class ViewEffect : com.evmemex.ViewEffect {
    data class RenderViewHolder(val data: AdapterItem2<Notification>) : ViewEffect()

    data class ErrorSnackBar(val throwable: Throwable) : ViewEffect()

    object ContinueExit : ViewEffect()

    object Delete {
      /**
       * action is the second value of the pair that processListDeletion yields, and it is handed
       * to the view unchanged.
       */
      data class CanBeRestored(val entities: EntitiesToBeDeleted, val action: () -> Completable) : ViewEffect()

      data class Cancelled(val entities: EntitiesToBeDeleted) : ViewEffect()
    }
  }

  sealed class Command : com.evmemex.Command {
    object TrackScreen : Command()
    object ExitScreen : Command()

    object LocalData {
      object Observe : Command()
      data class Display(val data: List<Notification>) : Command()
    }

    object RemoteData {
      object Fetch : Command()
      object Loading : Command()
      object Success : Command()
      data class Failed(val throwable: Throwable) : Command()
    }

    object Delete {
      data class Trigger(val entities: EntitiesToBeDeleted) : Command()

      data class ShowConfirmation(val entities: EntitiesToBeDeleted?) : Command()

      /**
       * delete being false means the user cancelled, and the same entities come back in a
       * Cancelled effect.
       */
      data class Confirmed(
          val delete: Boolean, val entities: EntitiesToBeDeleted
      ) : Command()
    }

    data class UpdateBindingAdapter(val data: AdapterItem2<Notification>) : Command()
    data class ExecuteNotificationAction(val data: Notification) : Command()
    data class UpdateRenderedIds(val data: Set<String>) : Command()
  }

  interface ViewModel : UiViewModel<Command, ViewState, ViewEffect>, ErrorViewModel2,
      com.evmemex.ViewModel, AdapterViewModel2<Notification>, ConfirmExitViewModel2,
      RefreshViewModel2

  /**
   * Every default dependency is resolved from the DI container when the presenter is constructed.
   * deleteTracker reuses the screen name of tracker, so dialog events are attributed to the same
   * screen.
   */
  class Presenter(
      initCommands: List<Command> = emptyList(),
      private val apiManager: ApiManager = getDI().instanceFromType(ApiManager::class, null),
      private val dao: NotificationDao = getDI().instanceFromType(NotificationDao::class, null),
      tracker: TrackingPresenter<in TrackingObject.Notification> = SimpleTrackingPresenter(
          ScreenName.NOTIFICATIONS),
      deleteTracker: TrackingPresenter<in TrackingObject.Dialog> = SimpleTrackingPresenter(
          tracker.screenName),
      private val deleteWorkflow: ListDeleteWorkflow = SimpleListDeleteWorkflow(
          getDI().instanceFromType(FeatureDao::class, null),
          getDI().instanceFromType(CanvasDao::class, null),
          getDI().instanceFromType(JobManager::class, null))
  ) : UiPresenter<Command, ViewState, ViewEffect, ViewModel>(ViewState(), initCommands) {

    /**
     * The casts narrow the in-projected parameters to invariant types so both trackers can be
     * called freely. The casts are unchecked and erased, so they cannot fail here.
     */
    @Suppress("UNCHECKED_CAST")
    val tracker: TrackingPresenter<TrackingObject.Notification> =
        tracker as TrackingPresenter<TrackingObject.Notification>
    @Suppress("UNCHECKED_CAST")
    private val deleteTracker: TrackingPresenter<TrackingObject.Dialog> =
        deleteTracker as TrackingPresenter<TrackingObject.Dialog>

    /**
     * publish shares one subscription to the command stream among all nine branches. Each command
     * is therefore seen once by every ofType filter without resubscribing upstream. Any command
     * without a branch here only reaches the reducer.
     */
    override fun workflow(
        command: Observable<Command>,
        viewState: Observable<ViewState>
    ): Observable<Any> = command.publish { shared ->
      Observable.mergeArray<Any>(
          shared.ofType<LocalData.Observe>().observeLocalData(),
          shared.ofType<RemoteData.Fetch>().fetchRemoteData(),
          shared.ofType<RemoteData.Failed>().notifyRemoteError(),
          shared.ofType<Command.UpdateBindingAdapter>().updateBindingAdapter(),
          shared.ofType<Command.ExecuteNotificationAction>().executeNotificationAction(),
          shared.ofType<Delete.Trigger>().triggerDeletion(),
          shared.ofType<Delete.Confirmed>().confirmDeletion(),
          shared.ofType<Command.ExitScreen>().exitScreen(viewState),
          shared.ofType<Command.TrackScreen>().trackScreen()
      )
    }

    /**
     * The order of checks does not matter because each command matches at most one case. Loading
     * sets isLoading, and either Success or Failed clears it. Confirmed hides the dialog but keeps
     * its entities.
     */
    override fun reducer(viewState: ViewState, command: Command): ViewState = when {
      command is LocalData.Display -> viewState.copy(notifications = command.data)
      command == RemoteData.Loading -> viewState.copy(isLoading = true)
      command is RemoteData.Failed || command == RemoteData.Success -> viewState.copy(isLoading = false)
      command is Command.UpdateRenderedIds -> viewState.copy(renderedIds = command.data)
      command is Delete.ShowConfirmation -> viewState.copy(showDeleteConfirmation = true to command.entities)
      command is Delete.Confirmed -> viewState.copy(showDeleteConfirmation = false to command.entities)
      else -> viewState
    }

    /**
     * switchMap drops the previous DAO subscription if Observe arrives again. Each emission from
     * the table becomes a Display that replaces the whole list.
     */
    private fun Observable<LocalData.Observe>.observeLocalData(): Observable<Command> =
        switchMap {
          dao.getAllByDate()
              .async()
              .takeResults()
              .map { LocalData.Display(it) }
        }

    /**
     * startWith makes the sequence Loading first, then Success or Failed. onErrorReturn turns a
     * failure into Failed, so the inner stream completes instead of erroring the whole workflow.
     * The fetched value itself is discarded.
     */
    private fun Observable<RemoteData.Fetch>.fetchRemoteData(): Observable<Command> =
        switchMap {
          apiManager
              .getNotifications()
              .map { RemoteData.Success as Command }
              .onErrorReturn { RemoteData.Failed(it) }
              .startWith(RemoteData.Loading)
              .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * Notifications without an actionUrl are dropped before anything is tracked. For the rest, the
     * tap is tracked, the deep link runs, and updateNotification with READ is called only when the
     * state is not already READ. No command is emitted.
     */
    private fun Observable<Command.ExecuteNotificationAction>.executeNotificationAction(): Observable<Command> =
        filter { !it.data.actionUrl.isNullOrEmpty() }.switchMap {
          tracker.provideTrackable(
              TrackingObject.Notification(TrackingObject.Notification.Type.IN_APP,
                  actionUrl = it.data.actionUrl, state = it.data.state))
          tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.NOTIFICATIONS))
          DeepLink(it.data.actionUrl).executeAction()
          if (it.data.state != Notification.State.READ) {
            apiManager.updateNotification(it.data._id, Notification.State.READ)
          }
          Observable.empty<Command>()
        }

    /**
     * filterDeletion returns a Single whose value may be null, which ShowConfirmation accepts.
     * Each resulting confirmation is also tracked as a presented delete dialog.
     */
    private fun Observable<Delete.Trigger>.triggerDeletion(): Observable<Command> =
        flatMapSingle { request ->
          tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE))
          deleteWorkflow.filterDeletion(request.entities)
        }.map { Delete.ShowConfirmation(it) as Command }
            .doOnNext {
              deleteTracker.provideTrackable(
                  TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.DELETE_CONFIRMATION))
              deleteTracker.trackAction(TrackingAction.Presented())
            }

    /**
     * The DELETE or CANCEL tap is tracked first. When deleting, the Single from
     * processListDeletion yields a pair mapped to CanBeRestored. When cancelling, a Cancelled
     * effect is emitted at once with the original entities.
     */
    private fun Observable<Delete.Confirmed>.confirmDeletion(): Observable<ViewEffect> =
        flatMapSingle { request ->
          val delete = request.delete
          deleteTracker.trackAction(
              if (delete) TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE) else
                TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL))
          if (delete) deleteWorkflow.processListDeletion(request.entities).doOnSuccess {
            deleteTracker.trackAction(
                TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE))
          }.map {
            ViewEffect.Delete.CanBeRestored(it.first, it.second) as ViewEffect
          } else Single.just(ViewEffect.Delete.Cancelled(request.entities) as ViewEffect)
        }

    /**
     * takeLatestFrom pairs each ExitScreen with the most recent state. seeNotifications is called
     * only when at least one id was rendered, and ContinueExit is emitted in both cases.
     */
    private fun Observable<Command.ExitScreen>.exitScreen(
        viewState: Observable<ViewState>
    ): Observable<ViewEffect> = takeLatestFrom(viewState).map {
      if (it.renderedIds.isNotEmpty()) apiManager.seeNotifications(it.renderedIds.toList())
      ViewEffect.ContinueExit
    }

    private fun Observable<RemoteData.Failed>.notifyRemoteError(): Observable<ViewEffect> =
        map {
          ViewEffect.ErrorSnackBar(
              it.throwable
          )
        }

    private fun Observable<Command.UpdateBindingAdapter>.updateBindingAdapter(): Observable<ViewEffect> =
        map {
          ViewEffect.RenderViewHolder(
              it.data
          )
        }

    /**
     * The tracking call runs as a side effect, and the empty inner stream means nothing reaches
     * the reducer or the view.
     */
    private fun Observable<Command.TrackScreen>.trackScreen(): Observable<Any> =
        switchMap {
          tracker.trackScreen()
          Observable.empty<Unit>()
        }
  }

  /**
   * List scroll state is saved and restored through the ListStateManager delegate.
   */
  class Controller :
      BaseViewBindingController<NotificationsPage.ViewModel, PageNotificationsBinding>(),
      ListStateManager by ListStateManagerDelegate() {

    private val emptyStateView by bindView<View>(R.id.empty_state)

    /**
     * Rows inflate with the app locale set on the binding. A row's stable id is the hash of its
     * _id string.
     */
    val adapter =
        RxDataAdapter2<Notification>(
            { parent ->
              ViewDelegate.ViewBinding(
                  ListItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply { locale = Locales.app })
            },
            { it._id.hashCode().toLong() })

    /**
     * Holds the ids of rows that have been visible, which is what the presenter later reports on
     * exit.
     */
    val renderedIdSet = RxMutableSet<String>(mutableSetOf())
    /**
     * Holds rows bound while off screen, as (layout position, id) pairs, until a later pass finds
     * them inside the visible range.
     */
    private val constructedLayoutPositionSet = mutableSetOf<Pair<Int, String>>()
    /**
     * Any other view delegate type only throws in debug builds; otherwise the row is left unbound.
     * activity!! throws if the controller is detached while binding.
     */
    val updateBindingFunc: ViewDelegate.(AdapterItem2<Notification>) -> Unit = {
      val item = it.item
      val itemId = it.item._id
      val viewDelegate = it.viewDelegate
      if (viewDelegate is ViewDelegate.ViewBinding && viewDelegate.binding is ListItemNotificationBinding) {
        (viewDelegate.binding as ListItemNotificationBinding).apply {
          notification = item
          // INVISIBLE rather than GONE keeps the dot's space, so text alignment stays the same for
          // new and old rows.
          dotIndicator.visibility = if (item.isNew()) View.VISIBLE else View.INVISIBLE
          mainText.text = item.formatMainText(this@Controller.activity!!)
          auxText.text = item.auxText
          date.text = item.effectiveDate.formatShort(Locales.app)
        }
      } else {
        ExceptionUtil.throwIfDebug(
            IllegalStateException("Should be ViewDelegate.ViewBinding of ${ListItemNotificationBinding::class.simpleName}"))
      }
      // Once laid out, remember the ids of items that have been visible on screen
      viewBinding.list.post {
        val layoutManager = viewBinding.list.layoutManager as LinearLayoutManager
        // When no rows are laid out, both calls return RecyclerView.NO_POSITION (-1), giving the
        // range -1..-1.
        val visibleRange = layoutManager.findFirstVisibleItemPosition()..
            layoutManager.findLastVisibleItemPosition()
        val layoutPosition = it.holder.layoutPosition
        // For example, with rows 0..5 visible, a row bound at position 7 is stored as (7, id). A
        // later pass whose visible range includes 7 adds that id through the filter below. Entries
        // leave the pending set only when their own row is bound while visible.
        if (layoutPosition in visibleRange) {
          renderedIdSet.add(itemId)
          constructedLayoutPositionSet.remove(layoutPosition to itemId)
        } else constructedLayoutPositionSet.add(layoutPosition to itemId)
        constructedLayoutPositionSet.filter { it.first in visibleRange }
            .forEach { renderedIdSet.add(it.second) }
      }
    }

    override val toolbarTitle by bindString(R.string.toolbar_title_notifications)
    /**
     * The initial commands start the local observation and the remote fetch as soon as the
     * presenter runs.
     */
    override val presenter = Presenter(
        listOf(
            NotificationsPage.Command.LocalData.Observe,
            NotificationsPage.Command.RemoteData.Fetch))
    override var screenOrientation: Int? = 2

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): PageNotificationsBinding = PageNotificationsBinding.inflate(inflater, container, false)

    override fun onPostCreateView(view: View) {
      super.onPostCreateView(view)
      // The touch helper enables swipe-to-delete on rows, and emptyStateView is shown when the
      // adapter has no items.
      adapter.attach(
          this,
          viewBinding.list,
          emptyStateView = emptyStateView,
          touchHelperCallback = DeleteItemTouchHelperCallback(),
          itemDecorations = arrayOf(
              DividerDecoration(view.context)
          ))
    }

    override fun setupToolbar(toolbar: Toolbar?) {
      super.setupToolbar(toolbar)
      enableToolbarBack(toolbar)
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
      super.onRestoreViewState(view, savedViewState)
      // Restores the saved list position captured by saveListState, through the ListStateManager
      // delegate.
      captureListState(savedViewState)
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
      super.onSaveViewState(view, outState)
      // The cast assumes the list uses a LinearLayoutManager, the same assumption the binding
      // callback makes.
      val layoutManager = viewBinding.list.layoutManager as LinearLayoutManager
      saveListState(layoutManager, outState)
    }

    /**
     * Supplies a fresh view model bound to this controller whenever the base class asks for one.
     */
    override fun viewModel(): NotificationsPage.ViewModel = NotificationsPageControllerViewModel(this)
  }

}
