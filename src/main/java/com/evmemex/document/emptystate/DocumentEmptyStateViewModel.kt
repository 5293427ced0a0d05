/*
 * Backs the empty-state screen for one document type by tracking user actions and refreshing the
 * document list through a queued list-summaries job. refresh toggles a private flag around that
 * job, and viewStateFlow maps the flag into ViewState. Scroll percentage and carousel page are
 * plain fields: the first feeds the create-button event, and the second suppresses repeat swipe
 * events.
 */
package com.evmemex.document.emptystate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.birbit.android.jobqueue.JobManager
import com.evmemex.StringInfo
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.coroutines.await
import com.evmemex.datastore.R
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.createListSummariesJob
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.DI
import com.evmemex.job.addRxJobInBackground
import com.evmemex.rx.Bus
import com.evmemex.tracking.InputIdentifier
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class DocumentEmptyStateViewModel(
    private val documentType: DocumentType,
    private val jobManager: JobManager = DI.instance(),
    private val tracker: DocumentEmptyStateTracker = DocumentEmptyStateTracker(documentType),
) : ViewModel() {

    data class ViewState(val isRefreshing: Boolean)

    /**
     * Starts at 0, so reporting page 0 first sends no swipe event.
     */
    private var currentPage = 0
    private var scrollPercentage = 0

    // Tracking identifiers of the carousel pages, in page order
    private val carouselContentDataList = listOf(
        InputIdentifier.ExtraData.HOW_TO_CREATE_INVOICE,
        InputIdentifier.ExtraData.DESIGN_INVOICE,
        InputIdentifier.ExtraData.DEFINE_INVOICE_PAYMENT_TERMS,
        InputIdentifier.ExtraData.RESOURCE_HUB
    )

    private val refreshStateFlow = MutableStateFlow(false)

    val viewStateFlow: StateFlow<ViewState> = toStateFlow(
        flow {
            refreshStateFlow.collect { emit(ViewState(isRefreshing = it)) }
        },
        ViewState(isRefreshing = false),
    )

    fun createDocument() {
        // Reports the last accepted percentage, or 0 if none was stored.
        tracker.trackDocumentCreated(scrollPercentage)
    }

    fun refresh() {
        viewModelScope.launch {
            // The flag goes true before the job and back to false in finally, so the indicator
            // clears on success and on error.
            refreshStateFlow.emit(value = true)
            try {
                // A non-null Throwable is rethrown as the cause of an Exception, so both a
                // returned and a thrown error lead to the generic snackbar.
                refreshDocumentList()?.let { throw Exception(it) }
            } catch (e: Exception) {
                Bus.Notification.Event.Snackbar(
                    message = StringInfo(R.string.generic_error)
                ).let(Bus.Notification::send)
            } finally {
                refreshStateFlow.emit(value = false)
            }
        }
    }

    fun setScrollPercentage(percentage: Int) {
        // Ensure the value is between 0 and 100
        if (percentage in 0..100 && percentage != scrollPercentage) {
            scrollPercentage = percentage
        }
    }

    fun updateCurrentCarouselPage(pageIndex: Int) {
        if (pageIndex != currentPage) {
            currentPage = pageIndex
            // pageIndex must be 0 to 3 for this four-entry list; for example, 2 reports
            // DEFINE_INVOICE_PAYMENT_TERMS.
            tracker.trackCarouselSwiped(carouselContentDataList[pageIndex].trackingValue)
        }
    }

    fun navigateToArticle(pageIndex: Int, link: String) {
        DeepLink(link).executeAction()
        tracker.trackCarouselButtonTapped(
            content = carouselContentDataList[pageIndex].trackingValue
        )
    }

    fun trackScreenPresented() {
        tracker.trackPresented()
    }

    fun trackScreenView() {
        tracker.trackScreenView()
    }

    /**
     * Suspends until the background job finishes, and refresh treats a null result as success.
     */
    private suspend fun refreshDocumentList(): Throwable? {
        return jobManager.addRxJobInBackground(
            documentType.createListSummariesJob(),
        )
            .await()
    }

    private companion object
}
