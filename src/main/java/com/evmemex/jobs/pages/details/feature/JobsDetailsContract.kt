/*
 * Defines the messages and state for a job details screen with four tabs. Commands carry input in
 * and one-shot view effects carry output. The state is the data the screen draws. Commands and
 * effects sit in sealed hierarchies grouped by area (header, notes, contacts, files, details), so
 * a `when` over any level can be exhaustive. The FilesContract and DetailsContract marker
 * interfaces span both hierarchies. A single `is` check can therefore select every files or every
 * details message, whether command or effect. The state is an immutable data class, so it is
 * changed by making copies.
 */
package com.evmemex.jobs.pages.details.feature

import android.content.Intent
import com.evmemex.Command
import com.evmemex.ViewEffect
import com.evmemex.ViewState
import com.evmemex.controller.BaseController
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobsContactData
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet
import com.evmemex.deeplink.DeepLink
import com.evmemex.jobs.pages.create.ui.ConfirmationDialogHelper
import com.evmemex.jobs.pages.details.feature.details.DetailsFormItem
import com.evmemex.jobs.pages.details.feature.files.FilesUseCase
import com.evmemex.jobs.pages.details.ui.files.FilesItemsInteraction
import com.evmemex.widget.AdapterItem2
import java.util.Date

interface JobsDetailsContract {
    /**
     * Root of every command. It implements JobsDetailsContract as well as Command, so a handler
     * typed on the contract accepts commands and view effects alike.
     */
    sealed class JobDetailsCommand : Command, JobsDetailsContract {
        /**
         * Each nested hierarchy below declares its own NoOp object, and these are distinct types.
         * A branch matching this NoOp does not match NotesCommand.NoOp, ContactCommand.NoOp,
         * FilesCommand.NoOp or DetailsCommand.NoOp.
         */
        object NoOp : JobDetailsCommand()
        object InitTracking : JobDetailsCommand()
        object DeleteJob : JobDetailsCommand()
        object ExitEvent : JobDetailsCommand()
        data class FabClicked(val tab: JobTabs) : JobDetailsCommand()
        /**
         * Distinct from FilesViewEffect.ShowLoading: this is an incoming command, and the other is
         * an outgoing effect with the same payload.
         */
        data class ShowLoading(val loading: Boolean) : JobDetailsCommand()
        data class UpdateData(val data: AdapterItem2<JobDetailsItems>) : JobDetailsCommand()
        data class TabSelected(val tab: JobTabs) : JobDetailsCommand()
        data class TabUnselected(val tab: JobTabs) : JobDetailsCommand()
        /**
         * The source tells the handler which confirmation dialog produced the answer, because one
         * result type serves every dialog built through ConfirmationDialogHelper.
         */
        data class DialogResult(
            val isPositive: Boolean,
            val source: ConfirmationDialogHelper.DialogSource
        ) : JobDetailsCommand()

        sealed class HeaderCommands : JobDetailsCommand() {
            data class ToolbarCollapse(
                val collapse: Boolean,
                val tab: JobTabs
            ) : HeaderCommands()

            /**
             * Carries the three header texts together with the collapse flag, the active tab and
             * the full item list. One command can therefore refresh both the header and the list
             * content.
             */
            data class UpdateHeaderWithUi(
                val jobNumber: CharSequence,
                val jobName: CharSequence,
                val clientName: CharSequence,
                val collapse: Boolean,
                val tab: JobTabs,
                val data: List<JobDetailsItems>
            ) : HeaderCommands()
        }

        sealed class NotesCommand : JobDetailsCommand() {
            object NoOp : NotesCommand()
            object FetchNotes : NotesCommand()
            /**
             * NotesUpdated holds a non-null String. NotesData below allows a null CharSequence, so
             * handlers of NotesData must cover the null case.
             */
            data class NotesUpdated(val value: String) : NotesCommand()
            data class NotesData(val value: CharSequence?) : NotesCommand()
        }

        sealed class ContactCommand : JobDetailsCommand() {
            object SelectTab : ContactCommand()
            object FetchContacts : ContactCommand()
            object NoOp : ContactCommand()
            /**
             * The deeplink is a raw String. The type field tells which of SMS, phone or email it
             * is meant for.
             */
            data class DeeplinkCommand(
                val deeplink: String,
                val type: ContactType
            ) : ContactCommand()

