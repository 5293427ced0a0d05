/*
 * Wires the job-creation form screen to a command/state/effect contract. Input from the form
 * adapter, the navigation button, the confirmation dialog, page results and page exits is merged
 * into one command stream. Effects come back as one-off actions: navigation, dialogs, exit
 * continuation and button visibility. States replace the form rows. Permission, loading, adapter,
 * exit-confirmation and page-result behaviour are taken from delegate objects, so inherited
 * members such as viewHolders, pageResults and continueExiting belong to those delegates.
 */
package com.evmemex.jobs.pages.create.ui

import android.Manifest
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evmemex.AdapterViewModel2
import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.UiViewModel
import com.evmemex.gemini.interop.HighEmphasisActionButtonXML
import com.evmemex.jobs.R
import com.evmemex.jobs.pages.create.feature.JobsCreateContract.JobsCreateCommand
import com.evmemex.jobs.pages.create.feature.JobsCreateContract.JobsCreateViewEffect
import com.evmemex.jobs.pages.create.feature.JobsCreateContract.JobsCreateViewState
import com.evmemex.jobs.pages.create.feature.JobsFormItem
import com.evmemex.rx.RxUi
import com.evmemex.rx.takeLatestFrom
import com.evmemex.uipattern.PermissionViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimplePermissionViewModel
import com.evmemex.utils.exhaustive

import io.reactivex.Observable

/**
 * The delegate expressions run at construction. controller.activity must be non-null there, or the
 * !! throws. The permission delegate also needs that activity to be a FragmentActivity, or the
 * cast throws.
 */
class JobsCreateView(
    controller: JobsCreateController,
    recyclerView: RecyclerView,
    pageResultViewModel: PageResultViewModel<Any>,
    confirmExitViewModel: ConfirmExitViewModel2,
    navigationButton: HighEmphasisActionButtonXML,
    adapter: JobsCreateAdapter = JobsCreateAdapter(),
    navigator: JobsCreateNavigator = JobsCreateNavigator(),
    confirmationDialog: ConfirmationDialogHelper = ConfirmationDialogHelper()
) : UiViewModel<JobsCreateCommand, JobsCreateViewState, JobsCreateViewEffect>, PermissionViewModel by SimplePermissionViewModel(controller.activity!! as FragmentActivity), LoadingViewModel by SimpleLoadingViewModel(controller.activity!!), AdapterViewModel2<JobsFormItem> by adapter.viewModel, ConfirmExitViewModel2 by confirmExitViewModel, PageResultViewModel<Any> by pageResultViewModel {

    init {
        // Kotlin runs init blocks and property initializers in textual order. The adapter is
        // therefore attached to the recycler view before the command streams below are built from
        // it.
        adapter.attach(controller, recyclerView)
    }

    /**
     * Each source is mapped to its own command type and merged into a single stream. The
     * add-client and next-button clicks are combined with adapter.currentJobName() so that their
     * commands carry a job name. currentJobName() also feeds UpdatedJobName on its own.
     */
    override val commands: Observable<JobsCreateCommand> = Observable.mergeArray(
        viewHolders
            .map { JobsCreateCommand.UpdateFromData(it) },
        pageResults
            .map { JobsCreateCommand.PageResult(it) },
        // Focusing the location field only triggers the location permission check
        filterOneOfPermissionsAllowed(
            adapter.locationFocuses()
                .map { JobsCreateCommand.NoOp },
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            StringInfo(R.string.job_location_error_permission)
        ),
        adapter.addClientClicks()
            .takeLatestFrom(adapter.currentJobName())
            .map { JobsCreateCommand.AddClientClick(it) },
        adapter.clearClientClicks()
            .map { JobsCreateCommand.ClearClient },
        adapter.addLocationClicks()
            .map { JobsCreateCommand.AddLocationClick(it) },
        adapter.clearLocationClick()
            .map { JobsCreateCommand.ClearLocation(it) },
        adapter.jobNameFocusChanges()
            .map { JobsCreateCommand.FocusAway(it) },
        adapter.currentJobName()
            .map { JobsCreateCommand.UpdatedJobName(it) },
        navigationButton.clicks()
            .takeLatestFrom(adapter.currentJobName())
            .map { JobsCreateCommand.NextClick(it) },
        confirmationDialog
            .dialogResult(controller.activity!!)
            .map { JobsCreateCommand.DialogResult(it) },
        pageExitEvents
            .map { JobsCreateCommand.ExitEvent }
    )

    override val renderViewEffect: Consumer<JobsCreateViewEffect> = RxUi.ui {
        // Calling .exhaustive makes the when an expression, so each effect kind must have a branch
        // for this to compile.
        when (it) {
            is JobsCreateViewEffect.AdapterData -> renderViewHolder.apply(Observable.just(it.data))
            is JobsCreateViewEffect.OpenClientChooser -> navigator.openClientChooser(it.requestCode)
            is JobsCreateViewEffect.OpenClientCreate -> navigator.openCreateClient(it.requestCode)
            is JobsCreateViewEffect.OpenJobDetails -> navigator.openJobDetails(it.jobId)
            is JobsCreateViewEffect.ShowConfirmationDialog -> confirmationDialog.showDialog(it.dialogData)
            is JobsCreateViewEffect.ContinueExit -> continueExiting()
            is JobsCreateViewEffect.ShowNext -> {
                // GONE takes the button out of the layout, so its space collapses rather than
                // staying blank.
                navigationButton.visibility = if (it.show) View.VISIBLE else View.GONE
            }
        }.exhaustive
    }

    /**
     * The as? cast skips the position restore without error when the recycler view has no
     * LinearLayoutManager.
     */
    override val renderViewState: Consumer<JobsCreateViewState> = RxUi.ui {
        // Every state replaces the adapter's whole row list. A state with an empty jobItems clears
        // the form but does not restore the list position.
        adapter.updateData(it.jobItems)
        // The saved list position is applied once the form rows are there.
        if (it.jobItems.isNotEmpty()) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.let(controller::restoreListStateOnRender)
        }
    }
}
