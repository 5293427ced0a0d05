/*
 * Turns PayPal on or off for a single document, and may also change the company-wide setting. It
 * reads the settings once and then chooses a path from the requested state and the global flag.
 * When switching off while PayPal is on globally, it asks the user through confirmTurnOff. Global
 * changes go through the injected workflow first, and the document flag is written only after that
 * workflow emits Complete. Any error becomes State.Error.
 */
package com.evmemex.payments.paypal.datasource

import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.dialog.DialogButton
import com.evmemex.rx.onCompleteEmit
import io.reactivex.Observable

class DocumentPayPalEnablementAgent(
    private val documentId: String,
    private val documentDao: GenericDocumentDao<*, *>,
    private val settingsDao: SettingsDao,
    private val settingsEnablementWorkflow: PayPalEnablementWorkflow,
    private val confirmTurnOff: () -> Observable<DialogButton>
) : PayPalEnablementWorkflow {

    override fun togglePayment(params: PayPalEnablementWorkflow.Params): Observable<PayPalEnablementWorkflow.State> {
        val togglePayPalForThisDocument: (Boolean) -> Observable<PayPalEnablementWorkflow.State> = { isChecked ->
            documentDao.mutate(documentId) { val document = this
                // The stored flag is the inverse of the checkbox, so isChecked=true writes
                // paypalEcDisabled=false.
                document.content.settings.paypalEcDisabled = !isChecked
            }
                .async()
                .onCompleteEmit(PayPalEnablementWorkflow.State.Complete)
        }
        // The document is updated only when the global workflow emits Complete. Any other state,
        // such as Loading, Cancel or Error, is passed through, and the document is left untouched.
        val togglePayPalGloballyThenInvoice: (Boolean) -> Observable<PayPalEnablementWorkflow.State> = { isChecked ->
            settingsEnablementWorkflow.togglePayment(PayPalEnablementWorkflow.Params(isChecked = isChecked))
                .flatMap { globalState ->
                    when (globalState) {
                        PayPalEnablementWorkflow.State.Complete -> {
                            togglePayPalForThisDocument(isChecked)
                        }
                        else -> {
                            Observable.just(globalState)
                        }
                    }
                }
        }
        // take(1L) means the decision uses only the first settings result, so later settings
        // updates do not start another toggle.
        return settingsDao.getSettings()
            .async()
            .takeResults()
            .take(1L)
            .map { it.content.companySettings.payments.paypalEcEnabled }
            .flatMap { globalPayPalIsEnabled ->
                val isChecked = params.isChecked
                // Turning on is checked first. Turning off while PayPal is on globally needs the
                // user's choice. Turning off while it is off globally only touches the document.
                when {
                    isChecked -> {
                        if (globalPayPalIsEnabled.not()) {
                            togglePayPalGloballyThenInvoice(isChecked)
                        } else {
                            // no turning on globally, just toggle it on for the document
                            togglePayPalForThisDocument(isChecked)
                        }
                    }
                    globalPayPalIsEnabled -> {
                        confirmTurnOff()
                            .flatMap { dialogButton ->
                                when (dialogButton) {
                                    // NEUTRAL cancels with ByUser and writes nothing.
                                    DialogButton.NEUTRAL -> {
                                        Observable.just(PayPalEnablementWorkflow.State.Cancel(PayPalEnablementWorkflow.State.Cancel.Reason.ByUser))
                                    }
                                    // POSITIVE also turns PayPal off company-wide, then turns it
                                    // off for this document.
                                    DialogButton.POSITIVE -> {
                                        togglePayPalGloballyThenInvoice(isChecked)
                                    }
                                    // NEGATIVE turns it off only for this document and leaves the
                                    // global setting on.
                                    DialogButton.NEGATIVE -> {
                                        togglePayPalForThisDocument(isChecked)
                                    }
                                }
                            }
                    }
                    else -> {
                        // Not enabled globally, just toggle document.
                        togglePayPalForThisDocument(isChecked)
                    }
                }
            }.onErrorReturn { PayPalEnablementWorkflow.State.Error(it) }

    }
}
