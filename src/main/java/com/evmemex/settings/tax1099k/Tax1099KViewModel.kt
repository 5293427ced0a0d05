/*
 * Builds the screen state for a list of tax form years and handles downloading the PDF for a
 * selected year. The years are fetched once, when viewStateFlow is collected. If the list is not
 * empty, every change to pdfEventStateFlow re-emits Content with the same years and the new PDF
 * state. onYearSelected and handleError push download progress into that flow, and onGoneToPdf
 * resets it. Trackers record each outcome, and navigation goes through composeEvent and the deep
 * link.
 */
package com.evmemex.settings.tax1099k

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.deeplink.DeepLink
import com.evmemex.invoice2goplus.R
import com.evmemex.network.response.ResponseException
import com.evmemex.tracking.InputIdentifier.FormsErrorType
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class Tax1099KViewModel(
    private val tax1099KRepository: Tax1099KRepository = Tax1099KRepository(),
    private val tracker: Tax1099KTracker = Tax1099KTracker(),
    private val downloadTracker: Tax1099KDownloadTracker = Tax1099KDownloadTracker(),
    private val composeEvent: ComposeEvent = ComposeEvent,
    private val learnMoreDeepLink: DeepLink = DeepLink("https://support.vendor.example/hc/articles/11967399836173"),
) : ViewModel() {

    /**
     * Starts as Idle. onYearSelected, handleError and onGoneToPdf write to it, and viewStateFlow
     * reads it only when the year list is not empty.
     */
    private val pdfEventStateFlow: MutableStateFlow<ViewState.Content.PdfEventState> =
        MutableStateFlow(ViewState.Content.PdfEventState.Idle)

    /**
     * Starts as Loading. Connectivity is checked before any fetch, so an offline device never
     * calls fetchTaxFormYears.
     */
    val viewStateFlow: StateFlow<ViewState> = toStateFlow<ViewState>(
        flow {
            try {
                if (tax1099KRepository.isConnected().not()) {
                    tracker.trackPresented(null, FormsErrorType.IS_OFFLINE)
                    emit(ViewState.Offline)
                } else {
                    val tax1099Ks = tax1099KRepository.fetchTaxFormYears()
                    tracker.trackPresented(tax1099Ks)
                    if (tax1099Ks.isEmpty().not()) {
                        // Collecting a StateFlow never completes, so this branch keeps the flow
                        // alive and turns each PDF event into a fresh Content emission.
                        pdfEventStateFlow.collect {
                            emit(ViewState.Content(tax1099Ks, it))
                        }
                    } else {
                        emit(ViewState.Empty)
                    }
                }
            } catch (ex: Exception) {
                // Cancellation is not tracked as an API failure, but Error is still emitted.
                if (ex is CancellationException) {
                    // left blank intentionally
                } else {
                    tracker.trackPresented(null, FormsErrorType.API_CALL)
                }
                emit(ViewState.Error)
            }
        },
        ViewState.Loading,
    )

    /**
     * LoadPdf is emitted before the network work so the UI can show progress. The download then
     * ends in GoToPdf, Offline or Error. For example, a response with code 400 gives the
     * 400-specific message with FORM_UNAVAILABLE, and any other failure, such as a 500, gives
     * API_CALL.
     */
    fun onYearSelected(year: String): Job = viewModelScope.launch {
        tracker.trackYearClicked(year)
        pdfEventStateFlow.emit(ViewState.Content.PdfEventState.LoadPdf)

        try {
            if (tax1099KRepository.isConnected().not()) {
                downloadTracker.trackErrorDialogPresented(FormsErrorType.IS_OFFLINE, year)
                pdfEventStateFlow.emit(ViewState.Content.PdfEventState.Offline)
            } else {
                val pdfData = tax1099KRepository.fetchTaxFormPdf(year)
                pdfEventStateFlow.emit(
                    ViewState.Content.PdfEventState.GoToPdf(
                        pdfData = pdfData,
                    ),
                )
                // This runs only after GoToPdf has been emitted, so a failed fetch is never
                // counted as a download.
                downloadTracker.trackDownloaded(year)
            }
        } catch (ex: Exception) {
            // Rethrowing keeps a cancelled launch from being reported as a form error.
            if (ex is CancellationException) throw ex
            if (ex is ResponseException && ex.response.code == 400) {
                handleError(
                    R.string.tax_1099k_form_unavailable_description_400,
                    FormsErrorType.FORM_UNAVAILABLE,
                    year,
                )
            } else {
                handleError(
                    R.string.tax_1099k_form_unavailable_description,
                    FormsErrorType.API_CALL,
                    year,
                )
            }
        }
    }

    /**
     * The error state is emitted before the error dialog is tracked. The string resource is shown
     * in the UI through PdfEventState.Error.
     */
    private suspend fun handleError(
        @StringRes errorDescriptionRes: Int,
        formsErrorType: FormsErrorType,
        year: String,
    ) {
        pdfEventStateFlow.emit(ViewState.Content.PdfEventState.Error(errorDescriptionRes))
        downloadTracker.trackErrorDialogPresented(formsErrorType, year)
    }

    fun onLearnMoreClicked(): Job = viewModelScope.launch {
        tracker.trackLearnMoreClicked()
        learnMoreDeepLink.executeAction()
    }

    /**
     * Resetting to Idle after the UI consumes GoToPdf matters because a StateFlow drops a value
     * equal to its current one. Without the reset, a repeated GoToPdf with the same File would not
     * be re-emitted.
     */
    fun onGoneToPdf(): Job = viewModelScope.launch {
        pdfEventStateFlow.emit(ViewState.Content.PdfEventState.Idle)
    }

    fun onBackPressed(): Job = viewModelScope.launch {
        tracker.trackBackPressed()
        composeEvent.controllerBack()
    }

    fun trackScreenView() {
        tracker.trackScreenView()
    }

    /**
     * Offline, Empty and Error are end states of viewStateFlow. Only Content keeps changing
     * afterwards.
     */
    sealed class ViewState {
        object Loading : ViewState()

        object Offline : ViewState()

        object Empty : ViewState()

        object Error : ViewState()

        data class Content(
            val taxFormYears: List<String>,
            val pdfEventState: PdfEventState,
        ) : ViewState() {

            /**
             * Tracks the progress of one PDF download inside Content, and Idle means no download
             * is active.
             */
            sealed class PdfEventState {
                object LoadPdf : PdfEventState()

                data class GoToPdf(val pdfData: File) : PdfEventState()

                data class Error(@StringRes val errorDescriptionRes: Int) : PdfEventState()

                object Offline : PdfEventState()

                object Idle : PdfEventState()
            }
        }
    }
}
