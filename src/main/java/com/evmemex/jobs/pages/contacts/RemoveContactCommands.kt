/*
 * Ignores the Boolean and builds an observable of the Delete command concatenated with
 * TrackDelete. concatWith keeps that order, so the delete command is emitted before the tracking
 * command.
 */
package com.evmemex.jobs.pages.contacts

import com.evmemex.utils.asObservable
import io.reactivex.ObservableSource

internal object RemoveContactCommands : (Boolean) -> ObservableSource<out JobContactDetailContract.JobsContactCommand> {

    override fun invoke(v: Boolean) : ObservableSource<out JobContactDetailContract.JobsContactCommand>  {
        return JobContactDetailContract.JobsContactCommand.Delete.asObservable<JobContactDetailContract.JobsContactCommand>()
            .concatWith(JobContactDetailContract.JobsContactCommand.TrackerCommand.TrackDelete.asObservable())
    }
}
