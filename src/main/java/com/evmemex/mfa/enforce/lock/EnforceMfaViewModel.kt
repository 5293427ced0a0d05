/*
 * Runs the lock screen sequence that turns MFA on. The init block checks connectivity, optionally
 * confirms the phone number, enables MFA with a sync, waits, then reloads United settings, and it
 * stops at the first step that records an error. Each step runs as its own job in viewModelScope
 * and is joined before errorFlow is checked, so the steps never overlap. Inside this class,
 * updateError is the only writer of the error type and source pair, and it also reports a dialog
 * to the tracker. viewStateFlow maps completion and error into a view state, and both exit paths
 * hand Success to the result bridge before navigating back.
 */
package com.evmemex.mfa.enforce.lock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.compose.navigator.ComposeBackStack
import com.evmemex.compose.navigator.ComposeControllerResultBridge
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.isForbidden
import com.evmemex.mfa.enforce.EnforceMfaRepository
import com.evmemex.mfa.enforce.EnforceMfaRepositoryImpl
import com.evmemex.mfa.enforce.EnforceMfaRoutes
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every collaborator has a default, so the screen can be built with no arguments.
 * delayForSyncUnitedSettings is in milliseconds, as passed to delay. If resultBridge is null,
 * exiting only navigates back.
 */
