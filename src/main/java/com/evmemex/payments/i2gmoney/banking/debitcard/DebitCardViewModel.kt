/*
 * Connects the debit card summary page to its contract. Adapter input, results from other flows
 * (Plaid, phone verification, transfers, micro-deposits, page exit) and confirmation dialog taps
 * are merged into one stream of DebitCardContract commands. Incoming view states and one-off view
 * effects are rendered on the UI thread. Error, loading, list, clipboard, page-result,
 * exit-confirmation and prohibited-account behaviour come from the delegates listed on the class,
 * so many members used below are supplied by them. A dialog's positive tap is sent back into the
 * command stream through a private subject, closing the loop from effect to dialog to command.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.evmemex.AdapterViewModel2
import com.evmemex.ClipboardViewModel
import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel2
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageDebitCardSummaryBinding
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.deeplink.DeepLink
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.getNextMonthAsString
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.invoice2goplus.R
import com.evmemex.mfa.verify.MfaVerifyController
import com.evmemex.mfa.verify.MfaVerifyRequest
import com.evmemex.mfa.verify.MfaVerifySource
import com.evmemex.payments.i2gmoney.MoneyRoutes
import com.evmemex.payments.i2gmoney.PlaidHelper
import com.evmemex.payments.i2gmoney.banking.BankStatementPage
import com.evmemex.payments.i2gmoney.banking.data.Limit
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferEditAmountController
import com.evmemex.payments.i2gmoney.microdeposit.MicroDepositController
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.payments.i2gmoney.utils.PaymentProhibitedAccountDialog
import com.evmemex.payments.i2gmoney.utils.ShowPhoneNumberCallFailedDialogImpl
import com.evmemex.payments.i2gmoney.utils.SimplePaymentProhibitedAccountDialog
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.trackDialogActions
import com.evmemex.uipattern.SimpleClipboardViewModel
import com.evmemex.uipattern.SimpleErrorViewModel2
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.ToolbarTitleUpdater

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.Currency
import java.util.Date
import java.util.Locale

/**
 * Four delegates and the call-failed dialog are built from controller.activity!!, so the
 * controller must already have an activity when this is constructed, or construction throws a
 * NullPointerException. The adapter defaults to a new DebitCardAdapter, and its adapterViewModel
 * backs the AdapterViewModel2 delegate, so both views share one list.
 */
