/*
 * Connects the banking page to its contract. Clicks from the list adapter and results coming back
 * from other pages are merged into one stream of commands. Rendered state and effects then drive
 * the loading indicator, the list rows, snackbars, dialogs and navigation. Error, loading,
 * page-result and prohibited-account behaviour are delegated to helper objects fixed at
 * construction, so this class only translates between events and contract types. Kotlin runs field
 * initializers and the init block in the order written, so the adapter is attached before the
 * command stream asks it for click streams.
 */
package com.evmemex.payments.i2gmoney.banking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel2
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageI2gMoneyBankingBinding
import com.evmemex.deeplink.DeepLink
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.mfa.editmobile.MfaEditMobileController
import com.evmemex.mfa.verify.MfaVerifyController
import com.evmemex.mfa.verify.MfaVerifyRequest
import com.evmemex.mfa.verify.MfaVerifySource
import com.evmemex.payments.i2gmoney.PlaidHelper
import com.evmemex.payments.i2gmoney.banking.debitcard.DebitCardController
import com.evmemex.payments.i2gmoney.banking.onboarding.BankingOnboardingKyc
import com.evmemex.payments.i2gmoney.microdeposit.MicroDepositController
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.payments.i2gmoney.utils.PaymentProhibitedAccountDialog
import com.evmemex.payments.i2gmoney.utils.SimplePaymentProhibitedAccountDialog
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingObject
import com.evmemex.uipattern.SimpleErrorViewModel2
import com.evmemex.uipattern.SimpleLoadingViewModel
import io.reactivex.Observable

/**
 * Draws the banking list and turns its clicks and page results into commands. Built while the
 * controller is attached: the activity is read with !! here.
 */
