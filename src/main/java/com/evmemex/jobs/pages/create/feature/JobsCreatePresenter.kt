/*
 * Runs the job creation form. The workflow splits one shared command stream by type and hands most
 * kinds to a handler object built with this presenter. The internal methods change the draft held
 * in the repository and report to the tracker, and most return NoOp. The reducer only stores the
 * form items and the save loading flag, so all other commands leave state unchanged. fetchForm
 * maps each form the repository emits to a FormList, which carries both the items and whether Next
 * may show.
 */
package com.evmemex.jobs.pages.create.feature

import com.evmemex.UiPresenter
import com.evmemex.controller.BaseController
import com.evmemex.jobs.datasource.JobCreateRepository
import com.evmemex.jobs.pages.create.feature.JobsCreateContract.JobsCreateCommand
import com.evmemex.jobs.pages.create.feature.JobsCreateContract.JobsCreateViewEffect
import com.evmemex.jobs.pages.create.feature.JobsCreateContract.JobsCreateViewState
import com.evmemex.jobs.pages.create.ui.JobsCreateNavigator
import com.evmemex.jobs.pages.create.ui.JobsCreateView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign

/**
 * Keeps the job form in the repository while it is edited; nothing is stored until Next saves
 * the job, which then opens its details page.
 */
class JobsCreatePresenter(
    private val repository: JobCreateRepository = JobCreateRepository(),
    private val tracker: JobCreateTracker = JobCreateTracker()
) : UiPresenter<JobsCreateCommand, JobsCreateViewState, JobsCreateViewEffect, JobsCreateView>(
    initialState = JobsCreateViewState(),
    initialCommands = listOf(JobsCreateCommand.FetchForm)
) {

    /**
     * Runs once per presenter, at construction, before any command is handled.
     */
    init {
        tracker.init()
    }

    override fun reducer(viewState: JobsCreateViewState, command: JobsCreateCommand): JobsCreateViewState = when (command) {
        is JobsCreateCommand.FormList -> viewState.copy(jobItems = command.list)
        is JobsCreateCommand.SaveLoading -> viewState.copy(showLoading = command.showLoading)
        else -> viewState
    }

    /**
     * Branches using switchMap cancel their previous work when the same command type arrives
     * again. A DialogResult passes only when its mapper returns exactly true, so false or null
     * results are dropped.
     */
    override fun workflow(command: Observable<JobsCreateCommand>, viewState: Observable<JobsCreateViewState>): Observable<*> =
        command.publish { cmd ->
            Observable.mergeArray<Any>(
                cmd.ofType<JobsCreateCommand.FetchForm>().switchMap(FetchFormHandler(this)),
                cmd.ofType<JobsCreateCommand.FormList>().map { JobsCreateViewEffect.ShowNext(it.showNext) },
                cmd.ofType<JobsCreateCommand.UpdateFromData>().map(UpdateFromDataMapper),
                cmd.ofType<JobsCreateCommand.AddClientClick>().switchMapSingle(AddClientClickHandler(this)),
                cmd.ofType<JobsCreateCommand.ClearClient>().map(ClearClientHandler(this)),
                cmd.ofType<JobsCreateCommand.AddLocationClick>().map(AddLocationClickHandler(this)),
                cmd.ofType<JobsCreateCommand.ClearLocation>().map(ClearLocationHandler(this)),
                cmd.ofType<JobsCreateCommand.FocusAway>().map(FocusAwayHandler(this)),
                cmd.ofType<JobsCreateCommand.UpdatedJobName>().switchMap(UpdatedJobNameHandler(this)),
                cmd.ofType<JobsCreateCommand.NextClick>().switchMap(NextClickHandler(this)),
                cmd.ofType<JobsCreateCommand.PageResult>().switchMap(PageResultHandler(this)),
                // The draft is only kept in memory, so leaving drops it.
                cmd.ofType<JobsCreateCommand.ExitEvent>().map { JobsCreateViewEffect.ContinueExit },
                cmd.ofType<JobsCreateCommand.DialogResult>()
                    .filter { DialogResultMapper(it) == true }
                    .map { ContinueExitMapper(true) }
            )
        }

    internal fun fetchForm(): Observable<JobsCreateCommand> = repository.getForm().map {
        // Next may show only with a client and a non-blank name. For example, a form with a client
        // and the name "  " gives false.
        JobsCreateCommand.FormList(JobFormMapper.mapToForm(it), it.clientInfo != null && it.jobName.isNotBlank())
    }

    /**
     * The name is stored before the selector opens, so text typed so far is kept. The returned
     * effect depends on whether there are no clients yet.
     */
    internal fun saveAndOpenClientSelector(jobName: String): Single<JobsCreateViewEffect> {
        tracker.trackAddClientClicked()
        repository.updateJobName(jobName)
        return repository.isClientsEmpty().map(SaveAndOpenClientSelectorMapper)
    }

    /**
     * Returns NoOp, so the reducer keeps the current state.
     */
    internal fun addAddressField(address: String): JobsCreateCommand {
        tracker.trackAddLocationClicked()
        repository.addNewLocation(address)
        return JobsCreateCommand.NoOp
    }

    internal fun clearClient(): JobsCreateCommand {
        tracker.trackClearClient()
        repository.clearClient()
        return JobsCreateCommand.NoOp
    }

    /**
     * Only the location named by the command is cleared.
     */
    internal fun clearLocation(command: JobsCreateCommand.ClearLocation): JobsCreateCommand {
        tracker.trackRemoveLocationClicked()
        repository.clearLocation(command.location)
        return JobsCreateCommand.NoOp
    }

    /**
     * Stores the name without tracking, unlike the click handlers above.
     */
    internal fun saveName(jobName: String): JobsCreateCommand {
        repository.updateJobName(jobName)
        return JobsCreateCommand.NoOp
    }

    /**
     * take(1) reads the client validity once, so each call yields at most one ShowNext.
     */
    internal fun showNext(jobName: String): Observable<JobsCreateViewEffect.ShowNext> =
        repository.validClient().take(1).map(ShowNextMapper(jobName))

    // Loading shows while the job is saved; a failed save only hides it again.
    internal fun nextClick(jobName: String): Observable<Any> {
        // Tracked before saving, so the click counts even when the save fails.
        tracker.trackNextClicked()
        // The mapper's result is split into a loading command and an optional job id. With an id,
        // the details page opens after loading is reset; without one, only loading is reset.
        return repository.save(jobName)
            .map(SaveClickMapper)
            .toObservable()
            .flatMap<Any> { (loading, jobId) ->
                jobId.toNullable()
                    ?.let { Observable.just<Any>(loading, JobsCreateViewEffect.OpenJobDetails(it)) }
                    ?: Observable.just<Any>(loading)
            }
            .onErrorReturnItem(JobsCreateCommand.SaveLoading(false))
            .startWith(JobsCreateCommand.SaveLoading(true))
    }

    // The chooser and the client editor both answer with the client id.
    internal fun parseResult(result: BaseController.PageResult<Any>): Observable<JobsCreateCommand> {
        // Cancellation is checked first, so a cancelled result is ignored even if it carries data.
        // Data that is not a String also gives null.
        val clientId = when {
            result.cancelled -> null
            result.requestCode == JobsCreateNavigator.RequestCode.OPEN_CLIENT_CHOOSER -> result.data as? String
            result.requestCode == JobsCreateNavigator.RequestCode.OPEN_CLIENT_CREATOR -> result.data as? String
            else -> null
        } ?: return Observable.empty()
        // take(1) ends the stream after the first update, so this branch completes with a single
        // NoOp.
        return repository.updateSelectedClient(clientId).take(1).map { JobsCreateCommand.NoOp }
    }

    override fun onPostBind(viewModel: JobsCreateView, subs: CompositeDisposable) {
        // The client pages' results reach the form once connected.
        subs += viewModel.connectResults()
    }
}
