/*
 * Wraps notes text in NotesUpdated but declares the broader NotesCommand as its result, so callers
 * see only the parent type.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewNotesCommandsStreamNotesUpdated : (String) -> JobsDetailsContract.JobDetailsCommand.NotesCommand {
    override fun invoke(notes: String): JobsDetailsContract.JobDetailsCommand.NotesCommand =
        JobsDetailsContract.JobDetailsCommand.NotesCommand.NotesUpdated(
            notes
        )
}
