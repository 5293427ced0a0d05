/*
 * Drives an onboarding screen about accepting card payments through Stripe. It combines whether
 * the screen is resumed with whether the company's Stripe card status is enabled into a single
 * view state. The continue action goes either to Stripe onboarding or to email verification. Two
 * Rx subscriptions started in init feed a plain verification flag and a StateFlow, and onCleared
 * disposes both. While verification is required, each resume queues a background settings job.
 */
package com.evmemex.payments.stripe.ftu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.birbit.android.jobqueue.JobManager
import com.evmemex.compose.navigation.foundations.Route
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.UserDao
import com.evmemex.datastore.model.feature.payload.VerifyAccountPayload
import com.evmemex.datastore.model.feature.payload.isVerificationRequired
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.getDI
import com.evmemex.rx.Bus
import com.evmemex.settings.job.UnitedGetSettingsJob
import com.evmemex.tracking.ScreenName
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Collaborators default to DI lookups but can be passed in; the default tracker and navigator are
 * built from the same route, screen name and bus given here.
 */
class FtuAcceptStripeCardViewModel(
    private val destinationRoute: Route,
    private val screenName: ScreenName = ScreenName.FTU_ONBOARDING_ACCEPT_CARD,
    private val userDao: UserDao = getDI().instance(),
    private val featureDao: FeatureDao = getDI().instance(),
    private val settingsDao: SettingsDao = getDI().instance(),
    private val navigationBus: Bus<Bus.Navigation.Event> = getDI().instance(),
    private val ftuAcceptStripeCardNavigator: FtuAcceptStripeCardNavigator = FtuAcceptStripeCardNavigator(navigationBus),
    private val tracker: FtuAcceptStripeCardTracker = FtuAcceptStripeCardTracker(
        destinationRoute = destinationRoute,
        screenName = screenName,
    ),
    private val jobManager: JobManager = getDI().instance(),
) : ViewModel() {

    /**
     * Written only by the verify-account subscription and false until its first result, so a click
     * before then goes straight to Stripe onboarding.
     */
    private var emailVerificationRequired = false

    /**
     * True between onScreenResumed and onScreenStopped.
     */
    private val screenResumedFlow = MutableStateFlow(false)
    /**
     * True only when settings report the Stripe status as ENABLED; any other status gives false.
     */
    private val stripeEnabledFlow = MutableStateFlow(false)

    // Completed once the screen is resumed and Stripe card payments are enabled
    val viewStateFlow: StateFlow<ViewState> = toStateFlow(
        flow {
            // For example, resumed true with Stripe false yields ViewState(false); the initial
            // value below is held until the combined flow emits.
            emitAll(combine(screenResumedFlow, stripeEnabledFlow) { resumed, stripeEnabled -> ViewState(resumed && stripeEnabled) })
        },
        ViewState(false)
    )

    private val subs = CompositeDisposable()

    init {
        // Both subscriptions go into subs so onCleared can dispose them together.
        viewModelScope.launch {
            subs += observeEmailVerificationRequired()
            subs += observeStripeStatus()
        }
    }

    override fun onCleared() {
        super.onCleared()
        subs.clear()
    }

    fun trackScreenPresented() {
        tracker.trackPresented()
    }

    fun onPrimaryActionClicked() = viewModelScope.launch {
        tracker.trackContinueClicked()
        // The flag is read at click time; only the verification branch loads the user, awaiting
        // getOrCreate to pass its email with this screen's name.
        if (emailVerificationRequired.not()) {
            ftuAcceptStripeCardNavigator.navigateToStripeOnboarding()
        } else {
            val userEmail = userDao.getOrCreate().await().email
            ftuAcceptStripeCardNavigator.navigateToEmailVerification(screenName, userEmail)
        }
    }

    fun onScreenResumed() = viewModelScope.launch {
        tracker.trackScreenView()
        screenResumedFlow.emit(true)

        // A background settings job is queued on every resume while verification is required;
        // otherwise nothing is queued.
        if (emailVerificationRequired) {
            jobManager.addJobInBackground(UnitedGetSettingsJob(background = true))
        }
    }

    fun onLearnMoreFeesClicked() {
        tracker.trackLearnMoreFeesClicked()
        DeepLink("https://support.example/hc/sections/203661277").executeAction()
    }

    fun onScreenStopped() = viewModelScope.launch {
        // Emitting false drops the view state back to not completed even while Stripe stays
        // enabled.
        screenResumedFlow.emit(false)
    }

    private fun observeEmailVerificationRequired(): Disposable {
        // Each feature result overwrites the flag with the Boolean from hasWriteAccessWithPayload,
        // whose check asks whether the VerifyAccountPayload requires verification.
        return featureDao.getByFeatureName(Feature.Name.VERIFY_ACCOUNT)
            .async()
            .takeResults()
            .map { feature ->
                feature.hasWriteAccessWithPayload { payload: VerifyAccountPayload -> payload.isVerificationRequired() }
            }
            .subscribe { emailVerificationRequired = it }
    }

    private fun observeStripeStatus(): Disposable {
        return settingsDao.getSettings()
            .async()
            .takeResults()
            .subscribe { settings ->
                viewModelScope.launch {
                    stripeEnabledFlow.emit(
                        settings.content.companySettings.payments.cardPayments.stripe.status == CompanySettings.Payments.StripeSettings.Status.ENABLED
                    )
                }
            }
    }

    /**
     * isCompleted is true only when both the resumed and Stripe-enabled flows are true.
     */
    data class ViewState(
        val isCompleted: Boolean = false,
    )

    private companion object
}
