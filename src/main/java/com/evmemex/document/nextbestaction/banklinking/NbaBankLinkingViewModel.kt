/*
 * Drives a bank-linking screen: each tap is recorded with the tracker and turned into navigation
 * or a repository call, and results from other pages arrive as flows that continue the process.
 * Tapping link now requests a one-time code and opens phone verification. That verification result
 * stores a customer token in the UI state and then opens Plaid. A Plaid success result either
 * links the account using the stored token or starts a micro-deposit. Both paths return home on
 * success or show a snackbar on failure, and Plaid exits are only tracked.
 */
package com.evmemex.document.nextbestaction.banklinking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.document.DocumentRoutes
import com.evmemex.document.nextbestaction.NbaBankLinkingEvent
import com.evmemex.payments.i2gmoney.data.I2gMoneyPlaidSuccessInfo
import com.evmemex.payments.i2gmoney.utils.BankLinkingPageResults
import com.evmemex.payments.i2gmoney.utils.BankLinkingRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NbaBankLinkingViewModel(
    private val repository: BankLinkingRepository = BankLinkingRepository(),
    private val eventBus: NbaBankLinkingEvent = NbaBankLinkingEvent(),
    private val pageResultsFactory: BankLinkingPageResults.Factory = BankLinkingPageResults.Factory(
        route = DocumentRoutes.NbaBankLinking.destination.value
    ),
    private val tracker: NbaBankLinkingTracker = NbaBankLinkingTracker()
) : ViewModel() {

    /**
     * State starts as EMPTY, and every change copies the current value so fields not named are
     * kept.
     */
    private val _uiState = MutableStateFlow(NbaBankLinkingUiState.EMPTY)
    val uiState: StateFlow<NbaBankLinkingUiState>
        get() = _uiState.asStateFlow()

    init {
        // The page results are bound to viewModelScope, so the four collectors below stop when the
        // view model is cleared.
        val pageResults = pageResultsFactory.create(viewModelScope)

        viewModelScope.launch {
            pageResults.onVerifyPhoneNumberResult()
                .onEach { customerTokenResult ->
                    _uiState.value = _uiState.value.copy(
                        customerToken = customerTokenResult.customerToken
                    )
                }
                .collect { customerTokenResult ->
                    delay(1000)
                    // The customer token is saved in onEach before this collector runs, so
                    // linkBankAccount can read it after Plaid returns; opening Plaid waits one
                    // second after each verification result.
                    eventBus.openPlaid(customerTokenResult.plaidLinkToken)
                }
        }

        viewModelScope.launch {
            pageResults.onPlaidSuccessBankLinkingResult()
                .collect { result ->
                    linkBankAccount(result)
                }
        }

        viewModelScope.launch {
            pageResults.onPlaidSuccessPendingMicroDepositResult()
                .collect { result ->
                    initiateMicroDeposit(result)
                }
        }

        viewModelScope.launch {
            pageResults.onPlaidExitResult()
                .collect { event ->
                    tracker.bankLinkingExited(event.exitReason)
                }
        }
    }

    fun onScreenShown() {
        tracker.screenViewed()
    }

    fun onCloseClicked() {
        tracker.closeTapped()
        eventBus.controllerBack()
    }

    fun onLearnMoreClicked() {
        tracker.learnMoreTapped()
        eventBus.navigateToFaq()
    }

    fun onLinkNowClicked() {
        tracker.linkNowTapped()
        viewModelScope.launch {
            runCatching {
                _uiState.value = _uiState.value.copy(isLoading = true)
                // The call's result is destructured into a mobile number and a customer token, and
                // the token is passed on as the verification token.
                repository.initiateUnitOtp()
            }
                .onSuccess { result ->
                    val (mobileNumber, customerToken) = result
                    _uiState.value = _uiState.value.copy(isLoading = false)
                    eventBus.openVerifyPhoneNumberForBankLinking(
                        mobileNumber = mobileNumber,
                        verificationToken = customerToken
                    )
                }
                .onFailure { error ->
                    eventBus.showErrorSnackBar(error)
                    // Loading is turned off on failure too, so a failed code request does not
                    // leave the screen stuck loading.
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
        }
    }

    private fun linkBankAccount(result: I2gMoneyPlaidSuccessInfo.BankLinking) {
        // Without a token from phone verification, a Plaid result is dropped silently, with no
        // loading state, tracking or snackbar.
        val customerToken = _uiState.value.customerToken ?: return
        viewModelScope.launch {
            runCatching {
                _uiState.value = _uiState.value.copy(isLoading = true)
                repository.linkBankAccount(
                    customerToken = customerToken,
                    plaidPublicToken = result.publicToken,
                    plaidAccountId = result.accountId,
                )
            }.onSuccess {
                tracker.bankAccountLinked()
                // The token is cleared on both success and failure, so a later Plaid result
                // without a new verification is ignored by the check above.
                _uiState.value = _uiState.value.copy(isLoading = false, customerToken = null)
                eventBus.navigateBackToHome()
            }.onFailure { error ->
                eventBus.showErrorSnackBar(error)
                _uiState.value = _uiState.value.copy(isLoading = false, customerToken = null)
            }
        }
    }

    private fun initiateMicroDeposit(result: I2gMoneyPlaidSuccessInfo.PendingMicroDeposit) {
        viewModelScope.launch {
            runCatching {
                _uiState.value = _uiState.value.copy(isLoading = true)
                // The micro-deposit path sends only the Plaid public token and neither reads nor
                // clears the stored customer token.
                repository.initiateMicroDeposit(
                    plaidPublicToken = result.publicToken
                )
            }.onSuccess {
                tracker.microDepositInitiated()
                _uiState.value = _uiState.value.copy(isLoading = false)
                eventBus.navigateBackToHome()
            }.onFailure { error ->
                eventBus.showErrorSnackBar(error)
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
        }
    }

    fun onNotNowClicked() {
        // Not now skips linking and returns straight home after tracking the tap.
        tracker.notNowTapped()
        eventBus.navigateBackToHome()
    }
}
