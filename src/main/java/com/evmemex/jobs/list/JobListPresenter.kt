/*
 * Drives the job list screen from one command stream. The reducer changes state only for
 * FetchList, FetchCompletes and ListChange, while the workflow turns commands into work on the
 * jobs store and the sync factory and answers with further commands. FetchList is passed as the
 * initial command.
 */
package com.evmemex.jobs.list

import com.evmemex.UiPresenter
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.jobs.JobsListController
import com.evmemex.jobs.datasource.JobSyncFactory
import com.evmemex.jobs.list.JobListContract.Command
import com.evmemex.jobs.list.JobListContract.ViewEffect
import com.evmemex.jobs.list.JobListContract.ViewState
import com.evmemex.jobs.tracking.JobTracker
import com.evmemex.tracking.ScreenName
import io.reactivex.Observable

/**
 * Shows the local jobs as they change and refreshes them from the server on FetchList; loading
 * ends when that refresh completes or fails.
 */
class JobListPresenter(
    private val tracker: JobTracker = JobTracker(ScreenName.JOB_LIST)
) : UiPresenter<Command, ViewState, ViewEffect, JobsListController.JobListViewModel>(
    initialState = ViewState(),
    initialCommands = listOf(Command.FetchList)
) {

    private val jobsDao by LazyInjector.instance<JobsDao>()
    private val jobSyncFactory by LazyInjector.instance<JobSyncFactory>()

    /**
     * Any other command, such as DeleteJob, TrackScreen or NoOp, returns the state unchanged.
     */
    override fun reducer(viewState: ViewState, command: Command): ViewState = when (command) {
        is Command.FetchList -> viewState.copy(isLoading = true)
        is Command.FetchCompletes -> viewState.copy(isLoading = false)
        is Command.ListChange -> viewState.copy(list = command.list)
        else -> viewState
    }

    /**
     * publish shares one subscription to the commands among the ofType branches. The store branch
     * depends on no command, so every change to the stored jobs yields a ListChange. Deletes run
     * through flatMap, so several can be in flight at once; the server delete is only started
     * after the local mark completes.
     */
    override fun workflow(command: Observable<Command>, viewState: Observable<ViewState>): Observable<*> =
        command.publish { events ->
            Observable.mergeArray<Command>(
                jobsDao.getAll().async().takeResults().map { Command.ListChange(true, it) },
                events.ofType(Command.FetchList::class.java)
                    .switchMap {
                        // switchMap drops a sync still running when a newer FetchList arrives, so
                        // only the latest refresh can emit FetchCompletes.
                        jobSyncFactory.syncJobList().onErrorComplete()
                            .andThen(Observable.just<Command>(Command.FetchCompletes))
                    },
                events.ofType(Command.DeleteJob::class.java)
                    .flatMap { delete ->
                        jobsDao.markKeyDeleted(delete.id).async()
                            .doOnComplete { jobSyncFactory.deleteJob(delete.id) }
                            .andThen(Observable.just<Command>(Command.NoOp))
                    },
                events.ofType(Command.TrackScreen::class.java)
                    .map { tracker.trackScreen(); Command.NoOp }
            )
        }
}