            data class EditContact(
                val contact: JobsContactData
            ) : ContactCommand()

            data class UpdateContactData(
                val client: Client,
                val data: List<JobsContactData>
            ) : ContactCommand()
        }

        /**
         * Implements FilesContract, so files commands share a marker type with FilesViewEffect.
         */
        sealed class FilesCommand : JobDetailsCommand(), FilesContract {
            object NoOp : FilesCommand()
            object FetchFiles : FilesCommand()
            object AttachImages : FilesCommand()
            object ShowAttachMenu : FilesCommand()
            object DismissAttachMenu : FilesCommand()
            data class FirstMenuClick(val menu: FilesUseCase.MenuSelection) : FilesCommand()
            data class SecondMenuClick(val menu: FilesUseCase.MenuSelection) : FilesCommand()
            /**
             * The page result is typed as Any?, so whoever handles it must check or cast the
             * payload before use.
             */
            data class Result(val result: BaseController.PageResult<Any?>) : FilesCommand()
            /**
             * Plain sealed class with plain subclasses rather than data classes. Two Data or
             * Upload instances therefore compare equal only when they are the same object, even if
             * they hold equal JobsData.
             */
            sealed class UpdateFiles(val data: JobsData) : FilesCommand() {
                class Data(data: JobsData) : UpdateFiles(data)
                /**
                 * Upload adds the uploaded File alongside the refreshed job data.
                 */
                class Upload(val file: File, data: JobsData) : UpdateFiles(data)
            }
            data class FileClicked(val file: JobPortalFileAttachments) : FilesCommand()
            data class DocumentClicked(
                val id: FilesItemsInteraction.JobDocumentId
            ) : FilesCommand()
            data class DeleteFile(val file: JobPortalFileAttachments) : FilesCommand()
            data class DeleteDocument(
                val document: JobsPortalDocumentSnippet,
                val documentType: DocumentType
            ) : FilesCommand()

            /**
             * These commands mirror several FilesViewEffect classes field for field. UploadPhotos
             * is the exception: the effect also needs a fileLimit, which the command does not
             * carry. AttachPDF is another: the command is an object, while the effect needs an
             * Intent and a request code.
             */
            sealed class FabCommands : FilesCommand() {
                data class AttachInvoices(
                    val jobId: String,
                    val clientName: String
                ) : FabCommands()

                data class AttachEstimate(
                    val jobId: String,
                    val clientName: String
                ) : FabCommands()

                data class OpenCreateEstimates(
                    val clientId: String,
                    val requestCode: Int
                ) : FabCommands()

                data class OpenCreateInvoices(
                    val clientId: String,
                    val requestCode: Int
                ) : FabCommands()

                data class UploadPhotos(
                    val jobId: String
                ) : FabCommands()
                object AttachPDF : FabCommands()
            }
        }

        /**
         * Implements DetailsContract, so details commands share a marker type with
         * DetailsViewEffect.
         */
        sealed class DetailsCommand : JobDetailsCommand(), DetailsContract {
            object FetchDetails : DetailsCommand()
            object LocationFocussed : DetailsCommand()
            object NoOp : DetailsCommand()
            data class DetailsForm(val data: List<DetailsFormItem>) : DetailsCommand()
            data class AddLocation(val location: String) : DetailsCommand()
            data class DeleteLocation(val locationID: String) : DetailsCommand()
            data class StartDatePicked(val date: Date) : DetailsCommand()
            data class EndDatePicked(val date: Date) : DetailsCommand()
            /**
             * DateType picks which date, start or end, is cleared. Dates are set through the two
             * separate picked commands above.
             */
            data class DeleteDate(val dateType: DetailsFormItem.DateType) : DetailsCommand()
            data class NameChanges(val name: String) : DetailsCommand()
            data class DescriptionChanges(val description: String) : DetailsCommand()
        }
    }

