/*
 * Holds the job list screen's view state, which starts loading with an empty list, and the
 * commands that fetch, replace, track or delete entries.
 */
package com.evmemex.jobs.list

import com.evmemex.datastore.model.jobs.JobsData

object JobListContract {

    data class ViewState(
        val isLoading: Boolean = true,
        val list: List<JobsData> = listOf()
    ) : com.evmemex.ViewState

    sealed class Command : com.evmemex.Command {
        object NoOp : Command()
        object FetchList : Command()
        object FetchCompletes : Command()
        data class ListChange(val isUpdated: Boolean, val list: List<JobsData>) : Command()
        object TrackScreen : Command()
        data class DeleteJob(val id: String) : Command()
    }

    sealed class ViewEffect : com.evmemex.ViewEffect
}
