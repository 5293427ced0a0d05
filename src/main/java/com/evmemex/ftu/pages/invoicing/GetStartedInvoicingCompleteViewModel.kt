/*
 * Shows a completion screen's preview and records that a setup step finished. On creation it saves
 * invoicing info, sends a success result through the result bridge and marks a task type
 * completed. The view state is LOADING until two things are true: a timer flow has passed the
 * minimum delay and the UI has reported through onRenderStateChanged that it rendered. The
 * tracking methods only forward to the tracker.
 */
package com.evmemex.ftu.pages.invoicing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.navigator.ComposeBackStack
import com.evmemex.compose.navigator.ComposeControllerResultBridge
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.controller.BaseController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.TaskItemDao
import com.evmemex.di.DI
import com.evmemex.ftu.FtuCustomizeTemplateBridge
import com.evmemex.ftu.data.FtuGetStartedInvoicingRepository
import com.evmemex.ftu.pages.OnboardingRoutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The default resultBridge uses !!, so construction throws if no result handler is registered for
 * that destination.
 */
class GetStartedInvoicingCompleteViewModel(
    val customizeTemplateBridge: FtuCustomizeTemplateBridge = DI.instanceFromType(),
    private val tracker: GetStartedInvoicingCompleteTracker = GetStartedInvoicingCompleteTracker(),
    private val minimumDelay: Long = MINIMUM_DELAY,
    private val ftuGetStartedInvoicingRepository: FtuGetStartedInvoicingRepository = DI.instanceFromType(),
    private val taskItemDao: TaskItemDao = DI.instanceFromType(),
    resultBridge: ComposeControllerResultBridge = ComposeBackStack.getControllerResultHandler(
        OnboardingRoutes.getStartedInvoicing.destination
    )!!
) : ViewModel() {

    enum class PreviewState { LOADING, READY }

    data class ViewState(val previewState: PreviewState = PreviewState.LOADING)

    /**
     * Starts false; the UI must report true for READY, and a later false goes back to LOADING.
     */
    private val stateRenderedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Emits false right away and true once the minimum loading time has passed
    private val minimumLoadingTimeFlow: Flow<Boolean> = flow {
        emit(false)
        delay(minimumDelay)
        emit(true)
    }

    val viewStateFlow: StateFlow<ViewState> = toStateFlow(
        flow {
            // combine waits for one value from each source. With a 3000 ms delay, rendering at 1 s
            // gives READY at 3 s, and rendering at 5 s gives READY at 5 s.
            minimumLoadingTimeFlow.combine(stateRenderedFlow) { timeReached, isRendered ->
                val loaded = timeReached && isRendered
                ViewState(previewState = if (loaded) PreviewState.READY else PreviewState.LOADING)
            }.collect(::emit)
        },
        ViewState(previewState = PreviewState.LOADING)
    )

    fun onRenderStateChanged(isReady: Boolean) = viewModelScope.launch {
        stateRenderedFlow.emit(isReady)
    }

    fun trackScreenView() {
        tracker.trackScreenView()
    }

    fun trackPresented() {
        tracker.trackPresented()
    }

    fun trackNavigateToHome() {
        tracker.trackToHomeClicked()
    }

    fun trackNavigateToNewInvoice() {
        tracker.trackToNewInvoiceClicked()
    }

    init {
        // The three steps run in order in one coroutine, so if an earlier step throws, the later
        // ones are skipped.
        viewModelScope.launch {
            ftuGetStartedInvoicingRepository.saveInvoicingInfo()
            resultBridge.setResult(BaseController.PageResult.Result.SUCCESS)
            taskItemDao.markTaskTypeAsCompleted("get_set_up_for_invoicing").asyncSubscribe()
        }
    }

    companion object {
        /**
         * Default in milliseconds, used unless the constructor is given another minimumDelay.
         */
        private const val MINIMUM_DELAY = 3000L
    }
}
