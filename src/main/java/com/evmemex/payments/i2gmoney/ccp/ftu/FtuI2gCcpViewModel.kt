/*
 * Drives a first-time payment setup screen by turning repository streams and page results into one
 * ViewState for the UI. Rx subscriptions to the repository write into private MutableStateFlows,
 * which are combined into viewStateFlow. Page results collected in init either save a phone number
 * and open onboarding, or mark the flow completed. The primary button reads a snapshot of the
 * requirements and picks one next step. All Rx subscriptions share the subs container, which is
 * cleared in onCleared.
 */
package com.evmemex.payments.i2gmoney.ccp.ftu

import com.evmemex.compose.navigation.foundations.Route
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.coroutines.DefaultDispatcherProvider
import com.evmemex.coroutines.DispatcherProvider
import com.evmemex.coroutines.await
import com.evmemex.deeplink.DeepLink
import com.evmemex.ftu.FtuPageResults
import com.evmemex.payments.i2gmoney.ComposeProhibitedAccountEvent
import com.evmemex.payments.i2gmoney.ComposeProhibitedAccountHandler
import com.evmemex.payments.i2gmoney.I2gCcpNavigation
import com.evmemex.payments.i2gmoney.ccp.I2gCcpRepository
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Only screenName and destinationRoute are required; the other collaborators have defaults. The
 * class is open so subclasses can override onI2gCcpSubmitted.
 */
