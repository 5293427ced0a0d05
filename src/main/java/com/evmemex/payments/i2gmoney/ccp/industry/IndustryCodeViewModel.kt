/*
 * Drives a screen where the user picks an industry code and submits it. Five mutable state flows
 * hold the inputs. The view state flow loads the full industry list once on the io dispatcher,
 * then combines those inputs into either Loading or Content. Handlers only write to these flows,
 * except onSubmit, which validates, checks connectivity, submits, syncs context and on success
 * sets a SUCCESS result and sends BACK. Most handlers also report to the tracker.
 */
package com.evmemex.payments.i2gmoney.ccp.industry

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.navigator.ComposeBackStack
import com.evmemex.compose.navigator.ComposeControllerResultBridge
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.controller.BaseController
import com.evmemex.coroutines.DispatcherProvider
import com.evmemex.coroutines.await
import com.evmemex.di.getDI
import com.evmemex.jobs.R
import com.evmemex.rx.Bus
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class IndustryCodeViewModel(
    private val industryCodeRepository: IndustryCodeRepository = IndustryCodeRepository(),
    private val navigationBus: Bus<Bus.Navigation.Event> = getDI().instance(),
    private val dispatcherProvider: DispatcherProvider = getDI().instance(),
    private val industryProvider: IndustryProvider = DefaultIndustryProvider(),
    private val resultBridge: ComposeControllerResultBridge =
        ComposeBackStack.getControllerResultHandler(IndustryCodeRoutes.IndustryNavInterface.destination)!!,
    private val tracker: IndustryCodeTracker = IndustryCodeTracker(),
) : ViewModel() {

    sealed class ViewState {
        object Loading : ViewState()
        data class Content(
            val error: Error = Error.NONE,
            val showIndustryCodeList: Boolean = false,
            @StringRes val industryFieldError: Int? = null,
            val selectedIndustryCode: IndustryCode? = null,
            val allIndustryCodes: List<IndustryCode> = listOf()
        ) : ViewState()
    }

    enum class Error {
        NONE,
        OFFLINE,
        BAD_RESPONSE
    }

    // Inputs
    private val showIndustryCodeListFlow = MutableStateFlow(false)
    /**
     * When true the combined state is Loading, which hides every Content field; only onSubmit sets
     * it, and its finally block resets it.
     */
    private val showLoadingFlow = MutableStateFlow(false)
    private val errorFlow = MutableStateFlow(Error.NONE)
    private val industryFieldErrorFlow = MutableStateFlow<Int?>(null)
    private val selectedIndustryCodeFlow = MutableStateFlow<IndustryCode?>(null)

    // Outputs
    internal val viewStateFlow: StateFlow<ViewState> = toStateFlow<ViewState>(
        flow {
            // The list is read once per collection, before combine starts, so the StateFlow keeps
            // the initial value passed below until it returns, and allIndustryCodes stays fixed
            // for all later emissions.
            val allIndustryCodes = withContext(dispatcherProvider.io) {
                industryProvider.getAllAvaiableIndustries()
            }
            combine(
                showIndustryCodeListFlow,
                showLoadingFlow,
                errorFlow,
                industryFieldErrorFlow,
                selectedIndustryCodeFlow,
            ) { showIndustryCodeList, showLoading, error, industryFieldError, selectedIndustryCode ->
                if (showLoading) {
                    ViewState.Loading
                } else {
                    ViewState.Content(
                        error = error,
                        showIndustryCodeList = showIndustryCodeList,
                        industryFieldError = industryFieldError,
                        selectedIndustryCode = selectedIndustryCode,
                        allIndustryCodes = allIndustryCodes
                    )
                }
            }.collect { emit(it) }
        },
        ViewState.Content()
    )

    fun getViewStateFlow(): StateFlow<ViewState> {
        return viewStateFlow
    }

    fun onSubmit() = viewModelScope.launch {
        tracker.trackSubmit()
        // With no selection the field error is set and nothing is sent; onIndustrySelected clears
        // that error again.
        val industryCode = selectedIndustryCodeFlow.value
            ?: run {
                industryFieldErrorFlow.emit(R.string.validation_error_non_empty)
                return@launch
            }

        // The connectivity check runs before loading is shown, so the OFFLINE error appears
        // without a Loading state in between.
        if (!industryCodeRepository.isConnected()) {
            errorFlow.emit(Error.OFFLINE)
            return@launch
        }

        try {
            showLoadingFlow.emit(true)
            val response = industryCodeRepository.submitIndustryCode(industryCode = industryCode.code)
            if (response.isSuccessful) {
                // The sync must finish before the result is set and BACK is sent; an exception
                // from it lands in the catch and shows BAD_RESPONSE although the submit itself
                // succeeded.
                industryCodeRepository.syncI2gMoneyContext().await(dispatcherProvider.io)
                resultBridge.setResult(BaseController.PageResult.Result.SUCCESS)
                navigationBus.send(Bus.Navigation.Event.BACK)
            } else {
                errorFlow.emit(Error.BAD_RESPONSE)
                tracker.trackDialogPresented()
            }
        } catch (e: Exception) {
            errorFlow.emit(Error.BAD_RESPONSE)
            tracker.trackDialogPresented()
        } finally {
            // Runs on success, failure and exception alike, so the screen returns to Content with
            // whatever error was set.
            showLoadingFlow.emit(false)
        }
    }

    fun onErrorDismiss() = viewModelScope.launch {
        tracker.trackDialogConfirmed()
        // Resetting to NONE removes the error from the next Content state.
        errorFlow.emit(Error.NONE)
    }

    fun onClose() {
        tracker.trackClose()
        navigationBus.send(Bus.Navigation.Event.BACK)
    }

    fun onCancel() {
        tracker.trackCancel()
        navigationBus.send(Bus.Navigation.Event.BACK)
    }

    fun onIndustryFieldClicked() = viewModelScope.launch {
        tracker.trackIndustryTapped()
        showIndustryCodeListFlow.emit(true)
    }

    /**
     * Each emit makes combine produce a new state: the list closes, the field error clears, then
     * the selection is stored.
     */
    fun onIndustrySelected(industryCode: IndustryCode) = viewModelScope.launch {
        showIndustryCodeListFlow.emit(false)
        industryFieldErrorFlow.emit(null)
        selectedIndustryCodeFlow.emit(industryCode)
    }

    fun onIndustryListDismissed() = viewModelScope.launch {
        showIndustryCodeListFlow.emit(false)
    }

    fun trackScreenPresented() {
        tracker.trackPresented()
    }

    fun trackScreenView() {
        tracker.trackScreenView()
    }

    companion object
}
