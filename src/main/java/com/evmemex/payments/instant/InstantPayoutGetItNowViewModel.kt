/*
 * Drives an instant payout screen that shows the available amount, the fee and the net amount, and
 * lets the user request the payout. viewStateFlow loads the details once from the repository, then
 * re-emits them alongside getItInstantlyStateFlow, which holds the button and dialog state.
 * getInstantly asks the checks presenter for an event, submits the payout on Continue, and
 * otherwise resets the state before passing the event into instantPayoutEvents. The presenter,
 * bound in init, reads that subject and calls back here to show the RTP-ineligible or
 * prohibited-account dialogs, whose answers come back through handleRtpEligibilityAction and
 * handleProhibitedAction.
 */
package com.evmemex.payments.instant

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.StringInfo
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.coroutines.await
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.payments.i2gmoney.ComposeProhibitedAccountEvent
import com.evmemex.payments.i2gmoney.ComposeProhibitedAccountHandler
import com.evmemex.payments.i2gmoney.banklinking.data.BankLinkingTriggerReason
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyContextResponse
import com.evmemex.tracking.ScreenName
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.Currency
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import com.evmemex.datastore.R as DatastoreR
import com.evmemex.jobs.R as JobsR

/**
 * The presenter's default is built with the instantPayoutEventBus parameter, so the view model and
 * the presenter share one bus unless the presenter is passed in separately.
 */
