/*
 * Connects the money details page to its presenter in both directions. Adapter clicks and toggles,
 * dialog confirmations, Plaid results and phone-verification results are merged into one
 * `commands` stream. Incoming `ViewState` and `ViewEffect` values are turned into adapter updates,
 * dialogs, loading indicators, deep links or navigation events sent on `Navigation`. Error,
 * loading, dialog and adapter-row behaviour is borrowed through interface delegation. The delegate
 * objects built with `controller.activity!!` mean the controller must already have an activity
 * when this class is constructed.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.AdapterViewModel2
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel2
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageGetgoMoneyDetailsBinding
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.model.KnownCanvas
import com.evmemex.deeplink.DeepLink
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.jobs.R
import com.evmemex.mfa.verify.MfaVerifyController
import com.evmemex.mfa.verify.MfaVerifyRequest
import com.evmemex.mfa.verify.MfaVerifySource
import com.evmemex.page.CanvasInterstitial
import com.evmemex.payments.chargeacard.i2gmoney.terms.I2gChargeCardTermsController
import com.evmemex.payments.i2gmoney.MoneyRoutes
import com.evmemex.payments.i2gmoney.PlaidHelper
import com.evmemex.payments.i2gmoney.banklinking.BankLinkingRoutes
import com.evmemex.payments.i2gmoney.banklinking.data.BankLinkingTriggerReason
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ProhibitedAccountSourceEvent
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewState
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyOtpInitiation
import com.evmemex.payments.i2gmoney.microdeposit.MicroDepositController
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.payments.i2gmoney.utils.PaymentProhibitedAccountDialog
import com.evmemex.payments.i2gmoney.utils.SimplePaymentProhibitedAccountDialog
import com.evmemex.rx.Bus.Navigation
import com.evmemex.rx.Bus.Navigation.Event.GoTo
import com.evmemex.rx.RxUi
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleErrorViewModel2
import com.evmemex.uipattern.SimpleLoadingViewModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Implements `View` mostly by delegation, so streams such as `viewHolders`, `unlinkConfirmed`,
 * `plaidSuccessResults` and `contactSupportConfirmed` come from the delegates rather than from
 * this class; each `controller.activity!!` throws at construction if the activity is null.
 */