open class FtuI2gCcpViewModel(
    private val screenName: ScreenName,
    private val destinationRoute: Route,
    private val i2gCcpRepository: I2gCcpRepository = I2gCcpRepository(),
    private val i2gCcpNavigation: I2gCcpNavigation = I2gCcpNavigation(),
    private val prohibitedAccountHandler: ComposeProhibitedAccountHandler = ComposeProhibitedAccountHandler(i2gCcpNavigation = i2gCcpNavigation),
    private val tracker: FtuI2gCcpTracker = FtuI2gCcpTracker(destinationRoute, screenName),
    private val composeEvent: ComposeEvent = ComposeEvent,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    pageResultsFlow: FtuPageResults = FtuPageResults(destinationRoute.value)
) : ViewModel() {

    companion object {}

    /**
     * Holds every repository subscription and the phone save, so clearing it in onCleared stops
     * them together with the ViewModel.
     */
    private val subs = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        subs.clear()
    }

    /**
     * Null means no dialog. The primary button sets ShowDialog; dismissing the dialog or
     * contacting support resets it to null.
     */
    private val prohibitedAccountEventFlow = MutableStateFlow<ComposeProhibitedAccountEvent?>(null)

    private val isCompletedFlow = MutableStateFlow(false)

    /**
     * Starts as true, so a primary click before the repository reports takes the email
     * verification branch.
     */
    private val emailVerificationRequiredFlow = MutableStateFlow(true)

    /**
     * Starts as true, so until settings arrive the account counts as prohibited.
     */
    private val accountProhibitedFlow = MutableStateFlow(true)

    /**
     * Both the submitted and the how-it-works submitted results end here; by default it only flips
     * isCompleted in the view state.
     */
    protected open suspend fun onI2gCcpSubmitted() {
        isCompletedFlow.emit(true)
    }

    private fun onI2gCcpAddPhone() {
        // The save runs without being awaited; navigation happens at once, whatever the save's
        // outcome.
        subs += i2gCcpRepository.savePhoneNumber().subscribe()
        i2gCcpNavigation.openI2gCcpOnboarding(3948, screenName)
    }

    private fun observeEmailVerification(): Disposable {
        return i2gCcpRepository
            .observeEmailVerificationRequired()
            .subscribe { isVerificationRequired ->
                viewModelScope.launch {
                    emailVerificationRequiredFlow.value = isVerificationRequired
                }
            }
    }

    private fun observeAccountProhibited(): Disposable {
        return i2gCcpRepository
            .observableI2gCcpSettings()
            .subscribe { i2gCcpSettings ->
                viewModelScope.launch {
                    accountProhibitedFlow.value = i2gCcpSettings.isAccountProhibited
                }
            }
    }

    /**
     * Stays null until the repository emits and is passed unchanged into ViewState.
     */
    private val isAdyenAppleGooglePayAvailableFLow = MutableStateFlow<Boolean?>(null)

    private fun observeAdyenAppleGooglePayAvailable(): Disposable {
        return i2gCcpRepository
            .isAdyenAppleGooglePayAvailable()
            .subscribe { adyenAppleGooglePayAvailable ->
                viewModelScope.launch {
                    isAdyenAppleGooglePayAvailableFLow.value = adyenAppleGooglePayAvailable
                }
            }
    }

    data class I2gCcpRequirements(
        val accountProhibited: Boolean,
        val emailVerificationRequired: Boolean
    )

    /**
     * Seeded with (true, true), so a value read before both sources have emitted counts as blocked
     * on both requirements.
     */
    private val i2gCcpRequirementsFlow =
        toStateFlow(
            combine(
                accountProhibitedFlow,
                emailVerificationRequiredFlow,
                ::I2gCcpRequirements
            ),
            I2gCcpRequirements(true, true)
        )

    data class ViewState(
        val isLoading: Boolean = false,
        val isCompleted: Boolean = false,
        val isAdyenAppleGooglePayAvailable: Boolean? = false,
        val prohibitedAccountEvent: ComposeProhibitedAccountEvent? = null
    )

    /**
     * The requirements value is ignored by the lambda and isLoading is always false. The view
     * state is rebuilt whenever any of the four inputs changes.
     */
    val viewStateFlow =
        toStateFlow(
            combine(
                i2gCcpRequirementsFlow,
                prohibitedAccountEventFlow,
                isAdyenAppleGooglePayAvailableFLow,
                isCompletedFlow
            ) {
                _,
                prohibitedAccountEvent,
                isAdyenAppleGooglePayAvailable,
                isCompleted ->
                ViewState(
                    prohibitedAccountEvent = prohibitedAccountEvent,
                    isAdyenAppleGooglePayAvailable = isAdyenAppleGooglePayAvailable,
                    isCompleted = isCompleted,
                    isLoading = false
                )
            },
            ViewState()
        )

    init {
        // Each collector gets its own child coroutine because collect suspends for as long as its
        // flow runs, which would stop the next line from starting.
        viewModelScope.launch {
            launch { pageResultsFlow.i2gCcpAddPhoneResults.collect { onI2gCcpAddPhone() } }
            launch { pageResultsFlow.i2gCcpSubmittedResults.collect { onI2gCcpSubmitted() } }
            launch { pageResultsFlow.i2gCcpHowItWorksSubmittedResults.collect { onI2gCcpSubmitted() } }

            // These launches only subscribe and add the Disposable to subs; the subscription
            // itself returns at once.
            launch { subs += observeEmailVerification() }
            launch { subs += observeAccountProhibited() }
            launch { subs += observeAdyenAppleGooglePayAvailable() }
        }
    }

    fun onPayoutInfoClicked() {
        navigateToDeepLink(
            "https://support.example/hc/articles/4424575656077",
            InputIdentifier.Button.CCP_CANVAS_PAYOUT_LIMIT_AND_PROCESSING_TIME
        )
    }

    fun onTransactionFeesInfoClicked() {
        navigateToDeepLink(
            "https://support.example/hc/articles/4405188294925",
            InputIdentifier.Button.CCP_CANVAS_TRANSACTION_FEES
        )
    }

    fun onHowItWorksClicked() {
        tracker.trackHowItWorksClicked()
        i2gCcpNavigation.openHowItWorks(3949)
    }

    /**
     * The branches are checked in order: email verification, then prohibition, then phone. For
     * example, if verification is not required and the account is prohibited, only the dialog is
     * shown. If neither applies and no phone is added, checkPhoneNumberAdded opens the add-phone
     * screen and nothing else happens.
     */
    fun onPrimaryClicked() = viewModelScope.launch {
        tracker.trackNext()

        val i2gCcpRequirements = i2gCcpRequirementsFlow.value

        when {
            i2gCcpRequirements.emailVerificationRequired -> {
                // The email is fetched on the io dispatcher before the verify screen opens.
                val email = i2gCcpRepository.getUserEmail().await(dispatcherProvider.io)
                i2gCcpNavigation.openPaymentVerifyAccountCanvas(email, screenName)
            }
            i2gCcpRequirements.accountProhibited -> {
                prohibitedAccountEventFlow.emit(ComposeProhibitedAccountEvent.ShowDialog)
            }
            checkPhoneNumberAdded() -> {
                i2gCcpNavigation.openI2gCcpOnboarding(3948, screenName)
            }
        }
    }

    private suspend fun checkPhoneNumberAdded(): Boolean =
        with (i2gCcpRepository.isPhoneNumberAdded().singleOrError().await(dispatcherProvider.io)) {
            when (this) {
                is I2gCcpRepository.Result.Error -> {
                    composeEvent.showSnackbar(cause)
                    false
                }
                // Loading and Offline return false with no message, so the primary click does
                // nothing.
                I2gCcpRepository.Result.Loading,
                I2gCcpRepository.Result.Offline -> {
                    false
                }
                is I2gCcpRepository.Result.Success -> {
                    // When no phone is added, the add-phone screen opens here. The false result
                    // keeps onPrimaryClicked from opening onboarding too.
                    if (!data) {
                        i2gCcpNavigation.openAddPhoneNumber()
                    }
                    data
                }
            }
        }

    fun onProhibitedDialogContactSupport() = viewModelScope.launch {
        // Whatever event the handler returns replaces the current one, so the UI can switch to a
        // follow-up state.
        val prohibitedAccountEvent = prohibitedAccountHandler.handleDialogAction(dispatcherProvider.io)
        prohibitedAccountEventFlow.emit(prohibitedAccountEvent)
    }

    fun onProhibitedDialogDismissed() = viewModelScope.launch {
        prohibitedAccountEventFlow.emit(null)
    }

    private fun navigateToDeepLink(deepLink: String, buttonInputIdentifier: InputIdentifier.Button) {
        // Tracking is sent before the link is executed, so the click is recorded even when the
        // link opens another app.
        tracker.trackNavigateToDeeplink(buttonInputIdentifier)
        DeepLink(deepLink).executeAction()
    }

    fun openChatSupport(activity: Activity, event: ComposeProhibitedAccountEvent) = viewModelScope.launch {
        prohibitedAccountHandler.contactSupport(event, activity)
        // Cleared after support is contacted so the dialog does not show again.
        prohibitedAccountEventFlow.emit(null)
    }

    fun trackScreenPresented() {
        tracker.trackPresented()
    }

    fun trackScreenView() {
        tracker.trackScreenView()
    }
}
