/*
 * Runs the job details screen as a command-driven presenter. Commands from the view and the
 * initial commands (show loading, then start tracking) go into workflow, which routes each command
 * type either to a local handler or to the use case for that tab, so each tab's logic lives in
 * that use case. The same commands also pass through reducer, which hands tab-specific state
 * changes to the same use cases. All use cases share the one repository and the sub-trackers of
 * the one tracker given to the constructor. Deleting and exiting both end in a ContinueExit
 * effect.
 */
package com.evmemex.jobs.pages.details.feature

import com.evmemex.StringInfo
import com.evmemex.UiPresenter
import com.evmemex.jobs.R
import com.evmemex.jobs.datasource.JobDetailsRepository
import com.evmemex.jobs.pages.create.ui.ConfirmationDialogHelper
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.ContactCommand
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.DeleteJob
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.DetailsCommand
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.DialogResult
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.ExitEvent
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.FabClicked
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.FilesCommand
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.HeaderCommands
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.InitTracking
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.NoOp
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.NotesCommand
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.ShowLoading
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.TabSelected
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.TabUnselected
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.UpdateData
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.AdapterData
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.ContinueExit
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobTabs
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobTabs.Contacts
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobTabs.Details
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobTabs.Files
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobTabs.Notes
import com.evmemex.jobs.pages.details.feature.contacts.ContactsUseCase
import com.evmemex.jobs.pages.details.feature.details.DetailsUseCase
import com.evmemex.jobs.pages.details.feature.files.FilesUseCase
import com.evmemex.jobs.pages.details.feature.header.HeaderUseCase
import com.evmemex.jobs.pages.details.feature.notes.NotesUseCase
import com.evmemex.jobs.pages.details.ui.JobsDetailsView
import com.evmemex.utils.asObservable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.cast
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign

/**
 * The default arguments build every use case from the same repository, and give three of them a
 * sub-tracker of the same tracker, so a test can replace the repository or tracker once and reach
 * all of them.
 */
