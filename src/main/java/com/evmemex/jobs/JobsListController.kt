/*
 * Shows the user's jobs in a swipe-to-refresh list and turns taps, swipes and refreshes into
 * commands for JobListPresenter. The inner JobListViewModel merges every UI event stream into one
 * commands observable. Clicks and the create button navigate through Bus.Navigation and emit no
 * command. Presenter view states come back through renderViewState, which switches between the
 * loading and empty views and fills the adapter. The scroll position is saved with the view state,
 * captured again on restore, and reapplied once a render arrives that is no longer loading.
 */
package com.evmemex.jobs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.AdapterViewModel2
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.Ui
import com.evmemex.UiViewModel
import com.evmemex.bindColorFromAttribute
import com.evmemex.bindString
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.ControllerEvent
import com.evmemex.controller.Extensions.enableBackNavigation
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.formatShort
import com.evmemex.jobs.databinding.ItemLayoutSingleJobSnippetBinding
import com.evmemex.jobs.databinding.PageJobsList1Binding
import com.evmemex.jobs.list.JobListContract
import com.evmemex.jobs.list.JobListPresenter
import com.evmemex.jobs.pages.create.ui.JobsCreateController
import com.evmemex.jobs.pages.details.ui.JobsDetailsController
import com.evmemex.rebar.ui.components.cells.PushSubLineValueData
import com.evmemex.rebar.ui.widgets.DeleteItemTouchHelper
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.utils.ExceptionUtil
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.refreshes
import io.reactivex.Observable

