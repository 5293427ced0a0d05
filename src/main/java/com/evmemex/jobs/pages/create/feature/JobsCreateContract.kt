/*
 * Declares the message types for a job-creation form screen. Commands are inputs: form loading,
 * field updates, client and location actions, dialog and page results, and name edits. View
 * effects are one-off outputs such as opening a client or job screen, toggling the next action, or
 * showing a confirmation dialog. The view state holds the current form items and a loading flag.
 */
package com.evmemex.jobs.pages.create.feature

import com.evmemex.Command
import com.evmemex.ViewEffect
import com.evmemex.ViewState
import com.evmemex.controller.BaseController
import com.evmemex.jobs.datasource.JobForm
import com.evmemex.jobs.pages.create.ui.ConfirmationDialogHelper
import com.evmemex.widget.AdapterItem2

object JobsCreateContract {

    /**
     * Sealed, so a `when` over commands can be exhaustive. Object cases carry no data, and data
     * class cases carry their payload.
     */
    sealed class JobsCreateCommand : Command {
        object FetchForm : JobsCreateCommand()
        object ClearClient : JobsCreateCommand()
        object ExitEvent : JobsCreateCommand()
        object NoOp : JobsCreateCommand()

        /**
         * The list and the showNext flag arrive together in one command.
         */
        data class FormList(val list: List<JobsFormItem>, val showNext: Boolean) : JobsCreateCommand()
        data class UpdateFromData(val data: AdapterItem2<JobsFormItem>) : JobsCreateCommand()
        data class AddLocationClick(val address: String) : JobsCreateCommand()
        data class ClearLocation(val location: JobForm.JobLocations) : JobsCreateCommand()
        data class SaveLoading(val showLoading: Boolean) : JobsCreateCommand()
        data class DialogResult(val result: Boolean) : JobsCreateCommand()
        data class PageResult(val result: BaseController.PageResult<Any>) : JobsCreateCommand()
        data class UpdatedJobName(val jobName: String) : JobsCreateCommand()
        data class AddClientClick(val jobName: String) : JobsCreateCommand()
        data class FocusAway(val jobName: String) : JobsCreateCommand()
        data class NextClick(val jobName: String): JobsCreateCommand()
    }

    /**
     * Also sealed. Cases that open other screens carry an Int request code.
     */
    sealed class JobsCreateViewEffect : ViewEffect {
        data class AdapterData(val data: AdapterItem2<JobsFormItem>) : JobsCreateViewEffect()
        data class OpenClientCreate(val requestCode: Int) : JobsCreateViewEffect()
        data class OpenClientChooser(val requestCode: Int) : JobsCreateViewEffect()
        data class OpenJobDetails(val jobId: String) : JobsCreateViewEffect()
        data class ShowNext(val show: Boolean) : JobsCreateViewEffect()
        data class ShowConfirmationDialog(val dialogData: ConfirmationDialogHelper.DialogData) : JobsCreateViewEffect()
        object ContinueExit : JobsCreateViewEffect()
    }

    /**
     * Both fields have defaults, so a no-argument instance is an empty, non-loading state.
     */
    data class JobsCreateViewState(
        val jobItems: List<JobsFormItem> = emptyList(),
        val showLoading: Boolean = false
    ) : ViewState
}
