package com.evmemex.payments.i2gmoney.banking

import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.dialog.DialogButton
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingEnablementWorkflow.Params
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingEnablementWorkflow.State
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.rx.onCompleteEmit
import io.reactivex.Observable

class DocumentI2GMoneyBankingPaymentsAgent(
    private val settingsDao: SettingsDao,
    private val documentDao: GenericDocumentDao<*, *>,
    private val globalI2GMoneyBankingEnablement: I2gMoneyBankingEnablementWorkflow,
    private val documentId: String,
    private val confirmTurnOff: () -> Observable<DialogButton>
) : I2gMoneyBankingEnablementWorkflow {

    /**
     * Errors from the dialog, the settings read or the document write end as a State.Error
     * emission instead of an onError signal.
     */
    override fun togglePayment(params: Params): Observable<State> {
        return enablementFlow(params)
            .onErrorReturn { error -> State.Error(error) }
    }

    private fun enablementFlow(params: Params): Observable<State> {
        // Step 1 - User attempts to ON/OFF
        val documentStatus: Observable<State> =
            if (params.isEnabled) {
                // Turning on needs no confirmation
                toggleDocumentFlow(params)
            } else {
                // User is attempting to turn off. Ask for confirmation first
                confirmTurnOff()
                    .flatMap { answer ->
                        when (answer) {
                            // When confirmed, this delegates to the global workflow, and the
                            // document is written only if that yields Complete.
                            DialogButton.POSITIVE -> {
                                toggleDocumentFlow(params)
                            }
                            // Yields Complete without calling the global workflow, so step 2 still
                            // disables bank transfers on this document alone.
                            DialogButton.NEGATIVE -> {
                                // User denied to turn OFF for all documents
                                Observable.just(State.Complete)
                            }
                            DialogButton.NEUTRAL -> {
                                // User aborted turn off
                                Observable.just(State.Cancel)
                            }
                        }
                    }
            }

        // Step 2 - ONLY if user WAS applied to remote Banking
        val applicationStatus: Observable<State> =
            if (params.banking.status == I2gMoneyBankingData.ApplicationStatus.NOT_APPLIED) {

                // User has not applied yet, start the initial setup
                Observable.just(State.InitialSetup)
            } else {
                // User applied: store the result on the current document
                documentStatus
                    .flatMap { state ->
                        when (state) {
                            State.Complete -> {
                                // Only the current document's setting is changed here
                                documentDao.mutate(documentId) {
                                    content.apply {
                                        // Stored inverted: enabling writes false, and disabling
                                        // writes true.
                                        settings.bankTransfersDisabled = params.isEnabled.not()
                                    }
                                }.async().onCompleteEmit(state)
                            }
                            else -> {
                                // Propagate internal state (ex. InitialSetup / Cancel)
                                Observable.just(state)
                            }
                        }
                    }
            }

        // When not applied, documentStatus is never subscribed, so no confirmation is asked and
        // neither the global settings nor the document change.
        return applicationStatus
    }

    /**
     * Tells [globalI2GMoneyBankingEnablement] to toggle the banking settings.
     *
     * Only allows state change if toggle-attempt is different from current status.
     */
    private fun toggleDocumentFlow(params: Params): Observable<State> =
        settingsDao.getSettings()
            .async()
            .takeResults()
            .map { settings ->
                val banking = settings.content.companySettings.payments.i2gMoney?.banking
                // Missing i2gMoney or banking settings count as disabled. Only the first settings
                // value is checked. If it already matches the request, for example enabling while
                // enabledByUser is true, the flow emits Complete without delegating.
                banking?.enabledByUser ?: false
            }
            .map { personalBankingEnabled ->
                if (params.isEnabled) personalBankingEnabled.not() else personalBankingEnabled
            }
            .take(1)
            .filter { it }

            // Delegate the change to the global workflow
            .switchMap { globalI2GMoneyBankingEnablement.togglePayment(params) }

            // Nothing to toggle when old status = new status, so just complete
            .switchIfEmpty(Observable.just(State.Complete))
}