class JobDetailsPresenter(
        private val repository: JobDetailsRepository,
        private val tracker: JobDetailsTracker = JobDetailsTracker(),
        private val headerUseCase: HeaderUseCase = HeaderUseCase(repository),
        private val detailsUseCase: DetailsUseCase = DetailsUseCase(repository, tracker.detailsTracker),
        private val notesUseCase: NotesUseCase = NotesUseCase(repository),
        private val filesUseCase: FilesUseCase = FilesUseCase(repository, tracker.filesTracker),
        private val contactsUseCase: ContactsUseCase = ContactsUseCase(repository, tracker.contactsTracker)
) : UiPresenter<
        JobsDetailsContract.JobDetailsCommand,
        JobsDetailsContract.JobDetailsViewState,
        JobsDetailsContract.JobDetailsViewEffect,
        JobsDetailsView
        >(
        initialState = JobsDetailsContract.JobDetailsViewState(),
        initialCommands = listOf(
                JobDetailsCommand.ShowLoading(true),
                JobDetailsCommand.InitTracking
        )
) {
    // publish shares one upstream subscription among all branches, so each command is seen once by
    // every filter instead of re-subscribing per type. A switchMap branch drops its earlier inner
    // stream when a newer command of that type arrives, so a quick second tab change cancels the
    // first one's fetch. The map branches produce their result synchronously.
    override fun workflow(
            command: Observable<JobsDetailsContract.JobDetailsCommand>,
            viewState: Observable<JobsDetailsContract.JobDetailsViewState>
    ): Observable<Any> = command.publish { cmd ->
        Observable.mergeArray(
                cmd.ofType<InitTracking>().map { initTracking() },
                cmd.ofType<UpdateData>()
                        .map { AdapterData(it.data) },
                cmd.ofType<TabSelected>()
                        .switchMap { onTabSelected(it.tab) },
                cmd.ofType<TabUnselected>()
                        .switchMap { onTabUnselected(it.tab) },
                cmd.ofType<DeleteJob>()
                        .map { showDeleteDialog() },
                cmd.ofType<DialogResult>()
                        .switchMap { mapDialogResult(it) },
                cmd.ofType<ExitEvent>()
                        .switchMap { handleExit() },
                cmd.ofType<FabClicked>()
                        .switchMap { handleFabClicked(it.tab) },

                cmd.ofType<NotesCommand>()
                        .switchMap { notesUseCase.action(it) },
                cmd.ofType<HeaderCommands>()
                        .switchMap { headerUseCase.action(it) },
                cmd.ofType<DetailsCommand>()
                        .switchMap { detailsUseCase.action(it) },
                cmd.ofType<FilesCommand>()
                        .switchMap { filesUseCase.action(it) },
                cmd.ofType<ContactCommand>()
                        .switchMap { contactsUseCase.action(it) }
        )
    }

    // Runs for every command, including ones that workflow also handles. Commands without a case
    // here, such as NoOp or DeleteJob, return the incoming state unchanged.
    override fun reducer(
            viewState: JobsDetailsContract.JobDetailsViewState,
            command: JobsDetailsContract.JobDetailsCommand
    ): JobsDetailsContract.JobDetailsViewState {
        var newState = viewState

        // Each use case reduces only its own command family, so a new family needs a case here as
        // well as a branch in workflow.
        when (command) {
            is HeaderCommands -> newState = headerUseCase.reduce(command, newState)
            is DetailsCommand -> newState = detailsUseCase.reduce(command, newState)
            is NotesCommand -> newState = notesUseCase.reduce(command, newState)
            is ContactCommand -> newState = contactsUseCase.reduce(command, newState)
            is FilesCommand -> newState = filesUseCase.reduce(command, newState)
            is ShowLoading -> newState = newState.copy(showLoading = command.loading)
            is TabSelected -> newState = newState.copy(
                    selectedTab = command.tab,
                    listData = listOf()
            )
            else -> Unit
        }

        return newState
    }

    // Turns the selected tab into that tab's fetch command and returns it as the stream's item.
    // For example, selecting Notes yields NotesCommand.FetchNotes. The tab change is tracked only
    // when that item is emitted, so nothing is tracked unless the stream is subscribed.
    internal fun onTabSelected(tab: JobTabs): Observable<out JobsDetailsContract> {
        return when (tab) {
            Details -> DetailsCommand.FetchDetails
            Notes -> NotesCommand.FetchNotes
            Files -> JobsDetailsContract.JobDetailsCommand.FilesCommand.FetchFiles
            Contacts -> JobsDetailsContract.JobDetailsCommand.ContactCommand.FetchContacts
        }.asObservable()
                .doOnNext { tracker.trackTabChanged(tab) }
    }

    // Only the Details and Notes use cases react to leaving their tab. Leaving Files or Contacts
    // completes with no items.
    internal fun onTabUnselected(tab: JobTabs): Observable<Any> {
        return when (tab) {
            Details -> detailsUseCase.tabChangeEvent().cast<Any>()
            Notes -> notesUseCase.tabChangeEvent().cast<Any>()
            else -> Observable.empty()
        }
    }

    // The dialog is tagged with JobDialogSource.Main so that its answer, which comes back as a
    // DialogResult, is sent to parseForExit by mapDialogResult.
    internal fun showDeleteDialog(): JobDetailsViewEffect {
        return JobDetailsViewEffect.DeleteDialog(ConfirmationDialogHelper.DialogData(
                title = StringInfo(R.string.job_delete_dialog_title),
                message = StringInfo(R.string.job_delete_dialog_message),
                positiveButton = StringInfo(R.string.job_confirmation_delete_positive_button),
                negativeButton = StringInfo(R.string.job_confirmation_exit_negative_button),
                source = JobDialogSource.Main
        ))
    }

    // Results from dialogs whose source is not a JobDialogSource are ignored. The inner when is
    // exhaustive over the enum, so adding a new source value will not compile until it gets a
    // branch.
    internal fun mapDialogResult(command: DialogResult): Observable<JobDetailsViewEffect> {
        val source = command.source
        return when (source) {
            is JobDialogSource -> {
                when (source) {
                    JobDialogSource.Main -> parseForExit(command.isPositive)
                }
            }
            else -> Observable.empty()
        }
    }

    // A negative answer emits nothing, so the screen stays open. A positive answer deletes the
    // job, and every item the delete stream emits becomes ContinueExit. The delete is tracked
    // after that mapping, once per ContinueExit.
    private fun parseForExit(isPositive: Boolean): Observable<JobDetailsViewEffect> {
        return if (isPositive) {
            repository.deleteJob().toObservable()
                    .map<JobDetailsViewEffect> { JobDetailsViewEffect.ContinueExit }
                    .doOnNext { tracker.trackDeleteJob() }
        } else {
            Observable.empty()
        }
    }

    // concatArray subscribes to the notes exit handling only after the details one completes, so
    // their side effects run in that order. Every item from either stream becomes a ContinueExit,
    // so two items give two exits and two empty streams give none.
    internal fun handleExit(): Observable<JobDetailsViewEffect> {
        return Observable.concatArray(
                detailsUseCase.handleExit(),
                notesUseCase.handleExit()
        ).map { ContinueExit }
    }

    // Runs once as an initial command. It returns NoOp so that workflow has a command to emit, and
    // the reducer leaves the state unchanged for it.
    internal fun initTracking(): JobDetailsCommand {
        tracker.init()
        return NoOp
    }

    // Only the Files and Contacts tabs have a floating-button action. On any other tab the click
    // completes with no items.
    internal fun handleFabClicked(tab: JobTabs): Observable<JobsDetailsContract> {
        return when (tab) {
            Files -> filesUseCase.showAttachMenu()
            Contacts -> contactsUseCase.createNewContact()
            else -> Observable.empty()
        }
    }

    // Adding the view's result connection to subs ties its lifetime to the presenter's other
    // subscriptions.
    override fun onPostBind(viewModel: JobsDetailsView, subs: CompositeDisposable) {
        subs += viewModel.connectResults()
    }

    // The only dialog source owned by this screen. It is used to match a DialogResult to the
    // delete confirmation.
    enum class JobDialogSource: ConfirmationDialogHelper.DialogSource {
        Main
    }
}
