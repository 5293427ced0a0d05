package com.evmemex.payments.stripe

import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.dialog.DialogButton
import com.evmemex.dialog.DialogButton.NEGATIVE
import com.evmemex.dialog.DialogButton.NEUTRAL
import com.evmemex.dialog.DialogButton.POSITIVE
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.stripe.common.data.StripeSettings
import com.evmemex.rx.onCompleteEmit
import io.reactivex.Observable

/**
 * Toggles card payments for one document. Changes to the global payment settings are handed to
 * globalSettingsEnablement, and the document flag is written afterwards.
 */
class DocumentCardPaymentsAgent(
        private val settingsDao: SettingsDao,
        private val documentDao: GenericDocumentDao<*, *>,
        private val globalSettingsEnablement: PaymentEnablementWorkflow,
        private val documentId: String,
        private val ccpReplacementConfirmationDialog: () -> Observable<Boolean> = { Observable.just(false) },
        private val confirmTurnOff: () -> Observable<DialogButton> = { Observable.just(DialogButton.NEGATIVE) }
) : PaymentEnablementWorkflow {

    override fun togglePayment(params: PaymentEnablementWorkflow.Params): Observable<PaymentEnablementWorkflow.State> =
            params.verifyEmailSource.let { (verifyEmail, sourceScreen) ->
                if (params.isEnabled) {
                    // Take the current global payments configuration
                    takeResults(settingsDao.getSettings().async())
                            .map { it.content.companySettings.payments }
                            .map { Pair(StripeSettings.from(it.cardPayments.stripe, verifyEmail), I2gCcpSettings.from(it)) }
                            .take(1)

                            // If it's just been enabled then we need to check whether the global settings is disabled so we can toggle it
                            .filter { (stripeSettings) -> !stripeSettings.isChecked }

                            // If it's CCP replacing Stripe then show a dialog asking the user whether to proceed
                            .flatMap { (stripeSettings, ccpSettings) ->
                                if (stripeSettings.status.isUnderWritingRequired
                                        && ccpSettings.applicationStatus.isApproved() && ccpSettings.isChecked) {
                                    // With the default dialog, which emits false, a CCP
                                    // replacement always ends in Cancel.
                                    ccpReplacementConfirmationDialog().flatMap { isConfirmed ->
                                        if (isConfirmed) globalSettingsEnablement.togglePayment(params)
                                        else Observable.just(PaymentEnablementWorkflow.State.Cancel)
                                    }
                                } else {
                                    // If not then just turn payments on normally
                                    globalSettingsEnablement.togglePayment(params)
                                }
                            }

                            // If empty then the global settings are enabled already so let's not mess with them.
                            .switchIfEmpty(Observable.just<PaymentEnablementWorkflow.State>(PaymentEnablementWorkflow.State.Complete))
                } else {
                    // Let the user confirm that they want to turn off payments
                    confirmTurnOff().flatMap {
                        when (it) {
                            // NEGATIVE still counts as Complete, so payments are turned off for
                            // this document only and the global settings are never read or
                            // changed. This is also what the default confirmTurnOff gives.
                            NEGATIVE -> Observable.just<PaymentEnablementWorkflow.State>(PaymentEnablementWorkflow.State.Complete)
                            // NEUTRAL cancels, so the document flag stays as it was.
                            NEUTRAL -> Observable.just<PaymentEnablementWorkflow.State>(PaymentEnablementWorkflow.State.Cancel)
                            POSITIVE -> {
                                // If confirmed then check if the global settings are enabled
                                takeResults(settingsDao.getSettings().async())
                                        .map { it.content.companySettings.payments.cardPayments.stripe }
                                        .map { StripeSettings.from(it, verifyEmail) }
                                        .take(1)

                                        //Only proceed if the global settings are enabled
                                        .filter { it.isChecked }

                                        //Give them the opportunity to turn the globalSettings off
                                        .switchMap { globalSettingsEnablement.togglePayment(params) }

                                        // If empty then the global settings are off already so don't do anything
                                        .switchIfEmpty(Observable.just<PaymentEnablementWorkflow.State>(PaymentEnablementWorkflow.State.Complete))
                            }
                        }
                    }
                }.let {
                    // When verifyEmail is set, the chain built above is dropped without being
                    // subscribed, so only VerifyEmail is emitted and the document flag is left
                    // unchanged.
                    if (verifyEmail) Observable.just(PaymentEnablementWorkflow.State.VerifyEmail(sourceScreen))
                    else it.flatMap { state ->
                        if(state == PaymentEnablementWorkflow.State.Complete){
                            // Only Complete writes the flag, stored as the inverse of isEnabled.
                            // Complete also comes from the empty fallbacks, so the document still
                            // changes when the global settings were already in the wanted state.
                            documentDao.mutate(documentId) { content.settings.cardPaymentsDisabled = !params.isEnabled }
                                    .async()
                                    .onCompleteEmit(state)
                        } else {
                            // Every state except Complete is passed through and does not touch the
                            // document.
                            Observable.just(state)
                        }
                    }
                }
            }
}
