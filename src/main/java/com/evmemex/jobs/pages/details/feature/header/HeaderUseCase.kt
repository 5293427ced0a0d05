/*
 * Turns a toolbar-collapse command into a header update. It reads the current job data once from
 * the repository and builds the list rows for the selected tab. It then emits an
 * UpdateHeaderWithUi command, which reduce folds into the view state. action produces new commands
 * from repository calls, while reduce only applies them to state. Any other header command yields
 * no emissions from action and leaves state unchanged in reduce.
 */
package com.evmemex.jobs.pages.details.feature.header

import com.evmemex.jobs.datasource.JobDetailsRepository
import com.evmemex.jobs.datasource.JobDetailsRepository.JobDataResponse
import com.evmemex.jobs.pages.details.feature.JobDetailsItems
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.HeaderCommands
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.HeaderCommands.ToolbarCollapse
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.HeaderCommands.UpdateHeaderWithUi
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewState
import com.evmemex.jobs.pages.details.feature.contacts.ContactsUseCase.ContactMapper
import com.evmemex.jobs.pages.details.feature.details.DetailsUseCase.DetailsMapper
import com.evmemex.jobs.pages.details.feature.files.FilesUseCase.FilesMapper
import com.evmemex.jobs.pages.details.feature.notes.NotesUseCase.NotesMapper
import com.evmemex.utils.asObservable

import io.reactivex.Observable

class HeaderUseCase(private val repository: JobDetailsRepository) {

    fun action(command: HeaderCommands): Observable<out JobsDetailsContract> = when (command) {
        is ToolbarCollapse -> handleToolbarCollapse(command)
        else -> Observable.empty()
    }

    /**
     * Only UpdateHeaderWithUi changes state: header text, list rows and selected tab are replaced
     * in one copy, so the rows stored here match the tab they were built for.
     */
    fun reduce(
        command: HeaderCommands,
        viewState: JobDetailsViewState
    ): JobDetailsViewState = when (command) {
        is UpdateHeaderWithUi -> viewState.copy(
            headerSection = JobsDetailsContract.JobDetailsViewState.HeaderData(command.jobNumber, command.jobName, command.clientName),
            listData = command.data,
            selectedTab = command.tab
        )
        else -> viewState
    }


    /**
     * firstOrError keeps only the first emission of fetchData, so later repository updates do not
     * produce another header. If the source completes without emitting, the stream errors instead
     * of finishing silently.
     */
    private fun handleToolbarCollapse(command: ToolbarCollapse) =
        repository
            .fetchData()
            .firstOrError()
            .toObservable()
            .switchMap {
                commandStream(command, it)
            }

    private fun commandStream(
        command: ToolbarCollapse,
        response: JobDataResponse
    ): Observable<HeaderCommands> {
        // The rows are built before the command is created, so the reducer receives finished list
        // data for the tab.
        val data = saveViewState(command.tab, response)
        // A null job number becomes an empty string; name and client name pass through unchanged.
        return UpdateHeaderWithUi(
            response.jobsData.number.orEmpty(),
            response.jobsData.name,
            response.jobsData.clientName,
            command.collapse,
            command.tab,
            data
        ).asObservable()
    }

    private fun saveViewState(
        tab: JobsDetailsContract.JobTabs,
        data: JobDataResponse
    ): List<out JobDetailsItems> = when (tab) {
        JobsDetailsContract.JobTabs.Details -> DetailsMapper.mapJobDetails(data.jobsData)
        // Empty notes content is turned into null, so an empty string and missing notes give the
        // same row, while whitespace-only text is kept as it is.
        JobsDetailsContract.JobTabs.Notes -> NotesMapper.notesData(data.jobsData.notes?.content?.takeIf { it.isNotEmpty() })
        JobsDetailsContract.JobTabs.Contacts -> ContactMapper.mapContactList(
            data.client,
            data.jobsData.contacts
        )
        JobsDetailsContract.JobTabs.Files -> FilesMapper.mapFilesUi(data.jobsData)
    }
}