internal class I2gMoneyDetailsViewModel(
    private val controller: I2gMoneyDetailsController,
    private val binding: PageGetgoMoneyDetailsBinding,
    private val adapter: I2gMoneyDetailsAdapter = I2gMoneyDetailsAdapter(),
    private val pageResultsViewModel: SimpleI2GMoneyDetailsPageResultsViewModel,
) : View,
    ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE,
    LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    AdapterViewModel2<I2gMoneyDetailsItem> by adapter.adapterViewModel,
    I2gMoneyDetailsPageResultsViewModel by pageResultsViewModel,
    I2gMoneyDetailsConfirmationDialogViewModel by SimpleI2gMoneyDetailsConfirmationDialogViewModel(controller.activity!!),
    PaymentProhibitedAccountDialog by SimplePaymentProhibitedAccountDialog(controller.activity!!) {

    /**
     * Passed to `showProhibitedAccountDialog` so that dialog is tracked under the details screen
     * name.
     */
    private val dialogTracker: TrackingPresenter<TrackingObject.Dialog> =
        SimpleTrackingPresenter(ScreenName.GETGO_MONEY_DETAILS, false)

    /**
     * Property initializers and `init` blocks run in declaration order, so the adapter is attached
     * to the list before `commands` below asks the adapter for its event streams.
     */
    init {
        adapter.attach(controller, binding.list)
    }

    /**
     * Events interleave by arrival time. Link-bank clicks and the CCP, banking and instant-payout
     * toggles are not forwarded as direct actions; each is wrapped in
     * `PaymentProhibitedAccountCheck` with its source event, so the presenter decides what
     * follows. For example, switching the banking toggle on emits
     * `PaymentProhibitedAccountCheck(BankingToggle(true))`.
     */
    override val commands: Observable<Command> = Observable.mergeArray(
        viewHolders
            .map { Command.UpdateAdapterData(it) },
        adapter.linkBankAccount()
            .map { Command.PaymentProhibitedAccountCheck(ProhibitedAccountSourceEvent.BankLinking) },
        adapter.unlinkBankAccount()
            .map { Command.UnlinkBankAccountClicked },
        unlinkConfirmed
            .map { Command.UnlinkBankAccountConfirmed },
        plaidSuccessResults
            .map {
                // Forwards the Plaid public token, account id and micro-deposit flag unchanged.
                Command.TriggerPlaidResult(
                    plaidPublicToken = it.publicToken,
                    plaidAccountId = it.accountId,
                    isMicroDepositFlow = it.isMicroDepositFlow,
                )
            },
        plaidExitResults
            .map {
                Command.LinkBankExit(
                    exitReason = it.exitReason,
                )
            },
        mfaBankingResults
            .delay(300L, TimeUnit.MILLISECONDS)
            .switchMap {
                Observable.just(
                    Command.SavePlaidCustomerToken(
                        token = it.customerToken,
                    ),
                    Command.OpenPlaidOnboarding(
                        token = it.plaidLinkToken,
                    ),
                )
            },
        adapter.toggleCcpChanged()
            .map { Command.PaymentProhibitedAccountCheck(ProhibitedAccountSourceEvent.CcpToggle(it)) },
        adapter.toggleBankingChanged()
            .map { Command.PaymentProhibitedAccountCheck(ProhibitedAccountSourceEvent.BankingToggle(it)) },
        adapter.toggleCcpInfoClicked()
            .map { Command.CcpInfoClicked },
        adapter.externalBankFooterLinkClicked()
            .map { Command.ExternalBankFooterLinkClicked },
        adapter.ccpFooterLinkClicked()
            .map { Command.CcpFooterLinkClicked },
        adapter.ccpChargeACardFooterLinkClicked()
            .map { Command.CcpChargeACardFooterLinkClicked },
        adapter.toggleBankingInfoClicked()
            .map { Command.BankingInfoClicked },
        adapter.toggleInstantPayoutChanged()
            .map { Command.PaymentProhibitedAccountCheck(ProhibitedAccountSourceEvent.InstantPayoutToggle(it)) },
        adapter.instantPayoutFooterLinkClicked()
            .map { Command.InstantPayoutFooterLinkClicked },
        adapter.instantPayoutBannerLinkClicked()
            .map { Command.InstantPayoutBannerLinkClicked },
        contactSupportConfirmed
            .map { Command.SupportButtonClicked },
        checkForceCcpState(),
    )

    /**
     * Every state replaces the adapter's item list with `items`.
     */
    override val renderViewState: Consumer<ViewState> = RxUi.ui {
        adapter.updateData(it.items)
    }

    /**
     * Handles one-shot effects; `NavigateToLearnMoreCanvas` requires a non-null canvas because of
     * the `!!`. `RerenderItems` pushes items through the same `adapter.updateData` path as a full
     * state.
     */
    override val renderViewEffect: Consumer<ViewEffect> = RxUi.ui {
        when (it) {
            is ViewEffect.ShowAdapterData -> adapter.adapterViewModel.renderViewHolder(it.data)
            is ViewEffect.ShowError -> errorUi(it.error)
            is ViewEffect.ShowUnlinkConfirmationDialog -> showUnlinkConfirmationDialog(it.unlinkReason, it.isRtpEligible)
            is ViewEffect.NavigateToPlaidOnboarding -> navigateToPlaidOnboarding(it.token)

            is ViewEffect.NavigateToVerifyPhoneNumber -> {
                navigateToVerifyPhoneNumber(it.otpInitiation)
            }

            is ViewEffect.NavigateToLearnMoreCanvas -> navigateToLearnMoreCanvas(it.canvas!!)

            is ViewEffect.OpenDeeplink -> DeepLink(it.link).executeAction()

            is ViewEffect.OfflineSnackbar -> offlineErrorUi(
                StringInfo(R.string.offline_state_snackbar_title) to
                    StringInfo(R.string.offline_state_snackbar_generic_message)
            )

            is ViewEffect.RerenderItems -> adapter.updateData(it.items)

            is ViewEffect.ShowLoading -> showLoading()

            is ViewEffect.HideLoading -> hideLoading()

            is ViewEffect.NavigateToAdaChat -> ZendeskHelper.openAdaChat(
                controller,
                it.metaFields,
                "ADA_BOT_ID_PLACEHOLDER"
            )

            is ViewEffect.NavigateToZendesk -> ZendeskHelper.openWebChat(controller.activity!!)

            is ViewEffect.NavigateToLimits -> {
                navigateToMoneyLimits()
            }

            is ViewEffect.ShowProhibitedAccountDialog -> {
                showProhibitedAccountDialog(dialogTracker)
            }

            is ViewEffect.NavigateToBankLinkingCanvas -> {
                navigateToBankLinkingCanvas(it.reason)
            }

            is ViewEffect.NavigateToVerifyMicroDeposit -> {
                navigateToVerifyMicroDeposit()
            }

            is ViewEffect.NavigateToChargeACardTerms -> {
                navigateToI2gCcpChargeACardTerms()
            }
        }
    }

    /**
     * Opens the interstitial canvas page for the given known canvas.
     */
    private fun navigateToLearnMoreCanvas(canvas: KnownCanvas) {
        Navigation.send(
            GoTo(
                CanvasInterstitial.Controller.create(
                    canvas = canvas
                )
            )
        )
    }

    /**
     * Hands the link token to `PlaidHelper`, using this page's controller as the host.
     */
    private fun navigateToPlaidOnboarding(token: String) {
        PlaidHelper.startPlaid(
            controller,
            token,
        )
    }

    /**
     * Starts phone verification with the OTP's number and verification token. The customer token
     * is scoped to `BANK_LINKING`, and the source is `LINK_BANK_ACCOUNT`, so verification is tied
     * to bank linking. The number 10236 is passed to `GoTo` alongside the controller.
     */
    private fun navigateToVerifyPhoneNumber(otpInitiation: I2gMoneyOtpInitiation) {
        Navigation.send(
            GoTo(
                MfaVerifyController.create(
                    MfaVerifyRequest.I2GMoneyMobileNumber(
                        mobileNumber = otpInitiation.phoneNumber,
                        verificationToken = otpInitiation.verificationToken,
                        customerTokenScope = I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope.BANK_LINKING,
                        source = MfaVerifySource.LINK_BANK_ACCOUNT
                    )
                ),
                10236,
            )
        )
    }

    /**
     * Pushes the money limits page from `MoneyRoutes`.
     */
    private fun navigateToMoneyLimits() {
        Navigation.send(GoTo(MoneyRoutes.controller))
    }

    /**
     * `BankLinkingRoutes` picks the controller from the trigger reason. The page is pushed with a
     * vertical change handler instead of the default transition.
     */
    private fun navigateToBankLinkingCanvas(reason: BankLinkingTriggerReason) {
        Navigation.send(
            GoTo(
                controller = BankLinkingRoutes.getController(reason),
                changeHandler = I2GVerticalChangeHandler(),
            )
        )
    }

    /**
     * Pushes a new micro-deposit verification page with no arguments.
     */
    private fun navigateToVerifyMicroDeposit() {
        Navigation.send(
            GoTo(
                MicroDepositController.create()
            )
        )
    }

    /**
     * Pushes the charge-a-card terms page with a freshly constructed controller.
     */
    private fun navigateToI2gCcpChargeACardTerms() {
        Navigation.send(GoTo(I2gChargeCardTermsController()))
    }

    /**
     * Emits exactly one `TriggerCcpToggle` with the forced value when the controller has one;
     * otherwise it completes at once without items. Note that the `!!` re-reads the property after
     * the null check.
     */
    private fun checkForceCcpState(): Observable<Command> {
        return if (controller.forceCcpState != null) {
            Observable.just(Command.TriggerCcpToggle(value = controller.forceCcpState!!))
        } else {
            Observable.empty()
        }
    }
}
