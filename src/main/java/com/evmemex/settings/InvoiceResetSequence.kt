/*
 * Builds a settings screen where the user restarts the numbering sequence for one document type.
 * Controller stores the type in its Bundle and builds the Presenter from it. Each time the
 * settings stream emits, the Presenter renders a numeric field and an explanatory text. Entering a
 * number opens a confirmation dialog. Confirming shows a loader, saves the number through the API,
 * hides the loader and navigates back.
 */
package com.evmemex.settings

import android.os.Bundle
import android.text.InputType

import com.evmemex.bindString
import com.evmemex.StringInfo
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.getLocalizedDocumentNumberWarning
import com.evmemex.datastore.model.localizedResetSequence
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.di.instance
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.rx.bind
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.Bus
import com.evmemex.settings.types.StaticText
import com.evmemex.settings.types.TextSetting
import com.evmemex.validation.EditTextValidator

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object InvoiceResetSequence {
    /**
     * The field always starts at this value rather than at the number currently stored for the
     * document type.
     */
    private const val DEFAULT_RESET_NUMBER = "1"
    /**
     * Key that create writes and the presenter initialiser reads, so the two must stay in step.
     */
    private const val ARG_DOCUMENT_TYPE = "document_type"

    class Controller(args: Bundle) : SettingsController(showBackButton = true, args = args) {

        companion object {
            /**
             * The type is stored as a Serializable so it survives inside the Bundle and is read
             * back when the presenter is built.
             */
            fun create(docType: DocumentType): Controller {
                val bundle = Bundle()
                bundle.putSerializable(ARG_DOCUMENT_TYPE, docType)
                return Controller(bundle)
            }
        }

        /**
         * The Bundle must carry a DocumentType under ARG_DOCUMENT_TYPE; otherwise the non-null
         * cast throws while the controller is being constructed.
         */
        override val presenter = Presenter(args.getSerializable(ARG_DOCUMENT_TYPE) as DocumentType)

        override val toolbarTitle: String by bindString(R.string.toolbar_title_invoice_reset_numbering)
    }

    class Presenter(
            val docType: DocumentType)
        : SettingsPresenter() {

        /**
         * This is resolved lazily, so injection happens on first access, which is the first save.
         */
        internal val apiManager: ApiManager by LazyInjector.instance()

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // The loaded settings are never read; each emission only triggers a fresh render of
            // the same two rows.
            subs += settingsDao.getSettings()
                    .async()
                    .takeResults()
                    .map {
                        listOf(
                                TextSetting(
                                        title = StringInfo(R.string.settings_invoice_numbering_reset_sequence_summary),
                                        value = DEFAULT_RESET_NUMBER,
                                        inputType = InputType.TYPE_CLASS_NUMBER,
                                        validator = EditTextValidator.SETTING_INVOICE_RESET_SEQUENCE,
                                        updateFunc = { newNumber ->
                                            viewModel.showConfirmationDialog(
                                                    title = StringInfo(R.string.settings_invoice_numbering_reset_sequence_dialog_title),
                                                    message = docType.getLocalizedDocumentNumberWarning(newNumber),
                                                    confirm = StringInfo(R.string.settings_invoice_numbering_reset_sequence_dialog_confirm)) {
                                                // The entered string is emitted only when the user
                                                // confirms, so cancelling never reaches the save.
                                                it.onNext(newNumber)
                                            }
                                                    .doOnNext { viewModel.showLoading(StringInfo(R.string.settings_invoice_numbering_reset_sequence_loading)) }
                                                    .flatMap {
                                                        // The text is parsed with toInt, so "42" saves 42.
                                                        // Non-numeric text would throw here.
                                                        apiManager
                                                                .saveDocumentNumber(docType, it.toInt())
                                                                .onTerminateEmitUnit()
                                                    }
                                                    .doOnNext { viewModel.hideLoading() }
                                                    .subscribe {
                                                        // Navigation fires after the loader is hidden. The
                                                        // whole chain is added to subs so it is disposed
                                                        // together with the screen's other subscriptions.
                                                        Bus.Navigation.send(Bus.Navigation.Event.BACK)
                                                    }
                                                    .let(subs::plusAssign)
                                        }),
                                StaticText(
                                        title = docType.localizedResetSequence)
                        )
                    }
                    .bind(viewModel.render)
        }
    }
}
