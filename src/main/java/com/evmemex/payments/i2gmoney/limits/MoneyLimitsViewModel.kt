/*
 * Drives a money-limits screen. It keeps one UI state in a StateFlow, and every update replaces it
 * with a copy of the current value; navigation and snack bars go through the event bus, and
 * analytics go through the tracker. On creation it checks connectivity and loads the limit and the
 * prohibited flag in two separate coroutines. Syncing the limit is ignored until that first load
 * succeeds. Banking and CCP settings are fetched on the first screen-shown call that finds them
 * missing, then reused for screen and request-click tracking.
 */
package com.evmemex.payments.i2gmoney.limits

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MoneyLimitsViewModel(
    private val repository: MoneyLimitsRepository = MoneyLimitsRepository(),
    private val eventBus: MoneyLimitsEvent = MoneyLimitsEvent(),
    private val tracker: MoneyLimitsTracker = MoneyLimitsTracker()
) : ViewModel() {

    private val _uiState = MutableStateFlow(MoneyLimitsUiState.EMPTY)
    val uiState: StateFlow<MoneyLimitsUiState>
        get() = _uiState.asStateFlow()

    /**
     * Both calls launch separate coroutines, so either may finish first; being offline only shows
     * a snack bar and does not stop the fetch.
     */
    init {
        checkNetworkStatus()
        fetchInitialState()
    }

    private fun checkNetworkStatus() {
        viewModelScope.launch {
            runCatching { repository.checkIsNetworkConnected() }
                .onSuccess { isConnected ->
                    if (!isConnected) showOfflineSnackBar()
                }
                .onFailure { showErrorSnackBar(it) }
        }
    }

    private fun fetchInitialState() {
        viewModelScope.launch {
            runCatching {
                // Loading is set inside runCatching, so the failure branch below must clear it
                // again or the spinner would stay on.
                _uiState.value = _uiState.value.copy(isLoading = true)
                val limit = repository.fetchLimits()
                // Both fetches run in sequence; if either throws, nothing is stored and
                // isInitialLimitFetched stays false, which keeps onSyncLimit a no-op.
                val isProhibited = repository.getIsProhibited()
                limit to isProhibited
            }.onSuccess { (limit, isProhibited) ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    limit = limit,
                    isProhibited = isProhibited,
                    isInitialLimitFetched = true
                )
            }.onFailure {
                showErrorSnackBar(it)
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
        }
    }

    fun onSyncLimit() {
        // Before a successful initial fetch the sync does nothing; a failed sync is dropped
        // without any snack bar.
        if (!_uiState.value.isInitialLimitFetched) return
        viewModelScope.launch {
            runCatching { repository.getLimits() }
                .onSuccess { limit ->
                    _uiState.value = _uiState.value.copy(limit = limit)
                }
        }
    }

    fun onScreenShown() {
        viewModelScope.launch {
            runCatching {
                val currentBankingSettings = _uiState.value.bankingSettings
                val currentCcpSettings = _uiState.value.ccpSettings
                // Settings are cached in the state: the first call fetches and stores both, and
                // later calls reuse them. If either fetch throws, nothing is stored and the screen
                // is not tracked.
                if (currentBankingSettings != null && currentCcpSettings != null) {
                    currentBankingSettings to currentCcpSettings
                } else {
                    val bankingSettings = repository.getBankingSettings()
                    val ccpSettings = repository.getCcpSettings()
                    _uiState.value = _uiState.value.copy(
                        bankingSettings = bankingSettings,
                        ccpSettings = ccpSettings
                    )
                    bankingSettings to ccpSettings
                }
            }.onSuccess { (bankingSettings, ccpSettings) ->
                tracker.trackScreen(bankingSettings.isBankingSetup(), ccpSettings.isSetup())
            }
        }
    }

    fun onHelpButtonClicked(context: Context) {
        openContactSupport(context)
        tracker.trackHelpClicked()
    }

    fun onContactSupportClicked(context: Context) {
        openContactSupport(context)
        tracker.trackProhibitedDialogContactSupportClicked()
    }

    private fun openContactSupport(context: Context) {
        viewModelScope.launch {
            runCatching {
                // With Ada chat enabled it opens that chat with generated meta fields; otherwise
                // it initialises the Zendesk bot before navigating. Callers track the click right
                // after launching, before this finishes.
                if (repository.isAdaChatEnabled()) {
                    val metaFields = repository.generateAdaMetaFields()
                    eventBus.navigateToAdaChat(context, metaFields)
                } else {
                    repository.initZendeskChatBot()
                    eventBus.navigateToZendeskSupport(context)
                }
            }.onFailure { showErrorSnackBar(it) }
        }
    }

    fun onRequestLimitsClicked() {
        viewModelScope.launch {
            runCatching { repository.checkIsNetworkConnected() }
                .onSuccess { isConnected ->
                    val isProhibited = _uiState.value.isProhibited
                    val requestLimitIncreaseAllowed = _uiState.value.limit.isRequestLimitIncreaseAllowed
                    if (isConnected) {
                        if (isProhibited) {
                            _uiState.value = _uiState.value.copy(isProhibitedDialogShown = true)
                            tracker.trackProhibitedDialogShown()
                        } else if (!requestLimitIncreaseAllowed) {
                            _uiState.value = _uiState.value.copy(isRequestBlockedDialogShown = true)
                            tracker.trackRequestBlockedDialogShown()
                        } else {
                            eventBus.navigateToRequestLimits()
                        }
                    } else {
                        showOfflineSnackBar()
                    }
                }
                .onFailure { showErrorSnackBar(it) }
        }
        // This runs at once, before the launched check finishes; the click is tracked only if
        // onScreenShown has already cached both settings.
        _uiState.value.bankingSettings?.let { bankingSettings ->
            _uiState.value.ccpSettings?.let { ccpSettings ->
                tracker.trackRequestLimitIncreaseClicked(bankingSettings.isBankingSetup(), ccpSettings.isSetup())
            }
        }
    }

    fun onFaqClicked() {
        eventBus.navigateToFaq()
        tracker.trackFaqClicked()
    }

    fun onClosed() {
        eventBus.controllerBack()
    }

    fun onProhibitedDialogClosed() {
        // Clearing the flag stops the dialog from showing again on the next state emission.
        _uiState.value = _uiState.value.copy(isProhibitedDialogShown = false)
        tracker.trackProhibitedDialogDismissed()
    }

    /**
     * Unlike the prohibited dialog, closing this one is not tracked.
     */
    fun onRequestBlockedDialogClosed() {
        _uiState.value = _uiState.value.copy(isRequestBlockedDialogShown = false)
    }

    private fun showErrorSnackBar(error: Throwable) {
        eventBus.showErrorSnackBar(error)
    }

    private fun showOfflineSnackBar() {
        eventBus.showOfflineSnackBar()
    }
}
