/*
 * Binds the micro-deposit verification page to its controller's contract. User input flows out as
 * one merged Command stream: button clicks, Plaid and MFA results, and page exits. The
 * controller's ViewState drives only the loading indicator. ViewEffects drive errors, navigation
 * to phone verification or Plaid, exit, and a confirmation dialog. Error, loading, page-result and
 * exit-confirmation behaviour comes from the delegates passed in or built in the header.
 */
package com.evmemex.payments.i2gmoney.microdeposit

import com.evmemex.ConfirmExitViewModel2
import com.evmemex.ErrorViewModel2
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageVerifyMicroDepositBinding
import com.evmemex.controller.ControllerEvent
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.mfa.verify.MfaVerifyController
import com.evmemex.mfa.verify.MfaVerifyRequest
import com.evmemex.mfa.verify.MfaVerifySource
import com.evmemex.payments.i2gmoney.PlaidHelper
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsPageResultsViewModel
import com.evmemex.payments.i2gmoney.details.SimpleI2GMoneyDetailsPageResultsViewModel
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.filterFirst
import com.evmemex.uipattern.SimpleErrorViewModel2
import com.evmemex.uipattern.SimpleLoadingViewModel
import io.reactivex.Observable

/**
 * The class is built with controller.activity!!, so it throws if the controller has no activity at
 * construction time. It must be created while the controller is attached.
 */
class MicroDepositViewModel(
    private val controller: MicroDepositController,
    private val binding : PageVerifyMicroDepositBinding,
    private val pageResultsViewModel: SimpleI2GMoneyDetailsPageResultsViewModel,
    private val confirmExitViewModel: ConfirmExitViewModel2
) : View, ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE, LoadingViewModel by SimpleLoadingViewModel(controller.activity!!), I2gMoneyDetailsPageResultsViewModel by pageResultsViewModel, ConfirmExitViewModel2 by confirmExitViewModel{
    /**
     * For each MFA banking result, Observable.just emits SavePlaidCustomerToken before
     * OpenPlaidOnboarding, so the token command always comes first.
     */
    override val commands: Observable<MicroDepositContract.Command> = Observable.mergeArray(
        binding.verifyScreen.primaryButtonClicks().map { MicroDepositContract.Command.VerifyMicroDeposit },
        binding.verifyScreen.secondaryButtonClicks().map { MicroDepositContract.Command.LinkBankAccount },
        plaidSuccessResults.map { MicroDepositContract.Command.TriggerPlaidResult(it.publicToken, it.accountId, it.isMicroDepositFlow) },
        pageExitEvents.map { MicroDepositContract.Command.TriggerBack },
        mfaBankingResults.switchMap { Observable.just(MicroDepositContract.Command.SavePlaidCustomerToken(it.customerToken), MicroDepositContract.Command.OpenPlaidOnboarding(it.plaidLinkToken)) },
    )

    /**
     * Each emitted state only shows or hides loading. No other state field is rendered here.
     */
    override val renderViewState = RxUi.ui<MicroDepositContract.ViewState> {
        if (it.isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * Each effect is handled once on the UI. The when branch covers every ViewEffect subtype
     * shown.
     */
    override val renderViewEffect = RxUi.ui<MicroDepositContract.ViewEffect> {
        when (it) {
            is MicroDepositContract.ViewEffect.ShowError -> errorUi(it.error)
            is MicroDepositContract.ViewEffect.ShowOffline -> {
                // the offline texts are built but not displayed
                StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_title) to
                        StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_generic_message)
            }
            is MicroDepositContract.ViewEffect.NavigateToVerifyPhoneNumber -> {
                // Only the BANK_LINKING scope maps to LINK_BANK_ACCOUNT. Any other scope,
                // including ones added later, falls through to VERIFY_MICRO_DEPOSIT.
                val mfaSource = when (it.customerTokenScope) {
                    I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope.BANK_LINKING -> MfaVerifySource.LINK_BANK_ACCOUNT
                    else -> MfaVerifySource.VERIFY_MICRO_DEPOSIT
                }
                // This local val shadows the class's controller property. Within this branch, the
                // name refers to the new MfaVerifyController.
                val controller = MfaVerifyController.create(
                    MfaVerifyRequest.I2GMoneyMobileNumber(
                        it.phoneNumber,
                        it.verificationToken,
                        it.customerTokenScope,
                        mfaSource
                    )
                )
                // 10236: request code for the phone verification screen
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(controller, 10236))
            }
            is MicroDepositContract.ViewEffect.NavigateBack -> continueExiting()
            is MicroDepositContract.ViewEffect.NavigateToPlaid -> navigateToPlaidOnboarding(it.token)
            is MicroDepositContract.ViewEffect.ShowInstantPayoutRtpIneligibleDialog -> showInstantPayoutRtpIneligibleDialog()
        }
    }


    /**
     * Plaid is launched from this page's controller with the link token from the NavigateToPlaid
     * effect.
     */
    private fun navigateToPlaidOnboarding(token: String) {
        PlaidHelper.startPlaid(controller, token)
    }

    /**
     * The dialog stream is subscribed without keeping the Disposable. takeUntil on the first
     * DESTROY_VIEW event is what ends it, so no exit callback runs after the view is gone.
     */
    private fun showInstantPayoutRtpIneligibleDialog() =
        controller.activity!!.showConfirmationDialog(
            title = StringInfo(com.evmemex.invoice2goplus.R.string.instant_payout_setting_linked_account_rtp_ineligible_title),
            message = StringInfo(com.evmemex.invoice2goplus.R.string.instant_payout_setting_linked_account_rtp_ineligible_message),
            positiveButton = StringInfo(com.evmemex.invoice2goplus.R.string.ok),
        )
        .takeUntil(controller.lifecycle().filterFirst {
            // filterFirst stops after the first matching event, so takeUntil fires on the first
            // view destruction only.
            it == ControllerEvent.DESTROY_VIEW
        })
        .subscribe {
            // Any emission from the dialog continues the pending exit, the same way the
            // NavigateBack effect does.
            continueExiting()
        }
}
