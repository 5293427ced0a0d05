/*
 * Drives the payment-options step of account onboarding. It builds the option list from feature
 * write access, pre-checks the options already saved for the account, and re-emits that list with
 * the current error each time the error changes. Ticking a box changes the option objects in
 * place. handleSelection then checks that at least one option is ticked, tracks and saves the
 * chosen values, and raises a next-screen flag. The screen clears that flag through
 * onNavigateToNextScreen.
 */
package com.evmemex.ftu.pages.setupaccount.paymentoptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.deeplink.generated.cardPayments
import com.evmemex.deeplink.generated.i2gCcp
import com.evmemex.deeplink.generated.i2gMoney
import com.evmemex.deeplink.generated.paypalEc
import com.evmemex.di.getDI
import com.evmemex.ftu.R
import com.evmemex.ftu.data.FtuAccountOnboardingRepository
import com.evmemex.ftu.pages.setupaccount.paymentoptions.PaymentOptionsContract.PaymentOption
import com.evmemex.ftu.pages.setupaccount.paymentoptions.PaymentOptionsContract.PaymentOption.AchBankTransfer
import com.evmemex.ftu.pages.setupaccount.paymentoptions.PaymentOptionsContract.PaymentOption.CashCheck
import com.evmemex.ftu.pages.setupaccount.paymentoptions.PaymentOptionsContract.PaymentOption.CreditDebitCards
import com.evmemex.ftu.pages.setupaccount.paymentoptions.PaymentOptionsContract.PaymentOption.NotSure
import com.evmemex.ftu.pages.setupaccount.paymentoptions.PaymentOptionsContract.PaymentOption.Other
import com.evmemex.ftu.pages.setupaccount.paymentoptions.PaymentOptionsContract.PaymentOption.PayPal
import com.evmemex.ftu.pages.setupaccount.paymentoptions.PaymentOptionsContract.PaymentOption.Stripe
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class PaymentOptionsViewModel(
    private val ftuAccountOnboardingRepository: FtuAccountOnboardingRepository = getDI().instance<FtuAccountOnboardingRepository>(),
    private val featureDao: FeatureDao = getDI().instance<FeatureDao>(),
    private val tracker: SimpleTrackingPresenter<in TrackingObject.Onboarding> =
        SimpleTrackingPresenter(ScreenName.FTU_ONBOARDING_PAYMENT_OPTIONS)
) : ViewModel() {
    /**
     * errorMessage holds a string resource id, or null when no error is shown.
     */
    data class ViewState(
        val listItems: List<PaymentOptionsContract.PaymentOption> = emptyList(),
        val errorMessage: Int? = null
    )

    fun trackPresented() {
        tracker.trackAction(TrackingAction.Presented())
    }

    fun trackScreenView() {
        tracker.trackScreen()
    }

    /**
     * Error source: viewState emits a new ViewState with the same list for each new value, so
     * handleSelection and clearError change the shown error only by setting this.
     */
    private val errorFlow = MutableStateFlow<Int?>(null)

    /**
     * Turns true only after a non-empty selection has been saved; it stays true until
     * onNavigateToNextScreen sets it back to false.
     */
    private val _nextEventFlow = MutableStateFlow(false)
    val nextEventFlow: StateFlow<Boolean> = _nextEventFlow.asStateFlow()

    /**
     * The list is loaded once per collection of this flow; after that, collecting errorFlow never
     * completes, so new emissions come only from error changes.
     */
    val viewState: StateFlow<ViewState> = toStateFlow(flow {
        var listItems = getPaymentOptionFeatures()
        val data = ftuAccountOnboardingRepository.getAccountOnboardingData()
        val paymentOptions = data.paymentOptions ?: emptyList()
        // Pre-check the options already saved for this account
        listItems = listItems.map {
            // The flag is set on the same objects buildOptions created, so the map returns the
            // original items rather than copies.
            it.checked = paymentOptions.contains(it.value)
            it
        }

        errorFlow.collect { errorMessage ->
            emit(ViewState(listItems = listItems, errorMessage = errorMessage))
        }
    }, ViewState())

    init {
        tracker.provideTrackable(TrackingObject.Onboarding())
    }

    fun onCheckedChange(item: PaymentOptionsContract.PaymentOption, newValue: Boolean) {
        // Changes the item inside the current state without emitting a new ViewState;
        // handleSelection later reads the flag from these same objects. An id that is not in the
        // list changes nothing, and unchecking leaves any error in place.
        viewState.value.listItems.find { it.id == item.id }?.apply { checked = newValue }
        if (newValue) {
            clearError()
        }
    }

    fun clearError() {
        errorFlow.value = null
    }

    fun handleSelection() = viewModelScope.launch {
        // Example: with PayPal and Other ticked, this yields their two values in list order.
        val selectedOptions = viewState.value.listItems.filter { it.checked }.map { it.value }

        if (selectedOptions.isEmpty()) {
            // Before the list loads, listItems is the empty default, so this error is shown too.
            errorFlow.value = R.string.ftu_payment_error_select_option

        } else {
            tracker.trackAction(action = TrackingAction.ButtonTapped(InputIdentifier.Button.NEXT)) {
                put("selected_payment_options", selectedOptions)
            }

            // The save finishes before the flag is raised, so the screen moves on only after the
            // update returns.
            ftuAccountOnboardingRepository.updatePaymentOptions(selectedOptions)
            _nextEventFlow.emit(true)
        }
    }

    fun onNavigateToNextScreen() = viewModelScope.launch {
        _nextEventFlow.emit(false)
    }

    private suspend fun getPaymentOptionFeatures(): List<PaymentOption> {
        // Waits for the stored feature set before building the options.
        return buildOptions(featureDao.getByFeatureSet(FeatureSet.ONBOARDING_PAYMENT_OPTIONS).await())
    }

    private fun buildOptions(featureSet: FeatureSet.ONBOARDING_PAYMENT_OPTIONS): MutableList<PaymentOption> {
        val optionList = mutableListOf<PaymentOption>()

        featureSet.also {
            // Card options are exclusive: CreditDebitCards wins when both features have write
            // access, and Stripe appears only when i2gCcp lacks it.
            if (it.i2gCcp.hasWriteAccess) {
                optionList.add(CreditDebitCards())
            } else if (it.cardPayments.hasWriteAccess) {
                optionList.add(Stripe())
            }

            if (it.i2gMoney.hasWriteAccess) {
                optionList.add(AchBankTransfer())
            }

            if (it.paypalEc.hasWriteAccess) {
                optionList.add(PayPal())
            }
        }

        // These three are always appended last, so the list is never empty, even with no write
        // access.
        optionList.addAll(
            listOf(
                CashCheck(),
                Other(),
                NotSure()
            )
        )
        return optionList
    }

    private companion object

}