class JobsListController(bundle: Bundle? =null)
    : BaseViewBindingController<JobsListController.JobListViewModel, PageJobsList1Binding>(bundle) , ListStateManager{
    companion object {
        val TAG: String = JobsListController::class.java.simpleName
    }
    /**
     * Holds the scroll state from onRestoreViewState until restoreListStateOnRender applies it, so
     * both calls must go through this one instance.
     */
    private val listStateDelegate = ListStateManagerDelegate()
    /**
     * Row views are inflated with activity!!, so rows must only be created while the controller
     * has an activity.
     */
    internal val jobListAdapter = RxDataAdapter2<JobsData>({ viewGroup ->
        ViewDelegate.ViewBinding(
            ItemLayoutSingleJobSnippetBinding.inflate(
                activity!!.layoutInflater,
                viewGroup,
                false
            )
        )
    })

    override val toolbarTitle: String by bindString(R.string.job_list_toolbar_title)
    /**
     * Inner class, so it reads the controller's viewBinding and jobListAdapter directly. Row
     * binding is handed to SimpleAdapterViewModel2 through the lambda below.
     */
    inner class JobListViewModel : UiViewModel<JobListContract.Command, JobListContract.ViewState, JobListContract.ViewEffect>, AdapterViewModel2<JobsData> by SimpleAdapterViewModel2<JobsData>(
        jobListAdapter,
        { viewDelegate: ViewDelegate, item: AdapterItem2<JobsData> ->
            (viewDelegate as? ViewDelegate.ViewBinding)?.let {
                (it.binding as? ItemLayoutSingleJobSnippetBinding)?.let {
                    // Each row shows the job name as title, the client as subtitle and the
                    // creation date, short-formatted in the app locale, as value.
                    it.jobSnippetItem.onData(
                        PushSubLineValueData(
                            title = item.item.name,
                            subtitle = item.item.clientName,
                            value = item.item.createdAt.formatShort(Locales.app)
                        )
                    )
                }
            } ?: run {
                // A row whose delegate is not a ViewBinding of the snippet layout is left unbound
                // and reported through ExceptionUtil.throwIfDebug.
                ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ViewBinding of ${ItemLayoutSingleJobSnippetBinding::class.simpleName}"))
            }
        }
    ) {

        // Only deleteItems, refreshList and trackScreen produce commands. The view-holder branch
        // exists for its rendering side effect.
        override val commands: Observable<JobListContract.Command> = viewHolders
            .switchMap {
                // Renders each new holder through renderViewHolder. switchMap drops the inner
                // stream of the previous holder when a new one arrives.
                renderViewHolder.apply(Observable.just(it))
                Observable.empty<JobListContract.Command>()
            }
            .mergeWith(deleteItems())
            .mergeWith(refreshList())
            .mergeWith(clickItems())
            .mergeWith(createJobs())
            .mergeWith(trackScreen())

        // Both branches still reach updateData, so a state that is loading also replaces the list
        // contents.
        override val renderViewState = RxUi.ui<JobListContract.ViewState> {
            if (it.isLoading) {
                jobListAdapter.updateEmptyStateView(viewBinding.loadingState)
            } else {
                jobListAdapter.updateEmptyStateView(viewBinding.emptyState)
                // The refresh spinner is cleared in a posted runnable on the view rather than set
                // directly inside the render.
                viewBinding.jobRefresh.post {
                    viewBinding.jobRefresh.isRefreshing = false
                }
            }
            jobListAdapter.updateData(it.list)
            // Scroll restore waits for a non-loading state, so the saved position is applied to
            // the loaded list, not the loading placeholder.
            if (!it.isLoading) {
                (viewBinding.jobList.layoutManager as? LinearLayoutManager)?.let { lm ->
                    restoreListStateOnRender(lm)
                }
            }
        }

        // Opens the details page for the tapped job's _id. Emits nothing, so the presenter never
        // sees clicks.
        private fun clickItems(): Observable<JobListContract.Command> {
            return jobListAdapter
                .eventsWithAdapterItem {
                    it.viewRoot.clicks()
                }
                .flatMap { (it, _) ->
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(JobsDetailsController.create(it.item._id)))
                    Observable.empty<JobListContract.Command>()
                }
        }

        private fun createJobs(): Observable<JobListContract.Command> {
            return viewBinding.createJobs.clicks()
                .flatMap {
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(JobsCreateController()))
                    Observable.empty<JobListContract.Command>()
                }
        }

        // Only left swipes open the confirmation dialog. Confirming yields DeleteJob with the
        // row's _id. Cancelling redraws the row and emits nothing. Because of switchMap, a second
        // swipe before answering drops the first dialog's result.
        private fun deleteItems(): Observable<JobListContract.Command> {
            return jobListAdapter.itemSwipes()
                .filter { (_, direction) -> direction == ItemTouchHelper.LEFT }
                .switchMap { item ->
                    activity!!.showConfirmationDialog(
                        StringInfo(R.string.job_delete_dialog_title),
                        StringInfo(R.string.job_delete_dialog_message),
                        StringInfo(R.string.job_confirmation_delete_positive_button),
                        StringInfo(R.string.job_confirmation_exit_negative_button)
                    )
                        .doOnNext {
                            // Cancelled: redraw the swiped row so it comes back
                            if (!it) {
                                // The position is read after the dialog answers, so it is the
                                // holder's position at that moment.
                                val position = item.first.adapterPosition
                                Ui.post {
                                    // Notifying the swiped position rebinds the row, which brings
                                    // back the row that ItemTouchHelper had swiped away.
                                    jobListAdapter.notifyItemsChangedByPosition(listOf(position))
                                }
                            }
                        }
                        .filter { it }
                        .map { item }
                }
                .map { JobListContract.Command.DeleteJob(it.first.item?._id!!) }
        }

        // Each pull-to-refresh gesture becomes a FetchList command.
        private fun refreshList(): Observable<JobListContract.Command> {
            return viewBinding.jobRefresh.refreshes()
                .map {
                    JobListContract.Command.FetchList
                }
        }

        // Emits TrackScreen on every ATTACH lifecycle event, so a controller attached twice sends
        // it twice.
        private fun trackScreen(): Observable<JobListContract.Command> {
            return lifecycle()
                .filter { it == ControllerEvent.ATTACH }
                .map { JobListContract.Command.TrackScreen }
        }

    }

    override var presenter: JobListPresenter =
        JobListPresenter()


    /**
     * Saves the scroll state only when the list uses a LinearLayoutManager; other managers are
     * skipped.
     */
    override fun onSaveViewState(view: View, outState: Bundle) {
        super.onSaveViewState(view, outState)
        viewBinding.jobList.layoutManager?.let {
            (it as? LinearLayoutManager)?.let {
                saveListState(it, outState)
            }
        }
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        enableBackNavigation()
    }

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)
        // DeleteItemTouchHelper is the swipe source behind itemSwipes in deleteItems. The empty
        // view passed here is the one renderViewState later swaps with the loading view.
        jobListAdapter
            .attach(
                this,
                viewBinding.jobList,
                emptyStateView = viewBinding.emptyState,
                touchHelperCallback = DeleteItemTouchHelper(),
                itemDecorations = arrayOf<RecyclerView.ItemDecoration>(DividerDecoration(view.context))
            )

        viewBinding.jobRefresh.apply {
            // Delegated local property that resolves the brandSupportColor theme attribute against
            // this view's context, used as the spinner color.
            val brandColor by bindColorFromAttribute(R.attr.brandSupportColor, context)
            setColorSchemeColors(brandColor)
        }

    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageJobsList1Binding {
        return PageJobsList1Binding.inflate(inflater, container, false)
    }

    override fun viewModel(): JobListViewModel {
        return JobListViewModel()
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // Only records the saved state here. It is applied later by restoreListStateOnRender once
        // a non-loading render runs.
        captureListState(savedViewState)
    }

    override fun captureListState(savedState: Bundle) {
        listStateDelegate.captureListState(savedState)
    }

    override fun restoreListStateOnRender(layoutManager: LinearLayoutManager) {
        listStateDelegate.restoreListStateOnRender(layoutManager)
    }

    override fun saveListState(layoutManager: LinearLayoutManager, out: Bundle) {
        listStateDelegate.saveListState(layoutManager, out)
    }

}
