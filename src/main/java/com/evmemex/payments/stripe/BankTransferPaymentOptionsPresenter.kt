/*
 * Turns toggle streams into Rx pipelines that switch bank-transfer acceptance, either for one
 * document or in company settings. The document pipeline stages a document mutation and reads the
 * current settings once. It then decides whether the server setting must change, asking for
 * confirmation when turning off while ACH debit is enabled, and finally commits the staged call.
 * Both bind methods send server changes through syncBankTransferSetting. That method calls the
 * API, stores the returned payments settings, waits for the commit and may open a setup canvas.
 * Known API errors become error streams through handleError.
 */
package com.evmemex.payments.stripe

import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.canvas.KnownCanvases
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.isAchDebitEnabled
import com.evmemex.datastore.model.store
import com.evmemex.dialog.DialogButton
import com.evmemex.network.ApiManager
import com.evmemex.network.response.errors.KnownErrorResponse
import com.evmemex.page.CanvasInterstitial
import com.evmemex.rx.Bus
import com.evmemex.rx.filterLeft
import com.evmemex.rx.filterRight
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onCompleteEmitUnit
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class BankTransferPaymentOptionsPresenter(
    private val settingsDao: SettingsDao,
    private val apiManager: ApiManager
) {

    /**
     * The emitted Boolean is the value the toggle should show: the requested value, its inverse
     * when the user picks NEUTRAL, or false after any error. Loading is shown for each emission
     * and hidden once a result or an error arrives.
     */
    fun <VM> bindBankTransfersDocumentToggle(
        source: Observable<Boolean>,
        documentId: String,
        documentDao: GenericDocumentDao<*, *>,
        viewModel: VM,
        confirmTurnOff: () -> Observable<DialogButton>
    ): Observable<Boolean> where VM : LoadingViewModel, VM : ErrorViewModel =
        source
            .doOnNext { viewModel.showLoading() }
            .flatMap { toggled ->
                Observable.just(toggled)

            // Prepare the document update and load the current settings
            .flatMap { enabled ->
                documentDao
                    .mutate(documentId) { content.settings.bankTransfersDisabled = !enabled }
                    .let { call ->
                        settingsDao
                            .getSettings()
                            .async()
                            .takeResults()
                            .take(1)
                            .map { call to it }
                    }
                    .map { mutationDaoCall -> Triple(enabled, mutationDaoCall.first, mutationDaoCall.second) }
            }

            // Enable ach debit if bank transfers toggled on and ach debit is not enabled
            // When toggled off while ach debit is enabled, ask the user; restore the toggle value if they back out
            .flatMap { (enabled, call, settings) ->
                when {
                    // Turning on while ACH debit is not ENABLED syncs with the server and passes
                    // true for showUnderwritingCanvas, so an UNDERWRITING_REQUIRED reply opens the
                    // setup canvas. The staged document mutation is committed only after that sync
                    // emits.
                    enabled && settings.content.companySettings.payments.achDebit.status != CompanySettings.Payments.AchDebit.Status.ENABLED -> {
                        syncBankTransferSetting(enabled, true, viewModel)
                            .map { enabled to call }
                    }
                    // Turning off while the settings report ACH debit as enabled asks the user
                    // first. The button they pick selects one of the three branches below.
                    !enabled && settings.content.companySettings.payments.isAchDebitEnabled -> {
                        confirmTurnOff()
                            .flatMap { button ->
                                when (button) {
                                    // POSITIVE disables bank payments on the server without any
                                    // canvas, then commits the staged document mutation.
                                    DialogButton.POSITIVE -> {
                                        syncBankTransferSetting(enabled, false, viewModel)
                                            .map { enabled to call }
                                    }
                                    // NEGATIVE skips the server call but still commits the
                                    // document change.
                                    DialogButton.NEGATIVE -> Observable.just(enabled to call)
                                    // NEUTRAL replaces the staged mutation with an empty call so
                                    // nothing is written, and emits the inverse to restore the
                                    // toggle. For example, a request to turn off (false) emits
                                    // true.
                                    DialogButton.NEUTRAL -> Observable.just(!enabled to TransactionDaoCall.from {})
                                }
                            }
                    }
                    else -> Observable.just(enabled to call)
                }
            }

            // Pipe DB updates - commit transaction
            .flatMap { (enabled, call) ->
                call
                    .async()
                    .onCompleteEmit(enabled)
            }

            // Display result or error
            .doOnNext { viewModel.hideLoading() }
            .doOnError {
                // The document flag is reset to not disabled, and false is then emitted through
                // onErrorReturn.
                viewModel.hideLoading()
                Timber.e(it)
                // This reset is subscribed on its own, so whatever happens to it has no effect on
                // the stream, which goes on to onErrorReturn.
                documentDao
                    .mutate(documentId) { content.settings.bankTransfersDisabled = false }
                    .asyncSubscribe()
            }
            .doOnError(viewModel.errorUi)
            .onErrorReturn { false }
            }

    /**
     * switchMap drops an in-flight sync when a newer toggle value arrives. A sync error is passed
     * to errorUi and then ends the returned stream, because nothing here recovers from it.
     */
    fun <VM> bindBankTransferSettingsToggle(
        sauce: Observable<Boolean>,
        vm: VM
    ): Observable<Unit>
        where VM : LoadingViewModel, VM : ErrorViewModel =
        sauce.doOnNext {
            // The loading message follows the requested state: true shows the accept text and
            // false shows the disable text.
            vm.showLoading(bankTransferLoadingMessage(it))
        }.switchMap { syncBankTransferSetting(it, false, vm).doOnError(vm.errorUi) }

    private fun bankTransferLoadingMessage(status: Boolean): StringInfo =
        when (status) {
            true -> StringInfo(
                com.evmemex.invoice2goplus.R.string.settings_payment_options_accept_bank_transfer
            )
            false -> StringInfo(
                com.evmemex.invoice2goplus.R.string.settings_payment_options_disable_bank_transfer
            )
        }

    /**
     * share lets the success branch and the error branch read a single API request instead of
     * starting two. The success branch stores the payments settings and emits Unit once the DB
     * transaction completes on the main thread.
     */
    private fun <VM> syncBankTransferSetting(
        bankTransferToggle: Boolean,
        showUnderwritingCanvas: Boolean,
        vm: VM
    ): Observable<Unit> where VM : LoadingViewModel, VM : ErrorViewModel =
        apiManager.toggleBankPayments(bankTransferToggle)
            .subscribeOn(Schedulers.io())
            .share()
            .let { paymentsResponse ->
                paymentsResponse
                    .filterRight()
                    .flatMap { payments ->
                        // Write payments settings to DB
                        Observable.just(payments)
                            .store(settingsDao)
                            .flatMap { transaction ->
                                val showUnderwritingCanvasCompletable =
                                    when {
                                        // Navigation happens only when the caller asked for it and
                                        // the server reports UNDERWRITING_REQUIRED. fromAction
                                        // defers the send, and andThen runs it only after the DB
                                        // commit finishes.
                                        showUnderwritingCanvas && payments.payments.achDebit.status == CompanySettings.Payments.AchDebit.Status.UNDERWRITING_REQUIRED ->
                                            Completable.fromAction {
                                                val canvas = KnownCanvases.createSetupBankTransferCanvas(payments.payments.achDebit)
                                                Bus.Navigation.send(Bus.Navigation.Event.GoTo(CanvasInterstitial.Controller.create(canvas)))
                                            }
                                        else -> Completable.complete()
                                    }

                                // Wait for the DB commit
                                transaction.async(AndroidSchedulers.mainThread())
                                    .andThen(showUnderwritingCanvasCompletable)
                                    .onCompleteEmitUnit()
                            }

                    }
                    .mergeWith(
                        paymentsResponse
                            .filterLeft()
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap { maybeKnownError -> handleError(maybeKnownError, vm) }
                    )
            }
            .doOnComplete { vm.hideLoading() }
            .doOnError {
                // The error still goes on to the subscriber after it is logged.
                vm.hideLoading()
                // The message includes the requested toggle value so the log shows which direction
                // failed.
                Timber.e(it, "bank transfer settings ($bankTransferToggle) crashed")
            }

    /**
     * Every path returns Observable.error. A known API failure therefore always surfaces as an
     * error carrying a user-facing message, rather than as a normal emission.
     */
    private fun handleError(
        error: KnownErrorResponse.KnownError,
        viewModel: LoadingViewModel
    ): Observable<Unit> {
        // Loading is hidden here because every known error ends the stream with an error.
        viewModel.hideLoading()
        return when {
            // Error code 3011 becomes the unsupported-country message, taken from
            // StringInfo.toString(). Every other known error becomes the generic error message.
            error.code == 3011 -> {
                Observable.error(
                    Throwable(
                        StringInfo(com.evmemex.invoice2goplus.R.string.settings_ach_debit_unsupported_country)
                            .toString()
                    )
                )
            }
            else -> Observable.error(Throwable(StringInfo(com.evmemex.invoice2goplus.R.string.generic_error).toString()))
        }
    }
}