class I2gMoneyBankingViewModel(
    private val controller: I2gMoneyBankingController,
    private val binding: PageI2gMoneyBankingBinding,
    pageResultsViewModel: I2gMoneyBankingPageResultsViewModel,
    private val adapter: I2gMoneyBankingAdapter = I2gMoneyBankingAdapter(controller.animationHandler)
) : View,
    ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE,
    LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    I2gMoneyBankingPageResultsViewModel by pageResultsViewModel,
    PaymentProhibitedAccountDialog by SimplePaymentProhibitedAccountDialog(controller.activity!!) {

    /**
     * Tracks under the money settings screen name and is passed to the prohibited-account dialog
     * each time it is shown.
     */
    private val dialogTracker = SimpleTrackingPresenter<TrackingObject.Dialog>(ScreenName.GETGO_MONEY_SETTINGS)

    init {
        // This must stay before the commands field, which reads the adapter's click streams while
        // the object is being built.
        adapter.attach(controller, binding.list)
        // Each row is drawn from its item as the list binds it.
        controller.bindUntilDestroy(adapter.getAdapterViewModel().viewHolders).subscribe { adapter.getAdapterViewModel().renderViewHolder(it) }
    }

    /**
     * Each source maps to one Command. Payload is kept for the debit-card support click, Plaid
     * success and exit, and phone verification; every other source only signals. mergeArray
     * forwards events in arrival order, and an error from any source ends the whole stream.
     */
    override val commands: Observable<I2gMoneyBankingContract.Command> =
        Observable.mergeArray(
            adapter.bannerVerifyBankClicked().map { I2gMoneyBankingContract.Command.VerifyBankClicked },
            adapter.bannerContactSupportClicked().map { I2gMoneyBankingContract.Command.SupportButtonClicked },
            adapter.educationalCardSupportDebitCardClicked()
                .map { I2gMoneyBankingContract.Command.DebitCardSupportClicked(it) },
            adapter.educationalCardDismissClicked()
                .map { I2gMoneyBankingContract.Command.DebitCardEducationalPanelDismissClicked },
            adapter.debitCardClicked().map { I2gMoneyBankingContract.Command.DebitCardClicked },
            adapter.onboardingScreenTitleClicked().map { I2gMoneyBankingContract.Command.ApplyNowClicked },
            plaidSuccessResults.map {
                // Any other data in the Plaid success result is dropped here.
                I2gMoneyBankingContract.Command.TriggerPlaidResult(it.publicToken, it.accountId, it.isMicroDepositFlow)
            },
            plaidExitResults.map { I2gMoneyBankingContract.Command.LinkBankExit(it.exitReason) },
            verifyPhoneNumberResults.map { I2gMoneyBankingContract.Command.VerifyPhoneNumberSuccess(it) },
            addPhoneNumberResults.map { I2gMoneyBankingContract.Command.SavePhoneNumberToProceedKyc },
            manualTransferResults.map { I2gMoneyBankingContract.Command.FetchI2gMoneyBankingData },
        )

    /**
     * Runs for every state. The loading indicator always follows isLoading, but the list is
     * replaced only when readyToRender() holds, so a state that is not ready leaves the previous
     * rows on screen.
     */
    override val renderViewState: Consumer<I2gMoneyBankingContract.ViewState> = RxUi.ui {
        if (it.isLoading) showLoading() else hideLoading()
        if (it.readyToRender()) {
            adapter.updateData(it.listItems())
        }
    }

    override val renderViewEffect: Consumer<I2gMoneyBankingContract.ViewEffect> = RxUi.ui {
        // A GoTo given a number, such as 10235 below, carries a request code for the returning
        // page's result; navigations without one send none. Effects not listed fall to else and do
        // nothing.
        when (it) {
            is I2gMoneyBankingContract.ViewEffect.ShowPlaidOnboarding -> PlaidHelper.startPlaid(controller, it.token)
            is I2gMoneyBankingContract.ViewEffect.NavigateToLearnMore -> DeepLink(it.uriString).executeAction()
            is I2gMoneyBankingContract.ViewEffect.ErrorSnackbar -> errorUi(it.error)
            // The offline snackbar always uses the same generic title and message, whatever
            // failed.
            I2gMoneyBankingContract.ViewEffect.OfflineSnackbar -> offlineErrorUi(
                StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_title) to
                        StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_generic_message)
            )
            is I2gMoneyBankingContract.ViewEffect.NavigateToVerifyPhoneNumber -> Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                    MfaVerifyController.create(
                        MfaVerifyRequest.I2GMoneyMobileNumber(
                            mobileNumber = it.phoneNumber,
                            verificationToken = it.verificationToken,
                            customerTokenScope = I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope.BANK_LINKING,
                            source = MfaVerifySource.LINK_BANK_ACCOUNT
                        )
                    ),
                    10236
                )
            )
            // The number added comes back as request 10235 (addPhoneNumberResults).
            I2gMoneyBankingContract.ViewEffect.NavigateToAddPhoneNumber -> Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(MfaEditMobileController.create(2, MfaVerifySource.BANKING_KYC), 10235)
            )
            is I2gMoneyBankingContract.ViewEffect.NavigateToKycForm ->
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(BankingOnboardingKyc.Controller.create(it.screenName)))
            I2gMoneyBankingContract.ViewEffect.NavigateToDebitCardSummary ->
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(DebitCardController.create()))
            is I2gMoneyBankingContract.ViewEffect.NavigateToAdaChat ->
                ZendeskHelper.openAdaChat(controller, it.metaFields, "")
            // The activity is read with !!, so this throws if the effect arrives while the
            // controller is detached.
            I2gMoneyBankingContract.ViewEffect.NavigateToZendesk -> ZendeskHelper.openWebChat(controller.activity!!)
            // Every showing of the dialog reuses the single dialogTracker.
            I2gMoneyBankingContract.ViewEffect.ShowProhibitedAccountDialog -> showProhibitedAccountDialog(dialogTracker)
            // Micro-deposit verification gets its own request code, 13524, distinct from the
            // phone-number pages.
            I2gMoneyBankingContract.ViewEffect.NavigateToVerifyMicroDeposit -> Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(MicroDepositController.create(), 13524)
            )
            is I2gMoneyBankingContract.ViewEffect.ExecuteDebitCardSupport -> {
                // ACTION_VIEW on a tel: URI opens a dialer with the number filled in rather than
                // placing the call.
                val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("tel:${it.phoneNumber}") }
                // Without an app for tel: URIs the tap does nothing.
                try {
                    controller.startActivity(intent)
                } catch (error: ActivityNotFoundException) {
                }
            }
            else -> Unit
        }
    }
}