    /**
     * Root of every one-shot output. Unlike the view state, these are not kept after delivery.
     */
    sealed class JobDetailsViewEffect : ViewEffect, JobsDetailsContract {
        data class ExecuteDeeplink(val deeplink: DeepLink) : JobDetailsViewEffect()
        data class AdapterData(val data: AdapterItem2<JobDetailsItems>) : JobDetailsViewEffect()
        data class DeleteDialog(val data: ConfirmationDialogHelper.DialogData) : JobDetailsViewEffect()
        object ContinueExit : JobDetailsViewEffect()
        object HideKeyboard : JobDetailsViewEffect()

        /**
         * Implements DetailsContract so it can be matched together with DetailsCommand.
         */
        sealed class DetailsViewEffect : JobDetailsViewEffect(), DetailsContract {
            data class ShowDialog(
                val data: ConfirmationDialogHelper.DialogData
            ) : DetailsViewEffect()
            object CollapseToolbar : DetailsViewEffect()
        }

        sealed class ContactViewEffect : JobDetailsViewEffect() {
            data class OpenCreateContact(val jobId: String) : ContactViewEffect()
            data class OpenJobEditContact(val jobId: String, val contact: JobsContactData) : ContactViewEffect()
        }

        /**
         * Implements FilesContract so it can be matched together with FilesCommand.
         */
        sealed class FilesViewEffect : JobDetailsViewEffect(), FilesContract{
            /**
             * fileLimit goes out to the photo picker along with the job id.
             */
            data class UploadPhotos(
                val jobId: String,
                val fileLimit: Int
            )  : FilesViewEffect()

            data class AttachInvoices(
                val jobId: String,
                val clientName: String
            ) : FilesViewEffect()

            data class AttachEstimate(
                val jobId: String,
                val clientName: String
            ) : FilesViewEffect()

            data class OpenCreateEstimates(
                val clientId: String,
                val requestCode: Int
            ): FilesViewEffect()

            data class OpenCreateInvoices(
                val clientId: String,
                val requestCode: Int
            ): FilesViewEffect()

            data class OpenDrillDown(
                val firstMenu: FilesUseCase.MenuSelection,
                val secondMenu: FilesUseCase.MenuSelection
            ) : FilesViewEffect()

            data class OpenDocumentActions(
                val documentId: String,
                val documentType: DocumentType
            ) : FilesViewEffect()

            /**
             * The request code travels with the intent, so the returned result can be told apart
             * from those of the create-estimate and create-invoice screens.
             */
            data class AttachPDF(
                val intent: Intent,
                val requestCode: Int
            ) : FilesViewEffect()

            data class ShowSnackBar(
                val message: CharSequence
            ) : FilesViewEffect()

            data class ShowLoading(
                val loading: Boolean
            ) : FilesViewEffect()

            data class OpenPDF(val intent: Intent) : FilesViewEffect()
        }
    }

    /**
     * Defaults describe the first frame: no header yet, no list items, not loading, FAB visible,
     * attach menu closed and the Files tab selected. Updates should use copy() so fields not being
     * changed keep their values.
     */
    data class JobDetailsViewState(
        val headerSection: HeaderData? = null,
        val listData: List<JobDetailsItems> = emptyList(),
        val showLoading: Boolean = false,
        val showFab: Boolean = true,
        val showAttachMenu: Boolean = false,
        val selectedTab: JobTabs = JobTabs.Files
    ) : ViewState {
        /**
         * Held as nullable in the state, so the header is absent until job data is available.
         */
        data class HeaderData(
            val jobNumber: CharSequence,
            val title: CharSequence,
            val clientName: CharSequence
        )

        /**
         * The id is a CharSequence rather than a String, so comparing ids requires converting both
         * sides to String.
         */
        data class ProjectContact(
            val id: CharSequence,
            val name: String
        )
    }

    /**
     * Declaration order fixes ordinal() and the order of values(). Files is both the first entry
     * and the state's default tab.
     */
    enum class JobTabs {
        Files, Details, Contacts, Notes
    }

    enum class ContactType {
        Sms,
        Phone,
        Email
    }

    /**
     * Marker interface with no members, used only as a shared type for files commands and effects.
     */
    interface FilesContract : JobsDetailsContract

    /**
     * Marker interface with no members, used only as a shared type for details commands and
     * effects.
     */
    interface DetailsContract : JobsDetailsContract
}
