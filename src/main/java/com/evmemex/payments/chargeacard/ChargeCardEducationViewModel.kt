/*
 * Drives the charge card terms-acceptance screen: sendRequest pushes commands into a single state
 * flow, which viewState maps to Idle, Loading, Error or Finished for the UI. Subclasses supply the
 * tracker and the terms-opening action, while back and terms navigation go out through the compose
 * event object and the navigation bus.
 */
package com.evmemex.payments.chargeacard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.payments.chargeacard.ChargeACardTermsAcceptanceRepositoryImpl.ChargeACardTermsResult
import com.evmemex.payments.chargeacard.i2gmoney.terms.I2gChargeCardTermsController
import com.evmemex.rx.Bus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

abstract class ChargeCardEducationViewModel(
    private val composeEvent: ComposeEvent = ComposeEvent,
    private val chargeACardTermsAcceptanceRepository: ChargeACardTermsAcceptanceRepository,
    private val navigationBus: Bus<Bus.Navigation.Event>
): ViewModel() {
    abstract val tracker: ChargeCardEducationTracker

    abstract fun openTermsAndCondition()
    /**
     * Starts at DISMISS_SNACKBAR_MESSAGE so the first mapped state is Idle. As a StateFlow it
     * ignores an emit equal to its current value, so a second API_ERROR before any dismissal
     * produces no new view state.
     */
    private val commandFlow = MutableStateFlow(Command.DISMISS_SNACKBAR_MESSAGE)

    // Maps each command emitted on commandFlow to the matching view state
    val viewState: StateFlow<ViewState> = toStateFlow(
        flow = flow<ViewState> {
            commandFlow.collect { command ->
                when (command) {
                    Command.ACCEPT_TERMS_STARTED -> emit(ViewState.Loading)
                    Command.OFFLINE -> emit(ViewState.Error(ErrorType.ERROR_TYPE_OFFLINE))
                    Command.API_ERROR -> emit(ViewState.Error(ErrorType.ERROR_TYPE_API))
                    Command.ACCEPT_TERMS_SUCCESS -> emit(ViewState.Finished)
                    Command.DISMISS_SNACKBAR_MESSAGE -> emit(ViewState.Idle)
                }
            }
        },
        initialValue = ViewState.Idle
    )

    /**
     * The back tap is tracked before control is handed to the compose event.
     */
    fun back() {
        tracker.trackBack()
        composeEvent.controllerBack()
    }

    /**
     * Tracks the tap, then moves the state to Loading before the repository call, and each result
     * becomes one command. For example, Offline yields OFFLINE and then
     * ViewState.Error(ERROR_TYPE_OFFLINE).
     */
    fun sendRequest(): Job = viewModelScope.launch {
        tracker.trackContinue()
        commandFlow.emit(Command.ACCEPT_TERMS_STARTED)
        try {
            chargeACardTermsAcceptanceRepository.setTermsAccepted().run {
                when (this) {
                    ChargeACardTermsResult.ApiError -> commandFlow.emit(Command.API_ERROR)
                    ChargeACardTermsResult.Offline -> commandFlow.emit(Command.OFFLINE)
                    ChargeACardTermsResult.Success -> {
                        commandFlow.emit(Command.ACCEPT_TERMS_SUCCESS)
                    }
                }
            }
        } catch (e: Exception) {
            commandFlow.emit(Command.API_ERROR)
        }
    }

    /**
     * Returns the screen to Idle once an error snackbar has shown. It also resets the command, so
     * a later identical error is emitted again.
     */
    fun errorSnackbarTimeout(): Job = viewModelScope.launch {
        commandFlow.emit(Command.DISMISS_SNACKBAR_MESSAGE)
    }

    /**
     * Each call sends a new terms controller over the navigation bus.
     */
    fun  navigateToTermsAndConditions() {
        navigationBus.send(Bus.Navigation.Event.GoTo(I2gChargeCardTermsController()))

    }
    /**
     * Finished follows only ACCEPT_TERMS_SUCCESS, and Error carries which of the two failures
     * occurred.
     */
    sealed class ViewState {
        object  Idle : ViewState()
        object Loading : ViewState()
        object Finished : ViewState()
        class Error(val type: ErrorType) : ViewState()
    }

    enum class ErrorType {
        ERROR_TYPE_OFFLINE,
        ERROR_TYPE_API
    }
    enum class Command {
        ACCEPT_TERMS_STARTED,
        OFFLINE,
        API_ERROR,
        ACCEPT_TERMS_SUCCESS,
        DISMISS_SNACKBAR_MESSAGE
    }

    companion object
}