class DebitCardViewModel(
    private val controller: DebitCardController,
    private val binding: PageDebitCardSummaryBinding,
    private val adapter: DebitCardAdapter = DebitCardAdapter(),
    private val pageResultViewModel: DebitCardPageResultsViewModel,
    private val confirmExitViewModel: ConfirmExitViewModel2,
    private val toolbarTitleUpdater: ToolbarTitleUpdater
) : View,
    ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE,
    LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    AdapterViewModel2<DebitCardContract.DebitCardItem> by adapter.adapterViewModel,
    ClipboardViewModel by SimpleClipboardViewModel(controller.activity!!),
    DebitCardPageResultsViewModel by pageResultViewModel,
    ConfirmExitViewModel2 by confirmExitViewModel,
    PaymentProhibitedAccountDialog by SimplePaymentProhibitedAccountDialog(controller.activity!!) {

    /**
     * Used only by showPhoneNumberCallFailed, which runs when no app can handle the dial intent.
     */
    private val phoneNumberCallFailedDialog = ShowPhoneNumberCallFailedDialogImpl(controller.activity!!)

    /**
     * Receives the source of a confirmation dialog only when its positive button is tapped; hide()
     * exposes it as a plain Observable so nothing outside this class can emit into the command
     * stream.
     */
    private val confirmationDialogSubject = PublishSubject.create<DebitCardContract.DialogConfirmationSource>()
    private val confirmationDialogObservable = confirmationDialogSubject.hide()

    /**
     * Shared by the payout limit, link-bank and prohibited-account dialogs, so all their taps are
     * reported under the debit card screen name.
     */
    private val dialogTracker = SimpleTrackingPresenter<TrackingObject.Dialog>(ScreenName.GETGO_MONEY_DEBIT_CARD)

    init {
        // Kotlin runs this init block before the commands property below is initialised, because
        // members are initialised in declaration order, so the adapter is bound to the controller
        // and list before its click streams are merged.
        adapter.attach(controller, binding.list)
    }

    /**
     * Each source maps to exactly one command, and mergeArray passes them on in arrival order with
     * no ordering between sources. Row toggles are sent with isUserConfirmed = false, while the
     * only confirmed toggle comes from the auto payout dialog further down.
     */
    override val commands: Observable<DebitCardContract.Command> =
        Observable.mergeArray(
            viewHolders.map { DebitCardContract.Command.UpdateState(it) },
            adapter.copyPartnerAccountNumber()?.map {
                // The copy happens as a side effect inside map, once per event that passes while
                // commands is subscribed; the command returned afterwards only records which bank
                // detail was copied for tracking.
                copyToClipboard(
                    StringInfo(R.string.partner_bank_account_number_copied),
                    it
                )

                DebitCardContract.Command.TrackCopyBankDetails(DebitCardContract.BankDetailsCopy.ACCOUNT_NUMBER)
            },
            adapter.copyPartnerRoutingNumber()?.map {
                copyToClipboard(
                    StringInfo(R.string.partner_bank_routing_number_copied),
                    it
                )

                // Same pattern as the account number: copy first, then emit the tracking command
                // naming the routing number.
                DebitCardContract.Command.TrackCopyBankDetails(DebitCardContract.BankDetailsCopy.ROUTING_NUMBER)
            },
            adapter.phoneNumberClicked()
                .map { DebitCardContract.Command.PhoneNumberClicked(it) },
            adapter.transferButtonClicked()
                .map { DebitCardContract.Command.TriggerManualTransfer },
            adapter.toggleChanged()
                .map { DebitCardContract.Command.TriggerToggle(it, isUserConfirmed = false) },
            adapter.statementClicked().map {
                // The adapter emits a pair whose first value is the statement id and second is the
                // period; the pair is unpacked into named fields here.
                DebitCardContract.Command.StatementClicked(
                    statementId = it.first,
                    statementPeriod = it.second
                )
            },
            adapter.supportButtonClicked()
                .map { DebitCardContract.Command.SupportButtonClicked(it) },
            adapter.toggleInfoIconClicked().map {
                // The info icon next to the toggle always maps to the same help article, which is
                // opened later by the NavigateToLearnMore effect.
                DebitCardContract.Command.TriggerLearnMore("https://help.vendor.example/hc/articles/4424580680077-How-do-auto-transfers-work-for-Money-Banking-")
            },
            adapter.limitsClicked()
                .map { DebitCardContract.Command.TriggerLimits },
            plaidSuccessResults
                .map {
                    // Plaid's public token, account id and micro-deposit flag are passed to the
                    // controller unchanged.
                    DebitCardContract.Command.TriggerPlaidResult(
                        it.publicToken,
                        it.accountId,
                        it.isMicroDepositFlow
                    )
                },
            plaidExitResults
                .map { DebitCardContract.Command.LinkBankExit(it.exitReason) },
            verifyPhoneNumberResults
                .map { DebitCardContract.Command.VerifyPhoneNumberSuccess(it) },
            transferFundResults
                .map { DebitCardContract.Command.TransferFundSuccess },
            confirmationDialogObservable
                .map {
                    // Exhaustive over both dialog sources, so adding a source also needs branches
                    // in showLinkBankAccountDialog and dialogData. A bank-linking confirmation
                    // starts linking, and an auto payout confirmation always turns the toggle on
                    // with the user already confirmed.
                    when (it) {
                        DebitCardContract.DialogConfirmationSource.BANK_LINKING -> DebitCardContract.Command.TriggerBankLinking
                        DebitCardContract.DialogConfirmationSource.AUTO_PAYOUT_ENABLEMENT -> DebitCardContract.Command.TriggerToggle(
                            shouldToggle = true,
                            isUserConfirmed = true
                        )
                    }
                },
            pageExitEvents
                .map { DebitCardContract.Command.TriggerBack },
            contactSupportConfirmed
                .map {
                    // A confirmed contact-support tap from the prohibited-account dialog reuses
                    // SupportButtonClicked with the PROHIBITED_PAYMENT_ACCOUNT type, so it follows
                    // the same path as a support row tap.
                    DebitCardContract.Command.SupportButtonClicked(
                        DebitCardContract.DebitCardItem.SupportType.PROHIBITED_PAYMENT_ACCOUNT,
                    )
                },
            verifyMicroDepositResult
                .map { DebitCardContract.Command.TriggerVerifyMicroDepositComplete },
            adapter.bankLinkCardClicked().map  {
                DebitCardContract.Command.TriggerBankLinkingFromCard
            },
            adapter.dismissBankLinkCardClicked().map {
                DebitCardContract.Command.TriggerDismissBankLinkCard
            },
        )

    /**
     * Runs on the UI thread via RxUi.ui and rebuilds the whole list from each state.
     */
    override val renderViewState: Consumer<DebitCardContract.ViewState> = RxUi.ui {
        adapter.updateData(it.itemList())

        val partnerBankName = it.data?.partnerBankName
        // A null or blank partner bank name leaves the toolbar title as it was rather than
        // clearing it.
        if (!partnerBankName.isNullOrBlank()) {
            toolbarTitleUpdater.update(partnerBankName)
        }
    }

    /**
     * One-off effects, also on the UI thread; any effect type without a branch falls to else and
     * is ignored.
     */
    override val renderViewEffect: Consumer<DebitCardContract.ViewEffect> = RxUi.ui {
        when (it) {
            is DebitCardContract.ViewEffect.ShowError -> errorUi(it.error)
            is DebitCardContract.ViewEffect.ShowAdapterData -> adapter.adapterViewModel.renderViewHolder(it.data)
            is DebitCardContract.ViewEffect.NavigateToStatementDetails -> Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                    BankStatementPage.Controller.create(it.statementId)
                )
            )
            // The offline snackbar takes its title and message strings from the jobs module's
            // resources, not this app's R.
            DebitCardContract.ViewEffect.OfflineSnackbar -> offlineErrorUi(
                StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_title) to
                        StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_generic_message)
            )
            is DebitCardContract.ViewEffect.ExecutePhoneNumber -> {
                val phoneNumber = it.phoneNumber
                // A tel: URI with ACTION_VIEW opens the dialer with the number filled in. If no
                // installed app handles it, startActivity throws ActivityNotFoundException and the
                // fallback dialog shows the number instead.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("tel:$phoneNumber")
                }
                try {
                    controller.startActivity(intent)
                } catch (error: ActivityNotFoundException) {
                    showPhoneNumberCallFailed(phoneNumber)
                }
            }
            is DebitCardContract.ViewEffect.RerenderItems -> {
                // Replaces the list directly from the effect's items, without waiting for a new
                // view state.
                adapter.updateData(it.items)
            }
            is DebitCardContract.ViewEffect.NavigateToChatBot -> {
                // Chat answer id for each support type
                val supportId = when(it.supportType) {
                    DebitCardContract.DebitCardItem.SupportType.REPORT_STOLEN_LOST -> "60abed05ff1b9803a41193d5"
                    DebitCardContract.DebitCardItem.SupportType.GIVE_FEEDBACK -> "60a8196ffabf08ccafb198a8"
                    DebitCardContract.DebitCardItem.SupportType.PROHIBITED_PAYMENT_ACCOUNT -> "61f9e920b4c28f3fbaaf6733"
                    else -> ""
                }
                // The effect's meta tags and the answer id chosen above are passed with the
                // controller to the chat screen.
                ZendeskHelper.openAdaChat(
                    controller,
                    it.metaTags,
                    supportId

                )
            }
            is DebitCardContract.ViewEffect.NavigateToZendesk -> {
                // Unlike the chat branch above, this passes the activity rather than the
                // controller and sends no meta tags.
                ZendeskHelper.openWebChat(controller.activity!!)
            }
            is DebitCardContract.ViewEffect.NavigateToLearnMore -> DeepLink(it.uriString).executeAction()
            is DebitCardContract.ViewEffect.NavigateToLimits -> Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                    MoneyRoutes.controller
                )
            )
            is DebitCardContract.ViewEffect.NavigateToFaq -> DeepLink("https://help.vendor.example/hc/sections/4424575189517-Visa-Business-Debit-Card-").executeAction()
            // Both loading effects are served by the SimpleLoadingViewModel delegate.
            DebitCardContract.ViewEffect.ShowLoading -> showLoading()
            DebitCardContract.ViewEffect.HideLoading -> hideLoading()
            is DebitCardContract.ViewEffect.ShowPayoutLimitDialog -> showPayoutLimitDialog(
                it.limit,
                it.totalLimitAmount,
                it.currency
            )
            is DebitCardContract.ViewEffect.ShowConfirmationDialog -> showLinkBankAccountDialog(
                it.source
            )
            is DebitCardContract.ViewEffect.OpenManualTransferController -> Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                    ManualTransferEditAmountController.create(),
                    13523
                )
            )
            is DebitCardContract.ViewEffect.ShowPlaidOnboarding -> PlaidHelper.startPlaid(controller, it.token)
            is DebitCardContract.ViewEffect.NavigateToVerifyPhoneNumber -> Bus.Navigation.send(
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
            // Shown after a manual transfer succeeds, as a global notification rather than through
            // this page's views.
            DebitCardContract.ViewEffect.ShowSnackbar ->
                Bus.Notification.send(
                    Bus.Notification.Event.Snackbar(
                        text = StringInfo(R.string.manual_transfer_success)
                    )
                )
            // Hands back to the ConfirmExitViewModel2 delegate to finish leaving the page once the
            // controller has handled TriggerBack.
            DebitCardContract.ViewEffect.NavigateBack -> continueExiting()
            // Uses the same dialogTracker as the other dialogs; its contact-support confirmation
            // returns through contactSupportConfirmed in commands.
            DebitCardContract.ViewEffect.ShowProhibitedAccountDialog -> showProhibitedAccountDialog(dialogTracker)
            DebitCardContract.ViewEffect.NavigateToVerifyMicroDeposit -> Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                    MicroDepositController.create(),
                    13524
                ),
            )
            else -> Unit
        }
    }

    /**
     * The subscription made at the end is not stored, which this annotation allows.
     */
    @SuppressLint("CheckResult")
    private fun showPayoutLimitDialog(limit: Limit, totalLimitAmount: Long, currency: Currency) {
        // Title, message and tracking identifier are each chosen by the same limit value, so a new
        // Limit case needs a branch in all three.
        val title = when (limit) {
            Limit.MONTHLY -> R.string.manual_transfer_monthly_payout_limit_dialog_title
            Limit.DAILY -> R.string.manual_transfer_daily_payout_limit_dialog_title
        }

        val message = when (limit) {
            // The monthly message shows the formatted limit amount and next month's name in the
            // device's default locale. The daily message shows only the amount.
            Limit.MONTHLY -> {
                StringInfo(
                    R.string.manual_transfer_monthly_payout_limit_dialog_message,
                    totalLimitAmount.displayTextAsMoney(currency, true),
                    Date().getNextMonthAsString(Locale.getDefault())
                )
            }
            Limit.DAILY -> {
                StringInfo(
                    R.string.manual_transfer_daily_payout_limit_dialog_message,
                    totalLimitAmount.displayTextAsMoney(currency, true),
                )
            }
        }

        // trackDialogActions reports each button tap; its boolean is true for the positive button.
        // filter then keeps only positive taps, so OK just closes the dialog.
        val dialog = controller.activity!!.showConfirmationDialog(
            title = StringInfo(title),
            message = message,
            negativeButton = StringInfo(R.string.manual_transfer_payout_limit_dialog_ok),
            positiveButton = StringInfo(R.string.manual_transfer_payout_limit_dialog_learn_more)
        )
            .trackDialogActions(
                dialogTracker,
                when (limit) {
                    Limit.MONTHLY -> TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.MANUAL_TRANSFER_DIALOG_MONTHLY_LIMIT_BREACHED)
                    Limit.DAILY -> TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.MANUAL_TRANSFER_DIALOG_DAILY_LIMIT_BREACHED)
                },
                trackingElementAction = {
                    if (it) {
                        TrackingAction.ButtonTapped(
                            InputIdentifier.Button.MANUAL_TRANSFER_LIMIT_HIT_DIALOG_POSITIVE
                        )
                    } else {
                        TrackingAction.ButtonTapped(
                            InputIdentifier.Button.MANUAL_TRANSFER_LIMIT_HIT_DIALOG_NEGATIVE
                        )
                    }
                }
            )
            .filter { it }

        // Each positive "learn more" tap opens the transfer-limits help article.
        dialog.subscribe {
            DeepLink(
                "https://help.vendor.example/hc/articles/4424575152269-What-are-my-transfer-limits-for-Money-Banking-"
            ).executeAction()
        }
    }

    /**
     * Shows the confirmation dialog for the given source and reports its taps. A positive tap
     * pushes the source into confirmationDialogSubject, where commands turns it into
     * TriggerBankLinking or a confirmed TriggerToggle. A negative tap is filtered out, so no
     * command is sent and the page stays as it was.
     */
    @SuppressLint("CheckResult")
    private fun showLinkBankAccountDialog(source: DebitCardContract.DialogConfirmationSource) {
        val dialogContent = dialogData(source)
        val dialog = controller.activity!!.showConfirmationDialog(
            title = dialogContent.title,
            message = dialogContent.message,
            negativeButton = dialogContent.negative,
            positiveButton = dialogContent.positive
        ).trackDialogActions(
            dialogTracker,
            when (source) {
                DebitCardContract.DialogConfirmationSource.AUTO_PAYOUT_ENABLEMENT -> TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.MANUAL_TRANSFER_DIALOG_AUTO_PAYOUT_TOGGLE)
                DebitCardContract.DialogConfirmationSource.BANK_LINKING -> TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.MANUAL_TRANSFER_DIALOG_LINK_BANK_NOW)
            },
            trackingElementAction = {
                when (source) {
                    DebitCardContract.DialogConfirmationSource.AUTO_PAYOUT_ENABLEMENT -> {
                        if (it) {
                            TrackingAction.ButtonTapped(
                                InputIdentifier.Button.MANUAL_TRANSFER_ENABLE_AUTO_PAYOUT_DIALOG_POSITIVE
                            )
                        } else {
                            TrackingAction.ButtonTapped(
                                InputIdentifier.Button.MANUAL_TRANSFER_ENABLE_AUTO_PAYOUT_DIALOG_NEGATIVE
                            )
                        }
                    }
                    DebitCardContract.DialogConfirmationSource.BANK_LINKING -> {
                        if (it) {
                            TrackingAction.ButtonTapped(InputIdentifier.Button.MANUAL_TRANSFER_LINK_BANK_ACCOUNT_DIALOG_POSITIVE)
                        } else {
                            TrackingAction.ButtonTapped(InputIdentifier.Button.MANUAL_TRANSFER_LINK_BANK_ACCOUNT_DIALOG_NEGATIVE)
                        }
                    }
                }
            }
        ).filter { it }

        dialog.subscribe { confirmationDialogSubject.onNext(source) }
    }

    /**
     * Maps each dialog source to its title, message and button labels. Bank linking uses the
     * shared cancel string for its negative button, and the auto payout dialog has its own labels.
     */
    private fun dialogData(source: DebitCardContract.DialogConfirmationSource) = when (source) {
        DebitCardContract.DialogConfirmationSource.AUTO_PAYOUT_ENABLEMENT ->
            DebitCardContract.DialogContent(
                title = StringInfo(R.string.manual_transfer_auto_payout_dialog_title),
                message = StringInfo(R.string.manual_transfer_auto_payout_dialog_message),
                negative = StringInfo(R.string.manual_transfer_auto_payout_dialog_negative),
                positive = StringInfo(R.string.manual_transfer_auto_payout_dialog_positive),
            )

        DebitCardContract.DialogConfirmationSource.BANK_LINKING ->
            DebitCardContract.DialogContent(
                title = StringInfo(R.string.manual_transfer_link_account_title),
                message = StringInfo(R.string.manual_transfer_link_account_message),
                negative = StringInfo(R.string.cancel),
                positive = StringInfo(R.string.manual_transfer_link_account_link_now),
            )
    }

    /**
     * Called from the ExecutePhoneNumber branch when the dial intent cannot be started; it passes
     * the number on to the call-failed dialog.
     */
    fun showPhoneNumberCallFailed(phoneNumber: String) {
        phoneNumberCallFailedDialog.showPhoneNumberCallFailed(phoneNumber)
    }
}
