/*
 * Binds the card payments page to its controller's command, state and effect streams. User actions
 * from the Compose screen go into an I2gCcpRxInterop, which turns them into commands that are
 * merged into one stream. Each incoming view state toggles the loading indicator and resets the
 * Compose content. Each view effect becomes one navigation event, dialog, snackbar or animation.
 * Error, loading, page-result and prohibited-account dialog behaviour come from delegates fixed
 * when the object is built.
 */
package com.evmemex.payments.i2gmoney.ccp

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel2
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageI2gMoneyCcpBinding
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.deeplink.DeepLink
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.jobs.R
import com.evmemex.mfa.editmobile.MfaEditMobileController
import com.evmemex.mfa.verify.MfaVerifySource
import com.evmemex.payments.i2gmoney.MoneyRoutes
import com.evmemex.payments.i2gmoney.banklinking.BankLinkingRoutes
import com.evmemex.payments.i2gmoney.banklinking.data.BankLinkingTriggerReason
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpCelebrationAnimator
import com.evmemex.payments.i2gmoney.ccp.onboarding.I2gCcpOnboardingController
import com.evmemex.payments.i2gmoney.ccp.screens.I2gCcpScreen
import com.evmemex.payments.i2gmoney.data.ProhibitedAccountSourceEvent
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsController
import com.evmemex.payments.i2gmoney.microdeposit.MicroDepositController
import com.evmemex.payments.i2gmoney.utils.PaymentProhibitedAccountDialog
import com.evmemex.payments.i2gmoney.utils.SimplePaymentProhibitedAccountDialog
import com.evmemex.payments.transactioninfo.TransactionInfoController
import com.evmemex.payments.transactioninfo.data.TransactionPartialInfo
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleErrorViewModel2
import com.evmemex.uipattern.SimpleLoadingViewModel
import io.reactivex.Observable

/**
 * Both the loading and the prohibited-account dialog delegates read controller.activity!! during
 * construction, so the controller must already have an activity, or construction throws.
 */
