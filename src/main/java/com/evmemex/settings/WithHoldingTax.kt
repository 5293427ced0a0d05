/*
 * Builds a settings screen for the withholding tax name and rate, optionally tied to one document.
 * The Controller reads an optional document type and id from its bundle and passes them as a pair
 * to the Presenter. The Presenter watches stored settings and turns each emission into two text
 * rows that it renders through the view model. Each edit is sent through an update strategy
 * derived from that same optional pair and subscribed on its own.
 */
package com.evmemex.settings

import android.os.Bundle
import android.text.InputType
import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.DocumentType
import com.evmemex.document.SettingsUpdateStrategy
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.bind
import com.evmemex.settings.types.TextSetting
import com.evmemex.validation.EditTextValidator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object WithHoldingTax {

    class Controller(bundle: Bundle? = null) : SettingsController(true, bundle) {

        override val toolbarTitle: String by bindString(R.string.toolbar_title_settings_withholding)
        override val presenter: Presenter

        init {
            val docType = args.getSerializable(ARGS_SELECTED_DOCUMENT_TYPE) as? DocumentType
            // The id is read only when a type is present, and then it must be present too; with no
            // type, the presenter gets null.
            val docId = if (docType != null) args.getString(ARGS_SELECTED_DOCUMENT_ID)!! else null
            presenter = Presenter(if (docType != null) Pair(docType, docId!!) else null)
        }

        companion object {
            /**
             * These keys are shared by forDocument and init, so both must keep using them.
             */
            val ARGS_SELECTED_DOCUMENT_TYPE = "docType"
            val ARGS_SELECTED_DOCUMENT_ID = "docId"

            /**
             * Passing null stores null under both keys, so init finds no type and builds a
             * presenter with no document.
             */
            fun forDocument(document: Pair<DocumentType, String>?): Controller {
                return Controller(
                    Bundle().apply {
                        putSerializable(ARGS_SELECTED_DOCUMENT_TYPE, document?.first)
                        putString(ARGS_SELECTED_DOCUMENT_ID, document?.second)
                    }
                )
            }
        }
    }

    class Presenter(private val document: Pair<DocumentType, String>? = null) : SettingsPresenter() {
        val updateStrategy: SettingsUpdateStrategy by SettingsUpdateStrategy.provide(document)

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // Every settings emission rebuilds both rows, and the subscription joins subs so it
            // ends with them. Rate text that fails to parse, such as "abc", leaves the rate
            // unchanged, while "7.5" sets it to 7.5; the mutation is still sent in both cases.
            subs += settingsDao.getSettings().async()
                .takeResults()
                .map { settings ->
                    listOf(
                        TextSetting(
                            title = StringInfo(R.string.settings_tax_withholding_label),
                            value = settings.content.companySettings.withholdingTax.name,
                            validator = EditTextValidator.GENERIC_TEXT,
                            updateFunc = {
                                updateStrategy
                                    .mutateWithholdingTax { name = it }
                                    .asyncSubscribe()
                            }
                        ),
                        TextSetting(
                            title = StringInfo(R.string.settings_tax_withholding_rate),
                            value = settings.content.companySettings.withholdingTax.rate.toString(),
                            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                            updateFunc = {
                                updateStrategy
                                    .mutateWithholdingTax { it.toDoubleOrNull()?.let { value -> rate = value } }
                                    .asyncSubscribe()
                            }
                        )
                    )
                }
                .bind(viewModel.render)
        }
    }
}
