/*
 * Carries out the document editor's payment enablement side effects on Android. It relays
 * enablement events through a subject, shows confirmation and prohibited-account dialogs bound to
 * the given Context, and opens support chats. The dialog methods return Observables of the
 * dialog's result, so the caller must subscribe to learn which choice was made.
 */
package com.evmemex.document.edit

import android.content.Context
import com.evmemex.StringInfo
import com.evmemex.dialog.DialogButton
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.dialog.showConfirmationDialogWithNeutral
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.utils.showProhibitedAccountDialogImpl
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PaymentsEnablementImpl(
    private val context: Context
) : DocumentViewModels.PaymentsEnablement {

    /**
     * A PublishSubject keeps no history, so any event sent before something subscribes is dropped.
     */
    private val subject = PublishSubject.create<DocumentViewModels.PaymentsEnablement.Event>()

    /**
     * hide exposes the stream without letting subscribers cast it back and push events, so only
     * sendPaymentsEnablementEvent emits.
     */
    override val paymentsEnablementEvents = subject.hide()

    override fun sendPaymentsEnablementEvent(event: DocumentViewModels.PaymentsEnablement.Event) =
        subject.onNext(event)

    /**
     * The caller's negative text is shown on the negative button and Cancel on the neutral one. If
     * the dialog completes without emitting, NEUTRAL is emitted, so a dismissal cancels and
     * subscribers always receive one button.
     */
    override fun showConfirmTurnOffPaymentDialog(message: CharSequence, negative: CharSequence) =
        showConfirmationDialogWithNeutral(
            context,
            message = message,
            positive = StringInfo(R.string.always_off),
            negative = negative,
            neutral = StringInfo(R.string.cancel)
        ).switchIfEmpty(Observable.just(DialogButton.NEUTRAL))

    /**
     * Unlike the turn-off dialog, no fallback is added here. Whatever the helper emits on
     * dismissal reaches the caller unchanged.
     */
    override fun showCcpReplacementConfirmConfirmationDialog() =
        showConfirmationDialog(
            context,
            title = StringInfo(R.string.stripe_ccp_replacement_dialog_title),
            message = StringInfo(R.string.stripe_ccp_replacement_dialog_body),
            positive = StringInfo(R.string.stripe_ccp_replacement_dialog_continue),
            negative = StringInfo(R.string.stripe_ccp_replacement_dialog_cancel)
        )

    override fun showProhibitedPaymentAccountDialog(): Observable<Boolean> =
        showProhibitedAccountDialogImpl(context)

    override fun navigateToAdaChat(metaFields: Map<String, String>) =
        ZendeskHelper.openAdaChat(context, metaFields, "ADA_ACCOUNT_ID_PLACEHOLDER")

    override fun navigateToZendesk() = ZendeskHelper.openWebChat(context)
}
