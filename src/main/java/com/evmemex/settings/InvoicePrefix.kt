/*
 * Builds a settings screen for editing the number prefix of one document type and for opening that
 * type's sequence reset screen. Controller reads the DocumentType from its Bundle and hands it to
 * Presenter. Presenter subscribes to the stored settings and turns each result into a list of rows
 * (headings, texts, a prefix field and a reset action), which it renders on the view model. Edits
 * to the prefix are written back through settingsDao.
 */
package com.evmemex.settings

import android.os.Bundle
import com.evmemex.StringInfo
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.getDocNumberPrefix
import com.evmemex.datastore.model.localizedAddOptionalPrefix
import com.evmemex.datastore.model.localizedDocumentNumberLabel
import com.evmemex.datastore.model.localizedSetNextSequence
import com.evmemex.datastore.model.setDocNumberPrefix
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.settings.types.ActionSetting
import com.evmemex.settings.types.Heading
import com.evmemex.settings.types.StaticText
import com.evmemex.settings.types.TextSetting
import com.evmemex.validation.EditTextValidator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object InvoicePrefix {

    /**
     * Construction needs a DocumentType under ARG_DOCUMENT_TYPE, because a missing or different
     * value makes the cast throw.
     */
    class Controller(args: Bundle) : SettingsController(true, args) {
        // Must be initialised before presenter and toolbarTitle, which read it
        private val docType = args.getSerializable(ARG_DOCUMENT_TYPE) as DocumentType

        override val presenter = Presenter(docType)
        override val toolbarTitle = docType.localizedDocumentNumberLabel.toString()

        companion object {
            private const val ARG_DOCUMENT_TYPE = "document_type"

            // Stores docType under the same key the constructor reads, so callers don't have to
            // build the Bundle by hand.
            fun create(docType: DocumentType): Controller {
                val arguments = Bundle()
                arguments.putSerializable(ARG_DOCUMENT_TYPE, docType)
                return Controller(arguments)
            }
        }

    }

    class Presenter(val docType: DocumentType) : SettingsPresenter() {

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // The whole row list is rebuilt from each settings result and bound to
            // viewModel.render. The subscription goes into subs, so disposing subs stops the
            // updates.
            subs += settingsDao.getSettings().async().takeResults().map { settings ->
                listOf(
                    Heading(R.string.settings_invoice_numbering_prefix_heading),
                    StaticText(docType.localizedAddOptionalPrefix),
                    TextSetting(
                        title = StringInfo(R.string.settings_invoice_numbering_add_prefix_title),
                        summary = StringInfo(R.string.settings_invoice_numbering_add_prefix_summary),
                        value = settings.content.documentPresetSettings.getDocNumberPrefix(docType),
                        validator = EditTextValidator.SETTING_INVOICE_PREFIX,
                        updateFunc = { prefix ->
                            settingsDao.mutate {
                                // Only this docType's prefix is changed. The write's disposable is
                                // not added to subs, so it runs whether or not the screen stays
                                // bound.
                                content.documentPresetSettings.setDocNumberPrefix(docType, prefix)
                            }.asyncSubscribe()
                        }
                    ),

                    Heading(R.string.settings_invoice_numbering_number_heading),

                    StaticText(docType.localizedSetNextSequence),
                    ActionSetting(
                        title = StringInfo(R.string.settings_invoice_numbering_reset_sequence),
                        action = {
                            Bus.Navigation.send(Bus.Navigation.Event.GoTo(InvoiceResetSequence.Controller.create(docType)))
                        }
                    )
                )
            }.bind(viewModel.render)
        }

    }

}