class EnforceMfaViewModel(
    private val confirmPhoneNumber: Boolean = false,
    private val eventBus: ComposeEvent = ComposeEvent,
    private val repository: EnforceMfaRepository = EnforceMfaRepositoryImpl(),
    private val resultBridge: ComposeControllerResultBridge? = ComposeBackStack.getControllerResultHandler(EnforceMfaRoutes.lockMfa.destination),
    private val tracker : EnforceMfaTracker = EnforceMfaTracker(),
    private val delayForSyncUnitedSettings: Long = 4000
) : ViewModel() {

    /**
     * Set to true only after the whole init sequence finishes with errorFlow still NONE.
     */
    internal val isCompletedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val errorFlow: MutableStateFlow<EnforceMfaErrorType> = MutableStateFlow(EnforceMfaErrorType.NONE)
    /**
     * Kept beside errorFlow so that dialog tracking can report which step failed; it is not part
     * of the view state.
     */
    private val errorSourceFlow: MutableStateFlow<EnforceMfaErrorSource> =
        MutableStateFlow(EnforceMfaErrorSource.NONE)

    val viewStateFlow: StateFlow<EnforceMfaViewState> = toStateFlow(
        flow<EnforceMfaViewState> {
            // Completion outranks errors: when isCompletedFlow is true the state is Idle whatever
            // errorFlow holds. Otherwise any non-NONE error gives Error, and NONE gives Loading.
            // Example: false with ERROR_TYPE_OFFLINE emits Error(ERROR_TYPE_OFFLINE).
            combine(isCompletedFlow, errorFlow) { isCompletedFlow, errorFlow ->
                when {
                    isCompletedFlow -> emit(EnforceMfaViewState.Idle)
                    errorFlow != EnforceMfaErrorType.NONE -> emit(EnforceMfaViewState.Error(errorFlow))
                    else -> emit(EnforceMfaViewState.Loading)
                }
            }.collect()
        },
        EnforceMfaViewState.Loading
    )

    init {
        viewModelScope.launch {
            if (!repository.isConnected()) {
                // Being offline ends the sequence before any other repository call, so the phone
                // and MFA steps are never attempted.
                updateError(EnforceMfaErrorType.ERROR_TYPE_OFFLINE, EnforceMfaErrorSource.NETWORK)
                return@launch
            }

            // MFA is turned on only once the phone number is confirmed; the phone job is null when
            // confirmPhoneNumber is false.
            val confirmPhoneNumberJob = confirmPhoneNumber()
            // Joining waits for the phone job, including its catch block, so the error check below
            // sees its outcome.
            confirmPhoneNumberJob?.join()
            if (errorFlow.value != EnforceMfaErrorType.NONE) {
                return@launch
            }
            val enableMfaJob = enableMfa()
            enableMfaJob.join()
            if (errorFlow.value != EnforceMfaErrorType.NONE) {
                return@launch
            }

            // waiting for the United settings sync triggered in enableMfaAndSync to complete before getting United settings again.
            delay(delayForSyncUnitedSettings)
            getUnitedSettings().apply {
                // The callback runs when the settings job finishes, and only then can completion
                // be set, provided no step recorded an error.
                invokeOnCompletion {
                    logForMfaLock()
                    if (errorFlow.value == EnforceMfaErrorType.NONE) {
                        isCompletedFlow.value = true
                    }
                }
            }
        }
    }

    fun dialogDismiss() {
        trackDialogButtonTapped(errorSourceFlow.value, errorFlow.value)
        exitAndSetResult()
    }

    fun closeScreen() {
        exitAndSetResult()
    }

    fun trackPresented(){
        tracker.trackPresented()
    }

    fun trackScreen(){
        tracker.trackScreen()
    }

    private fun trackDialogPresented(errorSource: EnforceMfaErrorSource, type: EnforceMfaErrorType){
        tracker.trackDialogShown(errorSource, type)
    }

    private fun trackDialogButtonTapped(errorSource: EnforceMfaErrorSource, type: EnforceMfaErrorType){
        tracker.trackDialogButtonTapped(errorSource, type)
    }

    private suspend fun confirmPhoneNumber(): Job? {
        if (!confirmPhoneNumber) return null
        return viewModelScope.launch {
            try {
                // NoAction leaves the error state untouched. Success resets it to NONE through
                // updateError, which still reports a dialog to the tracker.
                when (repository.confirmPhoneNumber()) {
                    EnforceMfaApiResult.ApiError -> {
                        updateError(EnforceMfaErrorType.ERROR_TYPE_API, EnforceMfaErrorSource.PHONE_NUMBER)
                    }
                    EnforceMfaApiResult.Offline -> {
                        updateError(EnforceMfaErrorType.ERROR_TYPE_OFFLINE, EnforceMfaErrorSource.PHONE_NUMBER)
                    }
                    EnforceMfaApiResult.Success -> {
                        updateError(EnforceMfaErrorType.NONE, EnforceMfaErrorSource.NONE)
                    }
                    EnforceMfaApiResult.NoAction -> Unit
                }
            } catch (e: Exception) {
                // Any exception from the repository call is recorded as an API error from the
                // NETWORK source, which ends the init sequence after the join.
                updateError(EnforceMfaErrorType.ERROR_TYPE_API, EnforceMfaErrorSource.NETWORK)
            }
        }
    }

    /**
     * Tracking comes first, then the type and source are written as a pair; viewStateFlow reacts
     * only to the type.
     */
    private fun updateError(type: EnforceMfaErrorType, errorSource: EnforceMfaErrorSource) {
        trackDialogPresented(errorSource, type)
        errorFlow.value = type
        errorSourceFlow.value = errorSource
    }

    private suspend fun enableMfa(): Job = viewModelScope.launch {
        val result = repository.enableMfaAndSync()
        // Only ApiError counts as failure here; any other result lets init go on to the delay.
        if(result == EnforceMfaApiResult.ApiError){
            updateError(EnforceMfaErrorType.ERROR_TYPE_API, EnforceMfaErrorSource.SETTINGS)
        }
    }

    private suspend fun getUnitedSettings(): Job = viewModelScope.launch {
        val result = repository.getUnitedSettings()
        if (result == EnforceMfaApiResult.ApiError) {
            updateError(EnforceMfaErrorType.ERROR_TYPE_API, EnforceMfaErrorSource.UNITED_SETTINGS)
        }
    }

    /**
     * The result is Success on both the dismiss and close paths, even after an error dialog.
     */
    private fun exitAndSetResult() {
        resultBridge?.setResult(EnforceMfaResult.Success)
        eventBus.controllerBack()
    }

    companion object {}

    internal fun logForMfaLock() = viewModelScope.launch {
        val feature = repository.getMfaFeature()
        // Logs an error when the MFA feature still has write access or is forbidden after locking;
        // the state flows are left unchanged.
        if (feature.hasWriteAccess || feature.isForbidden) {
            Timber.e("Mfa is not readonly after Mfa locked with $feature")
        }
    }
}
