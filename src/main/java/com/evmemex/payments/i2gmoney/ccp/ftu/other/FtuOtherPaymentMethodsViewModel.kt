/*
 * Drives an onboarding step that offers the I2gBanking and PayPal payment options. It reads the
 * first value from the payment-settings stream, keeps the options allowed there, preselects the
 * first one, and publishes that list together with the current selection and a completion flag as
 * a `ViewState`. On continue it first checks whether account verification is required: if it is,
 * it shows an email-verification canvas; if not, it navigates to the chosen flow. Result events
 * from the PayPal, banking or overview pages mark the step completed.
 */
package com.evmemex.payments.i2gmoney.ccp.ftu.other

import com.evmemex.compose.navigation.foundations.Route
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.coroutines.DefaultDispatcherProvider
import com.evmemex.coroutines.DispatcherProvider
import com.evmemex.coroutines.await
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.AccountDetailsDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.UserDao
import com.evmemex.datastore.model.feature.payload.isVerificationRequired
import com.evmemex.di.getDI
import com.evmemex.ftu.FtuPageResults
import com.evmemex.job.JobManagerWrapper
import com.evmemex.payments.ClientPaymentOptionsData
import com.evmemex.payments.i2gmoney.utils.PaymentOptionsHelper
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Each collaborator defaults to a DI lookup or a fresh instance, so tests can pass their own; the
 * default navigation object is built from the same `settingsDao` argument.
 */
