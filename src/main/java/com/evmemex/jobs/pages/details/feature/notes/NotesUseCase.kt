/*
 * Loads, saves and syncs the job notes through the repository. FetchNotes turns each repository
 * data emission into a NotesData command, which reduce converts into a single notes row while
 * clearing the loading flag. NotesUpdated writes the text and answers with NoOp. On leaving the
 * tab, tabChangeEvent syncs the notes and maps each sync emission to HideKeyboard.
 */
package com.evmemex.jobs.pages.details.feature.notes

import com.evmemex.StringInfo
import com.evmemex.jobs.R
import com.evmemex.jobs.datasource.JobDetailsRepository
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.NotesCommand
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.NotesCommand.FetchNotes
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.NotesCommand.NoOp
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.NotesCommand.NotesData
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.NotesCommand.NotesUpdated
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.HideKeyboard
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewState

import io.reactivex.Observable

class NotesUseCase(
        private val repository: JobDetailsRepository
) {

    fun action(command: NotesCommand): Observable<out NotesCommand> = when (command) {
        is FetchNotes -> this.fetchNotes()
        is NotesUpdated -> this.updateNotes(command.value)
        else -> Observable.empty()
    }

    fun reduce(command: NotesCommand, viewState: JobDetailsViewState): JobDetailsViewState =
            when (command) {
                is NotesData -> viewState.copy(listData = NotesMapper.notesData(command.value), showLoading = false)
                else -> viewState
            }

    /**
     * Whatever updateNotes emits is replaced by NoOp, which reduce ignores, so saving never
     * changes the shown state.
     */
    private fun updateNotes(value: String): Observable<NotesCommand.NoOp> =
            repository
                    .updateNotes(value)
                    .toObservable()
                    .map { NoOp }

    /**
     * There is no firstOrError here, so every later emission of fetchData rebuilds the notes list.
     */
    private fun fetchNotes(): Observable<NotesCommand> =
            repository
                    .fetchData()
                    .map { it.jobsData }
                    .map { NotesData(it.notes?.content) }

    fun handleExit(): Observable<out Any> {
        return tabChangeEvent()
    }

    fun tabChangeEvent(): Observable<JobsDetailsContract> {
        return repository.syncNotes().toObservable()
                .map { HideKeyboard }
    }

    /**
     * The header flow also calls notesData when the Notes tab is selected.
     */
    object NotesMapper {
        fun notesData(notes: CharSequence?): List<NotesItem> = listOf(
                NotesItem(
                        value = notes,
                        hintText = StringInfo(R.string.job_notes_hint),
                        errorText = {
                            val errorText = StringInfo(R.string.job_notes_error_text, MAX_TEXT_LIMIT)
                            when {
                                // The check is strictly greater: 64000 characters gives no error,
                                // 64001 returns the limit message, and null text gives no error.
                                it != null && it.length > MAX_TEXT_LIMIT ->  errorText
                                else -> null
                            }
                        }
                )
        )
    }

    companion object {
        // Maximum number of characters allowed in the notes text
        const val MAX_TEXT_LIMIT = 64000L
    }

}
