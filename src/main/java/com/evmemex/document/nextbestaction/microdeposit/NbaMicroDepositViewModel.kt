/*
 * Drives the micro-deposit bank-linking screen. A verify tap asks the repository to start a
 * one-time passcode, and the event bus then opens phone verification. Results from that page and
 * from Plaid arrive through page-result flows collected in init. A verified phone result stores
 * the customer token and opens Plaid, and a Plaid success uses that token to link the account.
 * Each user action is reported to the tracker.
 */
package com.evmemex.document.nextbestaction.microdeposit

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

class NbaMicroDepositViewModel(
    private val repository: BankLinkingRepository = BankLinkingRepository(),
    private val eventBus: NbaBankLinkingEvent = NbaBankLinkingEvent(),
    pageResultsFactory: BankLinkingPageResults.Factory = BankLinkingPageResults.Factory(DocumentRoutes.NbaMicroDeposit.destination.value),
    private val tracker: NbaMicroDepositTracker = NbaMicroDepositTracker()
) : ViewModel() {

    /**
     * Every update copies the current value, so fields set by other paths, such as the token and
     * the loading flag, are kept.
     */
    private val _uiState = MutableStateFlow(NbaMicroDepositUiState.EMPTY)
    val uiState: StateFlow<NbaMicroDepositUiState> get() = _uiState.asStateFlow()

    init {
        val bankLinkingPageResults = pageResultsFactory.create(viewModelScope)
        viewModelScope.launch {
            bankLinkingPageResults.onVerifyPhoneNumberResult()
                .onEach {
                    // onEach runs before the collect body, so the token is in state before Plaid
                    // opens and before any Plaid success can reach linkBankAccount.
                    _uiState.value = _uiState.value.copy(customerToken = it.customerToken)
                }
                .collect {
                    // Wait briefly before opening Plaid
                    delay(1000)
                    // Collect handles items one at a time, so a later verify result waits until
                    // this delay and openPlaid finish.
                    eventBus.openPlaid(it.plaidLinkToken)
                }
        }

        viewModelScope.launch {
            bankLinkingPageResults.onPlaidSuccessBankLinkingResult().collect {
                linkBankAccount(it)
            }
        }

        viewModelScope.launch {
            bankLinkingPageResults.onPlaidExitResult().collect {
                // The exit reason only goes to the tracker; state and navigation stay unchanged.
                tracker.bankLinkingExited(it.exitReason)
            }
        }
    }

    fun onScreenShown() {
        tracker.screenViewed()
    }

    fun onVerifyNowClicked() {
        tracker.verifyNowTapped()
        viewModelScope.launch {
            runCatching {
                // Because the flag is set inside runCatching, an exception from initiateUnitOtp
                // lands in onFailure, which clears the flag again.
                _uiState.value = _uiState.value.copy(isLoading = true)
                repository.initiateUnitOtp()
            }
                .onSuccess {
                    _uiState.value = _uiState.value.copy(isLoading = false)
                    eventBus.openVerifyPhoneNumberForMicroDeposit(mobileNumber = it.phoneNumber, verificationToken = it.verificationToken)
                }
                .onFailure {
                    eventBus.showErrorSnackBar(it)
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
        }
    }

    fun onCloseClicked() {
        tracker.closeTapped()
        eventBus.controllerBack()
    }

    fun onNotNowClicked() {
        tracker.notNowTapped()
        eventBus.navigateBackToHome()
    }

    private fun linkBankAccount(result: I2gMoneyPlaidSuccessInfo.BankLinking) {
        // Without a token from an earlier phone verification, the Plaid result is dropped with no
        // loading change or error shown.
        val customerToken = _uiState.value.customerToken ?: return
        viewModelScope.launch {
            runCatching {
                _uiState.value = _uiState.value.copy(isLoading = true)
                repository.linkBankAccount(customerToken = customerToken, plaidPublicToken = result.publicToken, plaidAccountId = result.accountId)
            }.onSuccess {
                tracker.bankLinkedWithMircoDeposit()
                _uiState.value = _uiState.value.copy(isLoading = false, customerToken = null)
                eventBus.navigateBackToHome()
            }.onFailure {
                eventBus.showErrorSnackBar(it)
                // The token is cleared on both outcomes, so another Plaid success needs a fresh
                // phone verification before it links again.
                _uiState.value = _uiState.value.copy(isLoading = false, customerToken = null)
            }
        }
    }
}
