/*
 * Runs the instant payout onboarding screen: a repository feeds settings into state flows, which
 * are merged into a single ViewState, and user actions update those flows or call the repository.
 * Settings come from an Rx observable subscribed at construction, while loading, error,
 * prohibited-account and settings-choice flags are private mutable flows. No ViewState is built
 * until the first settings value arrives. The toggle runs a chain of eligibility checks before
 * saving, and each dialog outcome is sent to the tracker. The Rx subscription lives in subs and is
 * cleared in onCleared.
 */
package com.evmemex.payments.i2gmoney.instantpayout

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.StringInfo
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.di.getDI
import com.evmemex.payments.i2gmoney.ComposeProhibitedAccountEvent
import com.evmemex.payments.i2gmoney.ComposeProhibitedAccountHandler
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsController
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName
import com.evmemex.utils.logForDatadogDashboard
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

class InstantPayoutGetStartedViewModel(
    private val composeEvent: ComposeEvent = ComposeEvent,
    private val repository: InstantPayoutGetStartedRepository = InstantPayoutGetStartedRepository(),
    private val prohibitedAccountHandler: ComposeProhibitedAccountHandler = ComposeProhibitedAccountHandler(),
    private val subs: CompositeDisposable = CompositeDisposable(),
    internal val tracker: InstantPayoutGetStartedTracker = InstantPayoutGetStartedTracker(ScreenName.INSTANT_PAYOUT_ONBOARDING),
    private val navigationBus: Bus<Bus.Navigation.Event> = getDI().instance(),
) : ViewModel() {

  /**
   * Snapshot the screen renders; every field except pageCount comes from the combined flows below.
   */
  data class ViewState(
      val isAutoPayoutEnabled: Boolean,
      val isOnboardingFinished: Boolean,
      val isAccountProhibited: Boolean,
      val isLoading: Boolean,
      val showError: InstantPayoutOnboardingError = InstantPayoutOnboardingError.None,
      val prohibitedAccountEvent: ComposeProhibitedAccountEvent? = null,
      val pageCount: Int = 3
  ) {
    companion object {
      val DEFAULT = ViewState(false, false, false, false)
    }
  }

  companion object {}

  /**
   * Last carousel page seen, starting at the first page; it tells swipe direction and stops the
   * same page being tracked twice.
   */
  private var currentPage = 0
  private val _isLoadingFlow = MutableStateFlow(false)
  internal val _instantPayoutSettingsFlow = MutableStateFlow<InstantPayoutSettings?>(null)
  internal val _toggleErrorFlow =
      MutableStateFlow<InstantPayoutOnboardingError>(InstantPayoutOnboardingError.None)
  /**
   * Set to true once the user picks the settings action on an error dialog; it forces
   * isOnboardingFinished to false.
   */
  internal val _settingsFlow = MutableStateFlow(false)
  private val _prohibitedAccountEventFlow = MutableStateFlow<ComposeProhibitedAccountEvent?>(null)

  val viewStateFlow: StateFlow<ViewState> =
      toStateFlow(
          flow {
            // Re-emits whenever any of the five sources changes; a null settings value maps to
            // null and is dropped, so the screen gets no ViewState until settings have loaded.
            // Example: onboardingCompleted true with _settingsFlow true gives isOnboardingFinished
            // false.
            combine(
                    _instantPayoutSettingsFlow,
                    _isLoadingFlow,
                    _toggleErrorFlow,
                    _prohibitedAccountEventFlow,
                    _settingsFlow,
                ) { instantPayoutSettings, isLoading, error, prohibitedAccountEvent, settings ->
                  instantPayoutSettings?.let {
                    ViewState(
                        isAutoPayoutEnabled = it.autoPayoutEnabled,
                        isOnboardingFinished = it.onboardingCompleted && settings.not(),
                        isAccountProhibited = it.isAccountProhibited,
                        isLoading = isLoading,
                        showError = error,
                        prohibitedAccountEvent = prohibitedAccountEvent,
                    )
                  }
                }
                .filterNotNull()
                .collect { emit(it) }
          },
          ViewState.DEFAULT)

  init {
    // Launched in its own coroutine so initializeSubs does not wait on the fetch.
    viewModelScope.launch { repository.fetchMoneyContext() }
    initializeSubs()
  }

  private fun initializeSubs() = viewModelScope.launch {
    // Each Rx emission is handed to a new coroutine because emit is a suspend call and cannot run
    // directly in the Rx callback.
    subs += repository.instantPayoutSettingsObservable().subscribe { setting ->
      viewModelScope.launch { _instantPayoutSettingsFlow.emit(setting) }
    }
  }

  override fun onCleared() {
    super.onCleared()
    // Disposes the settings subscription, which viewModelScope does not own.
    subs.clear()
  }

  fun toggleInstantPayout(newValue: Boolean) = viewModelScope.launch {
    // The offline check comes before the try, so this early return skips the finally and leaves
    // loading untouched.
    if (repository.isNetworkConnected().not()) {
      composeEvent.showSnackbar(
          Exception(),
          StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_title))
      return@launch
    }
    try {
      // Reads the latest combined state; a prohibited account gets the dialog instead of any save
      // attempt.
      if (viewStateFlow.value.isAccountProhibited) {
        _prohibitedAccountEventFlow.emit(ComposeProhibitedAccountEvent.ShowDialog)
        tracker.trackProhibitedAccountPresented()
      } else {
        _isLoadingFlow.emit(true)
        // When a check fails, nothing is saved; the check has already emitted its error and the
        // finally below clears loading.
        if (checkValidityOfOnboarding()) repository.toggleAutoPayout(newValue)
      }
    } catch (ex: Exception) {
      Timber.e(ex)
      _toggleErrorFlow.emit(InstantPayoutOnboardingError.CouldNotSavePreference)
    } finally {
      // Runs on success, failure and the prohibited path alike, so the spinner never stays on.
      _isLoadingFlow.emit(false)
    }
  }

  /**
   * The checks run in a fixed order and the first that fails sets the error, so a user with a
   * pending micro deposit and no bank account sees only MicroDeposit. A missing money context is
   * logged rather than tracked and is shown as the generic save error.
   */
  private suspend fun checkValidityOfOnboarding(): Boolean {
    if (repository.pendingVerifyMicroDeposit()) {
      _toggleErrorFlow.emit(InstantPayoutOnboardingError.MicroDeposit)
      tracker.trackMicroDepositDialogPresented()
      return false
    } else if (repository.hasNoBankAccount()) {
      _toggleErrorFlow.emit(InstantPayoutOnboardingError.NoBankLinked)
      tracker.trackNoBankLinkedDialogPresented()
      return false
    } else if (repository.isMoneyContextNotAvailable()) {
      _toggleErrorFlow.emit(InstantPayoutOnboardingError.CouldNotSavePreference)
      logForDatadogDashboard("Instant Transfer: Money context is still empty")
      return false
    } else if (repository.isNotRtpEligible()) {
      _toggleErrorFlow.emit(InstantPayoutOnboardingError.RtpIneligible)
      tracker.trackRtpIneligibleDialogPresented()
      return false
    }
    return true
  }

  fun completeOnboarding() = viewModelScope.launch {
    tracker.trackDoneButton(viewStateFlow.value.isAutoPayoutEnabled)
    try {
      // Only the failure path emits here; on failure onboarding is still marked completed locally,
      // from the current settings or from unlinked defaults if none have arrived, so the screen
      // can still finish.
      repository.completeOnboarding()
    } catch (e: Exception) {
      Timber.e(e)
      val instantPayoutSetting =
          _instantPayoutSettingsFlow.value?.copy(onboardingCompleted = true)
              ?: InstantPayoutSettings(
                  isAccountProhibited = false,
                  onboardingCompleted = true,
                  autoPayoutEnabled = false,
                  bankAccountLinkStatus = I2gCcpSettings.BankAccountLinkStatus.UNLINKED,
              )
      _instantPayoutSettingsFlow.emit(instantPayoutSetting)
    }
  }

  fun closeOnboarding() = viewModelScope.launch { composeEvent.controllerBack() }

  fun onCarouselSwiped(pageIndex: Int) {
    if (pageIndex != currentPage) {
      // A lower index means a swipe right, and the tracker gets the inverse. Example: from page 2
      // to page 1, 1 - 2 = -1, so false is tracked.
      val swipedRight = pageIndex - currentPage < 0
      currentPage = pageIndex
      tracker.trackCarouselSwiped(pageIndex, !swipedRight)
    }
  }

  fun onNextButtonClicked(pageIndex: Int) {
    // Moves currentPage ahead, so when the carousel then reports that page, onCarouselSwiped sees
    // no change and records nothing.
    currentPage = pageIndex + 1
    tracker.trackCarouselSwipedByButton(currentPage)
  }

  fun dismissError(isSetingsAction: Boolean) = viewModelScope.launch {
    if (isSetingsAction) {
      // The error is read before it is cleared at the end; None and CouldNotSavePreference fall
      // through and are not tracked.
      when (_toggleErrorFlow.value) {
        is InstantPayoutOnboardingError.NoBankLinked -> tracker.trackNoBankLinkedDialogSettings()
        is InstantPayoutOnboardingError.RtpIneligible -> tracker.trackRtpIneligibleDialogSettings()
        is InstantPayoutOnboardingError.MicroDeposit -> tracker.trackMicroDepositDialogSettings()
        else -> {}
      }

      _settingsFlow.emit(true)
    } else {
      when (_toggleErrorFlow.value) {
        is InstantPayoutOnboardingError.NoBankLinked -> tracker.trackNoBankLinkedDialogCancel()
        is InstantPayoutOnboardingError.RtpIneligible -> tracker.trackRtpIneligibleDialogCancel()
        is InstantPayoutOnboardingError.MicroDeposit -> tracker.trackMicroDepositDialogCancel()
        else -> {}
      }
    }
    _toggleErrorFlow.emit(InstantPayoutOnboardingError.None)
  }

  fun handleProhibitedAction(contactSupport: Boolean) = viewModelScope.launch {
    // Clears the pending event first, so the dialog is not shown again while the action runs.
    _prohibitedAccountEventFlow.emit(null)
    if (contactSupport.not()) {
      _isLoadingFlow.emit(false)
      tracker.trackProhibitedAccountCancel()
      return@launch
    }
    _isLoadingFlow.emit(true)
    // The event the handler returns is emitted afterwards, so the view can react to it, for
    // example by calling contactSupport.
    val event = prohibitedAccountHandler.handleDialogAction()
    _isLoadingFlow.emit(false)
    _prohibitedAccountEventFlow.emit(event)
    tracker.trackProhibitedAccountContactSupport()
  }

  fun navigateToSettings() {
    // Pops back to the main page before pushing the details controller, so details opens from the
    // main navigation page rather than on top of onboarding.
    navigationBus.send(Bus.Navigation.Event.PopTo("main_nav_page"))
    navigationBus.send(Bus.Navigation.Event.GoTo(I2gMoneyDetailsController()))
  }

  fun contactSupport(activity: Activity, event: ComposeProhibitedAccountEvent) =
      viewModelScope.launch {
        // Clears the event before handing it to the handler, so it is acted on only once.
        _prohibitedAccountEventFlow.emit(null)
        prohibitedAccountHandler.contactSupport(event, activity)
      }

  fun trackScreenPresented() = tracker.trackPresented()

  fun trackScreenView() = tracker.trackScreenView()
}