internal class I2gMoneyCardPaymentsViewModel(
    private val controller: I2gCcpController,
    private val binding: PageI2gMoneyCcpBinding,
    private val pageResultViewModel: I2gCcpPageResultsViewModel
) : ViewModel.Fork<I2gCcpContract.Command, I2gCcpContract.ViewState, I2gCcpContract.ViewEffect>,
    ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE,
    LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    I2gCcpPageResultsViewModel by pageResultViewModel,
    PaymentProhibitedAccountDialog by SimplePaymentProhibitedAccountDialog(controller.activity!!) {
    /**
     * Tracks the prohibited-account dialog under the GETGO_MONEY_SETTINGS screen name and is
     * passed on each time that dialog is shown.
     */
    private val dialogTracker: TrackingPresenter<TrackingObject.Dialog> =
        SimpleTrackingPresenter(ScreenName.GETGO_MONEY_SETTINGS)

    /**
     * Shared bridge between the Compose callbacks, which push clicks into it, and the commands
     * stream, which reads its observables; both sides must use this one instance.
     */
    private val ccpRxInterop = I2gCcpRxInterop()

    /**
     * Spreads an array of twelve sources into mergeArray, so commands from all sources interleave
     * in arrival order. No source is filtered or deduplicated.
     */
    override val commands =
        Observable.mergeArray(*ccpRxInterop.run {
            arrayOf(
                bannerLinkBankClicked().map {
                    // The link-bank and verify-bank banner clicks both become a prohibited-account
                    // check and differ only in the source event they carry.
                    I2gCcpContract.Command.ProhibitedAccountCheck(ProhibitedAccountSourceEvent.LINK_BANK_FROM_BANNER)
                },
                bannerVerifyBankClicked().map {
                    I2gCcpContract.Command.ProhibitedAccountCheck(ProhibitedAccountSourceEvent.VERIFY_BANK_FROM_BANNER)
                },
                bannerContactSupportClicked().map {
                    // Banner support clicks and contactSupportConfirmed (further down) both map to
                    // SupportButtonClicked, so the two paths cannot be told apart downstream.
                    I2gCcpContract.Command.SupportButtonClicked
                },
                paymentTransactionClicked().map { transactionId ->
                    I2gCcpContract.Command.HandleTransactionClick(transactionId)
                },
                limitsClicked().map {
                    // The limits, payout-info, transaction-fee and migration-info links carry no
                    // payload, so each maps to a singleton command object.
                    I2gCcpContract.Command.HandleLimitsClick
                },
                openKycClicked().map { status ->
                    I2gCcpContract.Command.ProhibitedAccountCheck(
                        ProhibitedAccountSourceEvent.ONBOARDING_CANVAS,
                        status
                    )
                },
                payoutInfoLinkClicked().map {
                    I2gCcpContract.Command.HandlePayoutInfoClick
                },
                transactionFeeInfoLinkClicked().map {
                    I2gCcpContract.Command.HandleTransactionFeesInfoClick
                },
                stripeMigrationInfoLinkClicked().map {
                    I2gCcpContract.Command.HandleStripeMigrationInfoClick
                },
                loadNextTransactions().map {
                    // Each paging request from the screen becomes one NextFetch command.
                    I2gCcpContract.Command.CardPaymentsTransaction.NextFetch
                },
                addPhoneNumberResults.map {
                    // addPhoneNumberResults and contactSupportConfirmed are not screen clicks.
                    // They are referenced inside ccpRxInterop.run, so they resolve to whichever
                    // receiver in scope declares them.
                    I2gCcpContract.Command.SavePhoneNumberToProceedKycApplication
                },
                contactSupportConfirmed.map {
                    I2gCcpContract.Command.SupportButtonClicked
                }
            )
        })

    override val renderViewState: Consumer<I2gCcpContract.ViewState>
    override val renderViewEffect: Consumer<I2gCcpContract.ViewEffect>

    init {
        // RxUi.ui wraps the lambda that consumes each state. This consumer and renderViewEffect
        // are assigned in init because their lambdas use ccpRxInterop, binding and the delegates.
        renderViewState = RxUi.ui { viewState ->
            if (viewState.isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
            // setContent is called again for every state, so the whole screen is rebuilt from the
            // latest viewState. No UI state is kept between emissions except what the composables
            // hold themselves.
            binding.composeView.setContent {
                RebarTheme {
                    // Every callback only pushes into ccpRxInterop; what a click actually does is
                    // decided by whoever handles the resulting command.
                    I2gCcpScreen(
                        modifier = Modifier.fillMaxSize(),
                        viewState = viewState,
                        onBannerClicked = { ccpRxInterop.acceptBannerLinkBankClicks(it) },
                        onLimitsClicked = { ccpRxInterop.acceptLimitsClicks() },
                        onPayoutInfoClicked = { ccpRxInterop.acceptPayoutInfoLinkClicks() },
                        onTransactionFeesInfoClicked = { ccpRxInterop.acceptTransactionInfoLinkClicks() },
                        onOpenKycClicked = { ccpRxInterop.acceptOpenKycClicks(it) },
                        onTransactionClicked = { ccpRxInterop.acceptTransactionClicks(it) },
                        onStripeMigrationInfoClicked = { ccpRxInterop.acceptStripeMigrationInfoLinkClicks() },
                        onLoadNextTransactions = { ccpRxInterop.acceptLoadNextTransactions() }
                    )
                }
            }
        }

        // Sends each effect to one private helper or delegate method. Effect types without a
        // branch here are ignored.
        renderViewEffect = RxUi.ui { viewEffect ->
            when (viewEffect) {
                is I2gCcpContract.ViewEffect.OpenKycApplication -> openKycApplication(
                    viewEffect.previousScreenName
                )
                is I2gCcpContract.ViewEffect.OpenAddPhoneNumber -> openAddPhoneNumber()
                is I2gCcpContract.ViewEffect.OpenTransactionInfo -> openTransactionInfo(
                    viewEffect.transactionId,
                    viewEffect.partialInfo
                )
                is I2gCcpContract.ViewEffect.PlayCelebration -> I2gCcpCelebrationAnimator(
                    binding.animationView
                ).play()
                is I2gCcpContract.ViewEffect.ErrorSnackbar -> errorUi(viewEffect.error)
                is I2gCcpContract.ViewEffect.ErrorOffline -> offlineErrorUi()
                is I2gCcpContract.ViewEffect.OpenDeepLink -> DeepLink(viewEffect.link).executeAction()
                is I2gCcpContract.ViewEffect.ShowProhibitedAccountDialog -> showProhibitedAccountDialog(
                    dialogTracker
                )
                is I2gCcpContract.ViewEffect.NavigateToAdaChat -> {
                    // metaFields is passed through unchanged as the chat's meta tags.
                    navigateToAdaChat(viewEffect.metaFields)
                }
                is I2gCcpContract.ViewEffect.NavigateToZendesk -> {
                    navigateToZendeskChat()
                }
                is I2gCcpContract.ViewEffect.NavigateToLimits -> {
                    navigateToLimits()
                }
                is I2gCcpContract.ViewEffect.NavigateToBankLinking -> {
                    navigateToBankLinking(viewEffect.isFirstTimePopUp)
                }
                is I2gCcpContract.ViewEffect.NavigateToVerifyMicroDeposit -> {
                    navigateToVerifyMicroDeposit()
                }
                is I2gCcpContract.ViewEffect.NavigateToDetails -> {
                    // The details screen gets forceCcpState from the controller, not from the
                    // effect, so it reflects the controller's value when the effect arrives.
                    navigateToDetails(controller.forceCcpState)
                }
            }

        }
    }

    private fun navigateToZendeskChat() {
        // Reads controller.activity!! at call time, so it throws if the controller has lost its
        // activity by then.
        ZendeskHelper.openWebChat(controller.activity!!)
    }

    /**
     * No-argument overload that calls the delegated offlineErrorUi with a fixed title and message
     * pair from string resources.
     */
    private fun offlineErrorUi() = offlineErrorUi(
        StringInfo(R.string.offline_state_snackbar_title) to
                StringInfo(R.string.offline_state_snackbar_generic_message)
    )

    private fun openAddPhoneNumber() {
        // Starts the mobile number editor with source CCP_KYC and a request code, so the opening
        // screen can recognise the result when it returns.
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                controller = MfaEditMobileController.create(
                    2,
                    MfaVerifySource.CCP_KYC
                ),
                requestCode = 10237,
            )
        )
    }

    /**
     * screenName is forwarded to the onboarding controller as the screen the user came from.
     */
    private fun openKycApplication(screenName: ScreenName) {
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(I2gCcpOnboardingController.create(screenName))
        )
    }

    private fun openTransactionInfo(
        transactionId: String,
        partialInfo: TransactionPartialInfo?
    ) {
        // Pushed with I2GVerticalChangeHandler; the limits, micro-deposit and onboarding screens
        // use the default change handler of GoTo instead.
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                TransactionInfoController.create(transactionId, partialInfo),
                I2GVerticalChangeHandler()
            )
        )
    }

    private fun navigateToAdaChat(metaFields: Map<String, String>) {
        // Passes the controller itself, not its activity, along with a fixed greetingId string.
        ZendeskHelper.openAdaChat(
            controller = controller,
            metaTags = metaFields,
            greetingId = "ADA_ACCOUNT_ID_PLACEHOLDER"
        )
    }

    private fun navigateToLimits() {
        // Uses the shared MoneyRoutes.controller route rather than creating a new controller here.
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                MoneyRoutes.controller
            )
        )
    }

    private fun navigateToBankLinking(isFirstTimePopUp: Boolean) {
        // The flag selects the trigger reason: true gives FIRST_TIME_POP_UP, and false, including
        // every banner-driven case, gives CCP_SETTINGS_BANNER.
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                BankLinkingRoutes.getController(
                    if (isFirstTimePopUp) BankLinkingTriggerReason.FIRST_TIME_POP_UP
                    else BankLinkingTriggerReason.CCP_SETTINGS_BANNER
                ),
                I2GVerticalChangeHandler()
            )
        )
    }

    private fun navigateToVerifyMicroDeposit() {
        // Opens micro-deposit verification with no arguments, so that screen has to load its own
        // state.
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                MicroDepositController.create()
            )
        )
    }

    private fun navigateToDetails(forceCcpState: Boolean?) {
        // A null forceCcpState is passed through as is, and create decides what null means.
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                controller = I2gMoneyDetailsController.create(forceCcpState),
                changeHandler = I2GVerticalChangeHandler()
            )
        )
    }
}