class InstantPayoutGetItNowViewModel(
    private val repository: InstantPayoutRepository = InstantPayoutRepository(),
    private val composeEvent: ComposeEvent = ComposeEvent,
    private val instantPayoutEventBus: InstantPayoutEventBus = InstantPayoutEventBus(),
    internal val prohibitedAccountHandler: ComposeProhibitedAccountHandler = ComposeProhibitedAccountHandler(),
    private val instantPayoutChecksPresenter: InstantPayoutChecksPresenter = InstantPayoutChecksPresenter(instantPayoutEventBus = instantPayoutEventBus),
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val subs: CompositeDisposable = CompositeDisposable(),
    private val instantPayoutEvents: PublishSubject<InstantPayoutEvent> = PublishSubject.create(),
    internal val rtpEligibility: PublishSubject<Boolean> = PublishSubject.create(),
    internal val tracker: InstantPayoutGetItNowTracker = InstantPayoutGetItNowTracker(ScreenName.MANUAL_INSTANT_PAYOUT),
) : ViewModel() {

    /**
     * Loading is only the initial value; NoConnection and Error are final, because the loading
     * flow returns after emitting them.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object NoConnection : ViewState()
        object Error : ViewState()

        data class Content(
            val details: Details,
            val getItInstantlyState: GetItInstantlyState,
        ) : ViewState() {
            /**
             * The String fields are money text formatted in US dollars, while amountToSubmit is
             * the raw available amount, not the amount minus fees.
             */
            data class Details(
                val bankAccountLast4: String?,
                val totalAmount: String,
                val feeAmount: String,
                val amountMinusFees: String,
                val amountToSubmit: Long,
                val minimumFeeAmount: String = InstantPayoutContract.MINIMUM_FEE,
            )

            sealed class GetItInstantlyState {
                object Idle : GetItInstantlyState()
                object Loading : GetItInstantlyState()
                object RtpIneligible : GetItInstantlyState()
                data class Prohibited(val event: ComposeProhibitedAccountEvent) : GetItInstantlyState()
            }
        }
    }

    /**
     * This starts at Idle, so Content appears as soon as the details load. A StateFlow skips a
     * value equal to its current one, so emitting Idle while already Idle produces no new Content.
     */
    private val getItInstantlyStateFlow = MutableStateFlow<ViewState.Content.GetItInstantlyState>(ViewState.Content.GetItInstantlyState.Idle)

    // Loads the payout details once, then re-emits the content for every button state change
    val viewStateFlow: StateFlow<ViewState> = toStateFlow(flow<ViewState> {
        // Connectivity is checked once, when the flow is first collected; nothing here retries.
        if (!repository.isConnected()) {
            emit(ViewState.NoConnection)
            return@flow
        }
        // Any exception from the sync or from mapToDetails, including a missing payout or a
        // non-positive net amount, ends in Error.
        val details = try {
            repository.syncI2gMoneyContext().mapToDetails()
        } catch (e: Exception) {
            emit(ViewState.Error)
            Timber.e("Failed to syncI2gMoneyContext: $e")
            null
        } ?: return@flow
        // This collect never completes, so the flow stays active and emits a new Content for every
        // state change.
        getItInstantlyStateFlow.collect {
            emit(ViewState.Content(details = details, getItInstantlyState = it))
        }
    }, ViewState.Loading)

    init {
        viewModelScope.launch {
            // throttleFirst drops any event that arrives within 500 ms of the last one passed on,
            // so rapid repeated taps are handled once.
            instantPayoutChecksPresenter.bindEvents(
                instantPayoutEvents = instantPayoutEvents.throttleFirst(500, TimeUnit.MILLISECONDS),
                subs = subs,
                showRtpIneligibleDialog = {
                    viewModelScope.launch {
                        // The callback returns rtpEligibility, the subject that
                        // handleRtpEligibilityAction later fills with the user's unlink choice.
                        getItInstantlyStateFlow.emit(ViewState.Content.GetItInstantlyState.RtpIneligible)
                        tracker.trackRtpIneligibleBankPresented()
                    }
                    rtpEligibility
                },
                showProhibitedAccountDialog = {
                    viewModelScope.launch {
                        getItInstantlyStateFlow.emit(ViewState.Content.GetItInstantlyState.Prohibited(ComposeProhibitedAccountEvent.ShowDialog))
                        tracker.trackProhibitedAccountPresented()
                    }
                },
                onContinue = {},
                bankLinkingTriggerReason = BankLinkingTriggerReason.MANUAL_INSTANT_PAYOUT,
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the subscriptions that bindEvents added to subs.
        subs.clear()
    }

    fun getInstantly() = viewModelScope.launch {
        // The hard cast requires the screen to be showing Content when the button is tapped.
        val details = (viewStateFlow.value as ViewState.Content).details
        tracker.trackGetButtonClicked(details.amountToSubmit)
        if (!repository.isConnected()) {
            // When offline the state is not changed, so the button stays in its current state.
            composeEvent.showSnackbar(Exception(), StringInfo(JobsR.string.offline_state_snackbar_generic_message))
        } else {
            getItInstantlyStateFlow.emit(ViewState.Content.GetItInstantlyState.Loading)
            val event = instantPayoutChecksPresenter.mapClickToEvent().await(ioDispatcher)
            // Continue keeps Loading until submitInstantPayout resets it; the four listed events
            // go back to Idle, and any other event leaves the state unchanged.
            when (event) {
                InstantPayoutEvent.Continue -> submitInstantPayout()
                InstantPayoutEvent.Error -> {
                    getItInstantlyStateFlow.emit(ViewState.Content.GetItInstantlyState.Idle)
                    composeEvent.showSnackbar(Exception(), StringInfo(DatastoreR.string.generic_error))
                }
                InstantPayoutEvent.LinkBankAccount,
                InstantPayoutEvent.ShowProhibited,
                InstantPayoutEvent.UnlinkRtpIneligibleAccount,
                InstantPayoutEvent.VerifyBankAccount -> {
                    getItInstantlyStateFlow.emit(ViewState.Content.GetItInstantlyState.Idle)
                }
                else -> {}
            }
            // The event is also passed to the presenter's pipeline, which is subject to the 500 ms
            // throttle.
            instantPayoutEvents.onNext(event)
        }
    }

    /**
     * Submits the gross amount but shows the net amount on success. For example, with 1000
     * available and a fee of 50, 1000 is submitted and the success screen gets the text for 950.
     */
    private suspend fun submitInstantPayout() {
        try {
            val details = (viewStateFlow.value as ViewState.Content).details
            repository.submitInstantPayout(details.amountToSubmit)
            getItInstantlyStateFlow.emit(ViewState.Content.GetItInstantlyState.Idle)
            instantPayoutEventBus.goToSuccess(amount = details.amountMinusFees)
        } catch (e: Exception) {
            // Any failure returns the button to Idle and shows the generic error with the caught
            // exception.
            getItInstantlyStateFlow.emit(ViewState.Content.GetItInstantlyState.Idle)
            composeEvent.showSnackbar(e, StringInfo(DatastoreR.string.generic_error))
        }
    }

    fun cancelScreen() {
        // The safe cast lets cancel work in any state; the tracked amount is null before the
        // details load.
        val amount = (viewStateFlow.value as? ViewState.Content)?.details?.amountToSubmit
        tracker.trackCancelButtonClicked(amount)
        instantPayoutEventBus.goBack()
    }

    fun handleRtpEligibilityAction(unlink: Boolean) = viewModelScope.launch {
        // Idle closes the dialog before the choice is pushed to whoever is subscribed to
        // rtpEligibility.
        getItInstantlyStateFlow.emit(
            ViewState.Content.GetItInstantlyState.Idle,
        )
        rtpEligibility.onNext(unlink)
        if (unlink) tracker.trackRtpIneligibleBankUnlink() else tracker.trackRtpIneligibleBankCancel()
    }

    fun handleProhibitedAction(contactSupport: Boolean) = viewModelScope.launch {
        if (contactSupport) {
            // Loading shows while the handler resolves, then Prohibited is emitted with whatever
            // event the handler returned.
            getItInstantlyStateFlow.emit(ViewState.Content.GetItInstantlyState.Loading)
            val event = prohibitedAccountHandler.handleDialogAction(ioDispatcher)
            getItInstantlyStateFlow.emit(
                ViewState.Content.GetItInstantlyState.Prohibited(event = event),
            )
            tracker.trackProhibitedAccountContactSupport()
        } else {
            getItInstantlyStateFlow.emit(
                ViewState.Content.GetItInstantlyState.Idle,
            )
            tracker.trackProhibitedAccountCancel()
        }
    }

    fun contactSupport(activity: Activity, event: ComposeProhibitedAccountEvent) = viewModelScope.launch {
        // The dialog is closed by going back to Idle before the handler opens support.
        getItInstantlyStateFlow.emit(ViewState.Content.GetItInstantlyState.Idle)
        prohibitedAccountHandler.contactSupport(
            event,
            activity,
        )
    }

    fun trackScreenPresented() {
        // Only the two final failure states map to an error label; Loading and Content both give
        // null.
        val error = when (viewStateFlow.value) {
            ViewState.Error -> "api_call"
            ViewState.NoConnection -> "is_offline"
            else -> null
        }
        val amount = (viewStateFlow.value as? ViewState.Content)?.details?.amountToSubmit
        tracker.trackPresented(error, amount)
    }

    fun trackScreenView() {
        tracker.trackScreenView()
    }

    private fun I2gMoneyContextResponse.mapToDetails(): ViewState.Content.Details {
        // These exceptions are caught by the loading flow and turned into Error.
        val instantPayout = instantPayout ?: throw Exception("instant_transfer details not found")
        val amountMinusFees = instantPayout.availableAmount - instantPayout.payoutFee
        // If the fee equals or exceeds the available amount, for example 500 available with a 500
        // fee, the net is 0 and the screen shows Error.
        if (amountMinusFees <= 0) throw Exception("available amount less than fees")

        return ViewState.Content.Details(
            bankAccountLast4 = externalBankAccount?.lastFourAccountNumber?.takeIf { it.isNotEmpty() },
            totalAmount = instantPayout.availableAmount.displayTextAsMoney(DEFAULT_CURRENCY),
            feeAmount = instantPayout.payoutFee.displayTextAsMoney(DEFAULT_CURRENCY),
            amountMinusFees = amountMinusFees.displayTextAsMoney(DEFAULT_CURRENCY),
            amountToSubmit = instantPayout.availableAmount,
        )
    }

    companion object {
        /**
         * Every amount on this screen is formatted as US dollars, whatever the device locale.
         */
        private val DEFAULT_CURRENCY: Currency = Currency.getInstance(Locale.US)
    }
}
