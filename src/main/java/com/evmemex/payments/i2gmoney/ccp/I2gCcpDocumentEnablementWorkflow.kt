/*
 * Turns a card-payment switch on one document into either a change to that document's setting
 * alone or a change to the global setting followed by the document change. togglePayment reads the
 * company payment settings to learn whether card payments are on globally, then picks a path from
 * that value and the requested state. Turning payments off while they are on globally first asks
 * the user through confirmTurnOff. The bind extension feeds a stream of switch values through
 * togglePayment and drives the view model's loading, error, re-render and navigation calls from
 * each resulting State.
 */
package com.evmemex.payments.i2gmoney.ccp

import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeSingleResult
import com.evmemex.dialog.DialogButton
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.rx.onCompleteEmitSingle
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.datastore.R
import com.evmemex.document.edit.DocumentViewModels
import com.evmemex.payments.i2gmoney.I2gMoneyController
import com.evmemex.payments.i2gmoney.ccp.I2gCcpDocumentEnablementWorkflow.State
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber

import io.reactivex.Single

class I2gCcpDocumentEnablementWorkflow(
        private val documentId: String,
        private val documentDao: GenericDocumentDao<*, *>,
        private val settingsDao: SettingsDao,
        private val globalEnablementWorkflow: I2gCcpGlobalEnablementWorkflow,
        private val confirmTurnOff: () -> Single<DialogButton>) {

    /**
     * Outcomes of one toggle; failures on the global path arrive as Error values rather than as
     * stream errors.
     */
    sealed class State {
        data class Error(val cause: Throwable) : State()
        object Complete : State()
        data class Cancel(val reason: Reason) : State() {
            sealed class Reason {
                object ByUser : Reason()
                object OnboardingNeeded : Reason()
            }
        }
    }

    /**
     * showLoading is only invoked on the global path; document-only updates run without it.
     */
    fun togglePayment(isChecked: Boolean, showLoading: () -> Unit): Single<State> {
        fun toggleDocument(isDocumentChecked: Boolean) : Single<State> {
            return documentDao.mutate(documentId) {
                // The stored flag is inverted, so checking the switch (true) writes
                // cardPaymentsDisabled = false.
                content.settings.cardPaymentsDisabled = !isDocumentChecked
            }.async()
                    .onCompleteEmitSingle(State.Complete)
        }

        fun toggleGloballyThenDocument(isGloballyChecked: Boolean) : Single<State> {
            showLoading()
            // onErrorReturn below covers both the global call and the document mutation chained
            // after it, so errors on this path become State.Error. Errors from toggleDocument
            // called directly elsewhere still reach the subscriber as stream errors.
            return globalEnablementWorkflow.togglePayment(isGloballyChecked)
                    .flatMap { globalState ->
                        when (globalState) {
                            is I2gCcpGlobalEnablementWorkflow.State.Complete -> toggleDocument(isChecked)
                            is I2gCcpGlobalEnablementWorkflow.State.Cancel -> when (globalState.reason) {
                                I2gCcpGlobalEnablementWorkflow.State.Cancel.Reason.OnboardingNeeded ->
                                    Single.just(State.Cancel(State.Cancel.Reason.OnboardingNeeded))
                            }
                        }
                    }.onErrorReturn { State.Error(it) }
        }

        return settingsDao.getSettings().async()
                .takeSingleResult()
                .map { result -> result.content.companySettings.payments }
                .map { payments -> I2gCcpSettings.from(payments) }
                .flatMap { ccpSettings ->
                    val wasEnabledGlobally = ccpSettings.isChecked
                    // Decision table: checked and off globally enables globally then the document;
                    // checked and on globally updates only the document; unchecked and on globally
                    // asks the user; unchecked and off globally updates only the document.
                    when {
                        isChecked -> when {
                            !wasEnabledGlobally -> toggleGloballyThenDocument(isChecked)
                            else -> toggleDocument(isChecked)
                        }
                        // Ask whether to turn off everywhere or only on this document
                        wasEnabledGlobally -> confirmTurnOff()
                                .flatMap {
                                    // POSITIVE turns payments off globally and on the document,
                                    // NEUTRAL cancels with nothing written, and NEGATIVE turns
                                    // them off on this document only.
                                    when (it) {
                                        DialogButton.POSITIVE -> toggleGloballyThenDocument(isChecked)
                                        DialogButton.NEUTRAL -> Single.just(State.Cancel(State.Cancel.Reason.ByUser))
                                        DialogButton.NEGATIVE -> toggleDocument(isChecked)
                                    }
                                }
                        else -> toggleDocument(isChecked)
                    }
                }
    }
}

fun <VM> I2gCcpDocumentEnablementWorkflow.bind(
    input: Observable<Boolean>,
    vm: VM
): Disposable
        where VM : LoadingViewModel,
              VM : DocumentViewModels.Render,
              VM : ErrorViewModel,
              VM : Consumer<Throwable> {
    val observable = input
        .switchMapSingle {
            togglePayment(it) { vm.showLoading() }
        }
        .doOnError {
            vm.errorUi.accept(it)
            vm.accept(it)
            vm.forceReRendering()
            vm.hideLoading()
        }
        .retry()
    return observable
        .subscribe(
            { state ->
                when (state) {
                    is State.Cancel -> when (state.reason) {
                        is State.Cancel.Reason.ByUser ->
                            vm.forceReRendering()
                        is State.Cancel.Reason.OnboardingNeeded ->
                            Bus.Navigation.send(
                                Bus.Navigation.Event.GoTo(
                                    I2gMoneyController.create(
                                        ScreenName.INVOICE_EDIT,
                                        I2gMoneyAvailability.CARD_PAYMENTS_ONLY
                                    )
                                )
                            )
                    }
                    is State.Error -> {
                        // The view is shown a generic message rather than the cause's text, while
                        // the cause itself is logged here and passed to vm.accept.
                        Timber.e(
                            state.cause,
                            "Couldn't toggle Ccp"
                        )
                        vm.errorUi.accept(
                            Throwable(StringInfo(R.string.generic_error).toString())
                        )
                        vm.accept(state.cause)
                        vm.forceReRendering()
                    }
                    else -> Unit
                }
                // Runs after every State, including Complete, closing the loading shown on the
                // global path.
                vm.hideLoading()
            },
            { /* no-op */ }
        )
}
