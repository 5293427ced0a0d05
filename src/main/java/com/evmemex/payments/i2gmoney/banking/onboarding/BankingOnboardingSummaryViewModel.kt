/*
 * Drives the banking summary carousel screen. On creation it loads settings and the account number
 * from the repository, hands the settings to the tracker, fires the presented event and publishes
 * the carousel items through a StateFlow. The accept button goes to either the KYC screen or the
 * phone number editor, based on a constructor flag. Cancel and swipe report to the tracker, and
 * cancel also steps back through ComposeEvent. If loading fails, a snackbar is shown and the state
 * keeps its defaults.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.di.getDI
import com.evmemex.mfa.editmobile.MfaEditMobileController
import com.evmemex.mfa.verify.MfaVerifySource
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BankingOnboardingSummaryViewModel(
    private val repository: BankingOnboardingSummaryRepository = BankingOnboardingSummaryRepository(),
    private val navigationBus: Bus<Bus.Navigation.Event> = getDI().instance<Bus<Bus.Navigation.Event>>(),
    private val composeEvent: ComposeEvent = ComposeEvent,
    private val tracker: BankingOnboardingSummaryTracker = BankingOnboardingSummaryTracker(),
    private val isValidUsPhoneNumber: Boolean = false,
) : ViewModel() {

    private val _uiState = MutableStateFlow(BankingOnboardingSummaryUiState())
    val uiState: StateFlow<BankingOnboardingSummaryUiState> get() = _uiState.asStateFlow()

    init {
        observeData()
    }

    fun onAcceptButtonClicked() {
        // The flag is fixed at construction, so this instance does not see a phone number that is
        // added later.
        if (isValidUsPhoneNumber) navigateToBankingOnboardingKYC() else navigateToAddPhoneNumber()

    }

    fun onCancelClicked() {
        tracker.cancelButtonTapped()
        composeEvent.controllerBack()
    }

    fun onCarouselSwiped(currentPage: Int) {
        tracker.carouselSwiped(currentPage)
    }

    private fun observeData() {
        viewModelScope.launch {
            // Both repository calls run one after the other inside one runCatching, so if either
            // throws, no tracking or state update happens.
            kotlin.runCatching {
                val carouselData = repository.observeAvailablePaymentOptions()
                val lastFourAccountNumber = repository.getExternalBankAccountNumber()
                carouselData to lastFourAccountNumber
            }.onSuccess { (carouselData, lastAccountNumber) ->
                tracker.initTrackingData(carouselData)
                tracker.carouselPresented()
                // Only the items and the account number are copied in, and isLoading and
                // currentPageState keep their current values.
                _uiState.value = _uiState.value.copy(
                    carouselItems = mapAvailablePaymentOptionsToPaymentSummaryData(carouselData),
                    lastFourAccountNumber = lastAccountNumber,
                )
            }.onFailure {
                composeEvent.showSnackbar(it)
            }
        }
    }

    private fun navigateToBankingOnboardingKYC(){
        navigationBus.send(
            Bus.Navigation.Event.GoTo(BankingOnboardingKyc.Controller.create(ScreenName.BANKING_SUMMARY_CAROUSEL))
        )
    }

    private fun navigateToAddPhoneNumber() {
        navigationBus.send(
            Bus.Navigation.Event.GoTo(
                MfaEditMobileController.create(
                    2,
                    MfaVerifySource.BANKING_KYC
                ),
                10235
            )
        )
    }

    /**
     * Builds the carousel. The acknowledgement item is always added, at most one CCP item is added
     * when CCP is enabled, and the Stripe ACH item is added when that is enabled, then the list is
     * ordered by priority. Example: with CCP on, a bank linked, bill rails off and ACH on, the
     * result holds acknowledgement, CCP redirection and ACH migration, sorted by priority.
     */
    fun mapAvailablePaymentOptionsToPaymentSummaryData(
        bankingOnboardingSummarySettings: BankingOnboardingSummaryRepository.BankingOnboardingSummarySettings,
    ): List<BankingOnboardingSummaryData> {
        val carouselItems = mutableListOf<BankingOnboardingSummaryData>()

        val ccpEnabled = bankingOnboardingSummarySettings.isCcpEnabled
        val hasBankLinked = bankingOnboardingSummarySettings.isBankLinked
        val billRails = bankingOnboardingSummarySettings.isBillRails
        val stripeAchEnabled = bankingOnboardingSummarySettings.isStripeAchEnabled

        carouselItems.add(BankingOnboardingSummaryData.ACKNOWLEDGEMENT_DATA)
        // The two CCP branches differ only when bill rails is off: an unlinked bank gets the
        // bank-unlinked redirection item, and a linked bank gets the plain redirection item.
        if (ccpEnabled && !hasBankLinked) {
            if (billRails){
                carouselItems.add(BankingOnboardingSummaryData.CCP_PAYMENT_BILL_RAILS_LINK_BANK_DATA)
            } else {
                carouselItems.add(BankingOnboardingSummaryData.CCP_PAYMENT_REDIRECTION_BANK_UNLINKED_DATA)
            }
        }
        if (ccpEnabled && hasBankLinked) {
            if (billRails){
                carouselItems.add(BankingOnboardingSummaryData.CCP_PAYMENT_BILL_RAILS_LINK_BANK_DATA)
            }else {
                carouselItems.add(BankingOnboardingSummaryData.CCP_PAYMENT_REDIRECTION_DATA)
            }
        }
        if (stripeAchEnabled) {
            carouselItems.add(BankingOnboardingSummaryData.STRIPE_ACH_MIGRATION_DATA)
        }

        // sortedBy is stable, so items with equal priority keep their insertion order.
        return carouselItems.sortedBy { it.priority }
    }

    private companion object {
    }
}
