/*
 * Loads a stripe decommission bucket into observable UI state when created, and turns screen
 * events into tracker calls and event-bus navigation. The init fetch stores the bucket, or raises
 * an error snackbar if it throws. Each click handler reports to the tracker only when a bucket is
 * already in state, then always calls controllerBack; setup also opens the settings.
 */
package com.evmemex.document.nextbestaction.stripedecommission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NbaStripeDecommissionViewModel(
    private val repository: NbaStripeDecommissionRepository = NbaStripeDecommissionRepository(),
    private val eventBus: NbaStripeDecommissionEvent = NbaStripeDecommissionEvent(),
    private val tracker: NbaStripeDecommissionTracker = NbaStripeDecommissionTracker()
) : ViewModel() {

    /**
     * Starts as EMPTY; only the init fetch sets the bucket, through copy so any other fields keep
     * their values.
     */
    private val _uiState = MutableStateFlow(NbaStripeDecommissionUiState.EMPTY)
    val uiState: StateFlow<NbaStripeDecommissionUiState>
        get() = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            runCatching { repository.getStripeDecommissionBucket() }
                .onSuccess { bucket ->
                    _uiState.value = _uiState.value.copy(decommissionBucket = bucket)
                }
                .onFailure { error -> showErrorSnackBar(error) }
        }
    }

    fun onScreenShown() {
        // Without a loaded bucket, fetch it; leave the screen if there is none or loading fails
        _uiState.value.decommissionBucket
            ?.also { bucket -> tracker.screenViewed(bucket) }
            ?: viewModelScope.launch {
                // A bucket fetched here only feeds the tracker and is not written to _uiState, so
                // the click handlers still use whatever the init fetch stored.
                runCatching { repository.getStripeDecommissionBucket() }
                    .onSuccess { bucket ->
                        if (bucket != null) {
                            tracker.screenViewed(bucket)
                        } else {
                            eventBus.controllerBack()
                        }
                    }
                    .onFailure { eventBus.controllerBack() }
            }
    }

    fun onSetupClicked() {
        _uiState.value.decommissionBucket?.let(tracker::setupTapped)
        // controllerBack is requested before navigateToCcpSettings, so leaving this screen is
        // queued ahead of opening settings.
        eventBus.controllerBack()
        eventBus.navigateToCcpSettings()
    }

    fun onDoLaterClicked() {
        _uiState.value.decommissionBucket?.let(tracker::doLaterTapped)
        eventBus.controllerBack()
    }

    fun onClosed() {
        _uiState.value.decommissionBucket?.let(tracker::closeTapped)
        eventBus.controllerBack()
    }

    private fun showErrorSnackBar(error: Throwable) {
        eventBus.showErrorSnackBar(error)
    }
}