class FtuOtherPaymentMethodsViewModel(
    private val destinationRoute: Route,
    private val mainOnlinePaymentMethod: InputIdentifier.OnlinePaymentMethod?,
    settingsDao: SettingsDao = getDI().instance(),
    accountDetailsDao: AccountDetailsDao = getDI().instance(),
    helper: PaymentOptionsHelper = PaymentOptionsHelper,
    private val userDao: UserDao = getDI().instance(),
    private val featureDao: FeatureDao = getDI().instance(),
    private val jobManagerWrapper: JobManagerWrapper = JobManagerWrapper(),
    internal val ftuOtherPaymentsNavigation: FtuOtherPaymentsNavigation = FtuOtherPaymentsNavigation(
        settingsDao = settingsDao
    ),
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val tracker: FtuOtherPaymentMethodsTracker = FtuOtherPaymentMethodsTracker(
        destinationRoute = destinationRoute,
        mainOnlinePaymentMethod = mainOnlinePaymentMethod
    ),
    ftuPageResults: FtuPageResults = FtuPageResults(destinationRoute.value)
) : ViewModel() {

    /**
     * Holds the Rx subscription made in `init`; `onCleared` clears it.
     */
    val subs: CompositeDisposable = CompositeDisposable()

    /**
     * The stream is built once, and every `awaitPaymentOptionsData` call reads only its first
     * item.
     */
    private val paymentOptionsDataStream = helper.paymentSettingsStream(
        settingsDao = settingsDao,
        featureDao = featureDao,
        accountDetailsDao = accountDetailsDao,
        provideTrackable = {}
    )

    /**
     * Stays null until the options load, and again if the loaded list is empty.
     */
    private val selectedOptionFlow =
        MutableStateFlow<FtuOtherPaymentOptionUIData?>(null)

    /**
     * Set to true when no option is allowed or when any of the three page-result flows emits; the
     * shown code never sets it back to false.
     */
    internal val isCompletedFlow =
        MutableStateFlow(false)

    /**
     * Starts as an empty `ViewState()` until the options load; for example, with banking allowed
     * and PayPal not, it emits options [I2gBanking], selected I2gBanking and isCompleted false.
     */
    val viewStateFlow: StateFlow<ViewState> =
        toStateFlow(
            flow<ViewState> {
                val paymentOptions = getPaymentOptions()
                // Runs when collection starts, so this preselection replaces any earlier value of
                // `selectedOptionFlow`.
                selectedOptionFlow.value = paymentOptions.firstOrNull()
                if (paymentOptions.isEmpty()) {
                    isCompletedFlow.value = true
                }
                // The options list is fixed after loading; a new state is emitted whenever the
                // selection or the completion flag changes.
                combine(
                    selectedOptionFlow,
                    isCompletedFlow
                ) { selectedOption, isCompleted ->
                    ViewState(
                        paymentOptions,
                        selectedOption,
                        isCompleted
                    )
                }.collect { emit(it) }
            },
            ViewState()
        )

    init {
        // Each collector runs in its own child coroutine, because these collects do not return
        // while their flows stay open and would otherwise block the ones after them.
        viewModelScope.launch {
            launch {
                ftuPageResults.payPalSubmittedResults.collect {
                    isCompletedFlow.emit(true)
                }
            }
            launch {
                ftuPageResults.i2gBankingSubmittedResults.collect {
                    isCompletedFlow.emit(true)
                }
            }
            launch {
                ftuPageResults.i2gPaymentsOverviewResults.collect {
                    isCompletedFlow.emit(true)
                }
            }
            launch {
                subs += ftuOtherPaymentsNavigation
                    .subscribeToPaypalObservable()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        subs.clear()
    }

    /**
     * Returns the launched `Job`.
     */
    fun onPaymentOptionSelected(paymentOption: FtuOtherPaymentOptionUIData) =
        viewModelScope.launch { selectedOptionFlow.emit(paymentOption) }

    fun onContinue() {
        // Assumes an option is selected, which holds once a non-empty list has loaded; with no
        // selection the `!!` throws.
        val selectedOption = selectedOptionFlow.value!!
        when (selectedOption) {
            FtuOtherPaymentOptionUIData.I2gBanking -> navigateToBanking()
            FtuOtherPaymentOptionUIData.PayPal -> navigateToPaypal()
        }
        // Tracking runs right away, before the launched navigation coroutine has checked
        // verification.
        tracker.trackContinue(
            selectedOnlinePaymentMethod = selectedOption.onlinePaymentMethodInputIdentifier
        )
    }

    private suspend fun getPaymentOptions(): List<FtuOtherPaymentOptionUIData> {
        val paymentOptionsData = awaitPaymentOptionsData()
        // Banking is listed first, so when both options are allowed banking is the preselected
        // one.
        return listOfNotNull(
            FtuOtherPaymentOptionUIData.I2gBanking.takeIf { paymentOptionsData.isI2gBankingAllowed },
            FtuOtherPaymentOptionUIData.PayPal.takeIf { paymentOptionsData.isPaypalEcAllowed }
        )
    }

    /**
     * Takes the first emission, keeps the second element of the pair and awaits the result on the
     * IO dispatcher.
     */
    private suspend fun awaitPaymentOptionsData(): ClientPaymentOptionsData =
        paymentOptionsDataStream
            .firstOrError()
            .map { it.second }
            .await(dispatcherProvider.io)

    /**
     * Returns true only when verification is required, after the email canvas has been shown, so
     * callers then skip their own navigation.
     */
    private suspend fun checkEmailVerification(
        canvasIdentifier: InputIdentifier.Canvas.Identifier
    ): Boolean {
        val isEmailVerificationRequired = featureDao
            .getFeatureWithPayload(Feature.Name.VERIFY_ACCOUNT)
            .async()
            .takeSingleResult()
            .map { feature -> feature.isVerificationRequired() }
            .await(dispatcherProvider.io)
        if (isEmailVerificationRequired) {
            goToEmailCanvas(canvasIdentifier)
        }
        return isEmailVerificationRequired
    }

    /**
     * Reads the settings stream again rather than reusing the options that were loaded for the
     * view state.
     */
    fun goToLearnMore() =
        viewModelScope.launch {
            tracker.trackLearnMore()
            val paymentOptionsData = awaitPaymentOptionsData()
            ftuOtherPaymentsNavigation.goToClientPaymentsOverview(paymentOptionsData)
        }

    /**
     * Looks up the user's email through `getOrCreate` and passes it to the verification canvas.
     */
    private suspend fun goToEmailCanvas(canvasIdentifier: InputIdentifier.Canvas.Identifier) {
        val emailAddress = userDao
            .getOrCreate()
            .async()
            .takeSingleResult()
            .map { it.email }
            .await(dispatcherProvider.io)
        ftuOtherPaymentsNavigation.showEmailVerificationCanvas(
            canvasIdentifier = canvasIdentifier,
            emailAddress = emailAddress
        )
    }

    private fun navigateToPaypal() =
        viewModelScope.launch {
            val isVerificationRequired = checkEmailVerification(
                InputIdentifier.Canvas.Identifier.PAYPAL_EMAIL_VERIFICATION
            )
            if (!isVerificationRequired) {
                ftuOtherPaymentsNavigation.requestPayPal()
            }
        }

    private fun navigateToBanking() =
        viewModelScope.launch {
            val isVerificationRequired = checkEmailVerification(
                InputIdentifier.Canvas.Identifier.BANKING_EMAIL_VERIFICATION
            )
            if (!isVerificationRequired) {
                // Settings are synced before the banking screen opens.
                jobManagerWrapper.syncSettings()
                ftuOtherPaymentsNavigation.goToI2gBanking(screenName)
            }
        }

    fun trackPresented() = tracker.trackPresented()
    fun trackScreenView() = tracker.trackScreenView()

    companion object {
        // Passed to the banking navigation as the originating screen.
        private val screenName = ScreenName.FTU_ONBOARDING_OTHER_PAYMENT_METHODS
    }

    /**
     * The defaults describe the state before loading: no options, no selection, not completed.
     */
    data class ViewState(
        val paymentOptions: List<FtuOtherPaymentOptionUIData> = emptyList(),
        val selectedOption: FtuOtherPaymentOptionUIData? = null,
        val isCompleted: Boolean = false
    )
}
