/*
 * Drives a bank-linking screen. Tapping link now asks the repository to start a phone OTP, and the
 * event bus opens phone verification. That verification's result arrives through the page results,
 * stores a customer token in the UI state and opens Plaid. A Plaid success then either links the
 * account, using that stored token, or starts micro-deposits. Each network step shows a loading
 * view type and resets it afterwards, and the screen goes back on success.
 */
package com.evmemex.payments.i2gmoney.banklinking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.payments.i2gmoney.banklinking.data.BankLinkingTriggerReason
import com.evmemex.payments.i2gmoney.data.I2gMoneyPlaidSuccessInfo
import com.evmemex.payments.i2gmoney.utils.BankLinkingPageResults
import com.evmemex.payments.i2gmoney.utils.BankLinkingRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BankLinkingViewModel(
    private val triggerReason: BankLinkingTriggerReason,
    private val repository: BankLinkingRepository = BankLinkingRepository(),
    internal val eventBus: BankLinkingEvent = BankLinkingEvent(),
    private val pageResultsFactory: BankLinkingPageResults.Factory = BankLinkingPageResults.Factory(
        route = BankLinkingRoutes.BankLinking.destination.value
    ),
    internal val tracker: BankLinkingTracker = BankLinkingTracker(),
) : ViewModel() {

    /**
     * Only view types and the customer token are changed here; the UI observes the read-only
     * uiState.
     */
    internal val _uiState: MutableStateFlow<BankLinkingUiState> = MutableStateFlow(BankLinkingUiState.EMPTY)
    val uiState: StateFlow<BankLinkingUiState>
        get() = _uiState.asStateFlow()

    init {
        // The three result collectors start once at construction and run in viewModelScope, so
        // they stop when the view model is cleared.
        pageResultsFactory.create(viewModelScope).run {
            viewModelScope.launch {
                // The token is stored before the collect step opens Plaid, so linkBankAccount can
                // read it when the Plaid success arrives.
                onVerifyPhoneNumberResult().onEach {
                    _uiState.value = _uiState.value.copy(customerToken = it.customerToken)
                }.collect {
                    // Suspends this collector for one second, so a further verification result
                    // waits until Plaid has been opened for this one.
                    delay(1000)
                    eventBus.openPlaid(it.plaidLinkToken)
                }
            }
            viewModelScope.launch {
                onPlaidSuccessResult().collect {
                    handlePlaidResult(it)
                }
            }
            viewModelScope.launch {
                onPlaidExitResult().collect {
                    tracker.bankLinkingExited(it.exitReason)
                }
            }
        }
    }

    fun onScreenShown() {
        tracker.screenViewed(triggerReason)
    }

    fun onScreenPresented() {
        tracker.screenPresented(triggerReason)
    }

    fun onLinkNowClicked() {
        tracker.linkNowTapped()
        viewModelScope.launch {
            // The loading state is set inside the try. On any Throwable the snack bar shows, the
            // view type returns to NONE and verification is not opened.
            val result = try {
                _uiState.value = _uiState.value.copy(bankLinkingViewType = BankLinkingViewType.LOADING)
                repository.initiateUnitOtp()
            } catch (t: Throwable) {
                showErrorSnackBar(t)
                _uiState.value = _uiState.value.copy(bankLinkingViewType = BankLinkingViewType.NONE)
                return@launch
            }
            _uiState.value = _uiState.value.copy(bankLinkingViewType = BankLinkingViewType.NONE)
            eventBus.openVerifyPhoneNumber(result.phoneNumber, result.verificationToken)
        }
    }

    fun onLearnMoreClicked() {
        tracker.learnMoreTapped()
        eventBus.navigateToFaq()
    }

    fun onClosed() {
        tracker.closeTapped()
        eventBus.controllerBack()
    }

    /**
     * Success results of any other subtype are ignored.
     */
    fun handlePlaidResult(result: I2gMoneyPlaidSuccessInfo) {
        if (result is I2gMoneyPlaidSuccessInfo.BankLinking) {
            linkBankAccount(result)
        } else if (result is I2gMoneyPlaidSuccessInfo.PendingMicroDeposit) {
            initiateMicroDeposit(result)
        }
    }

    private fun linkBankAccount(result: I2gMoneyPlaidSuccessInfo.BankLinking) {
        // With no stored token, for example if verification never completed, the result is dropped
        // with no loading state and no tracking.
        val customerToken = _uiState.value.customerToken ?: return
        viewModelScope.launch {
            val details = try {
                _uiState.value = _uiState.value.copy(bankLinkingViewType = BankLinkingViewType.LOADING)
                repository.linkBankAccount(customerToken, result.publicToken, result.accountId)
            } catch (t: Throwable) {
                showErrorSnackBar(t)
                // Clearing the token on failure means another link attempt needs a fresh phone
                // verification.
                _uiState.value = _uiState.value.copy(bankLinkingViewType = BankLinkingViewType.NONE, customerToken = null)
                return@launch
            }
            tracker.bankAccountLinked(isRtpEligible = details.isRtpEligible)
            // Runs after the linked event is tracked. If it returns true, the screen stays open to
            // show the dialog instead of going back.
            if (repository.checkInstantPayoutRtpIneligible()) {
                _uiState.value = _uiState.value.copy(
                    bankLinkingViewType = BankLinkingViewType.INSTANT_PAYOUT_INELIGIBLE_DIALOG,
                    customerToken = null
                )
                tracker.rtpIneligibleDialogPresented()
            } else {
                _uiState.value = _uiState.value.copy(bankLinkingViewType = BankLinkingViewType.NONE, customerToken = null)
                eventBus.controllerBack()
            }
        }
    }

    /**
     * Unlike linking, this path needs no customer token, only the Plaid public token.
     */
    private fun initiateMicroDeposit(result: I2gMoneyPlaidSuccessInfo.PendingMicroDeposit) {
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(bankLinkingViewType = BankLinkingViewType.LOADING)
                repository.initiateMicroDeposit(result.publicToken)
            } catch (t: Throwable) {
                showErrorSnackBar(t)
                _uiState.value = _uiState.value.copy(bankLinkingViewType = BankLinkingViewType.NONE)
                return@launch
            }
            tracker.microDepositInitiated()
            _uiState.value = _uiState.value.copy(bankLinkingViewType = BankLinkingViewType.NONE)
            eventBus.controllerBack()
        }
    }

    /**
     * All error snack bars go through the event bus.
     */
    private fun showErrorSnackBar(t: Throwable) {
        eventBus.showErrorSnackBar(t)
    }
}
