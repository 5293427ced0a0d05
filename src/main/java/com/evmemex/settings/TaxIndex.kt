/*
 * Shows the company's tax list as a settings screen, with a row to add a tax or a note that the
 * limit is reached, then a withholding-tax toggle and a withholding-tax entry. The Presenter
 * watches the stored settings and rebuilds the whole item list on every emission, then hands it to
 * the view model. Swiping a tax asks for confirmation and then deletes it, or puts the row back if
 * the dialog is dismissed. The Controller reads an optional document type and id from its
 * arguments to build the Presenter. Edits and deletes go through an update strategy created for
 * that document.
 */
package com.evmemex.settings

import android.os.Bundle
import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.ratesSummary
import com.evmemex.document.SettingsUpdateStrategy
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.settings.types.ActionSetting
import com.evmemex.settings.types.Divider
import com.evmemex.settings.types.Screen
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.StaticText
import com.evmemex.settings.types.Toggle
import com.evmemex.utils.asPercentString
import io.reactivex.Emitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object TaxIndex {

    /**
     * document is optional and is passed unchanged to the edit and withholding screens and to the
     * update strategy, so they act on the same target.
     */
    class Presenter(
        val document: Pair<DocumentType, String>? = null
    ) : SettingsPresenter() {

        private val withHoldingTaxString: String by bindString(R.string.settings_tax_withholding)

        /**
         * The withholding toggle and swipe deletes both write through this strategy, never through
         * settingsDao directly.
         */
        internal val updateStrategy: SettingsUpdateStrategy by SettingsUpdateStrategy.provide(document)

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // One Screen per tax comes first, in stored order. Then comes the add action or limit
            // text, a divider, the toggle, and the withholding entry. For example, 3 taxes give 7
            // items; 10 taxes also give 14, with the static text in place of the add action. The
            // withholding entry is marked disabled while the toggle is off.
            val data = settingsDao.getSettings()
                .async()
                .takeResults()
                .map { settings ->
                    settings.content.companySettings.taxes
                        .map { tax ->
                            Screen(
                                title = tax.name,
                                controllerProvider = { EditTax.Controller.create(tax._id, tax.name, document) },
                                summary = tax.ratesSummary,
                                entity = tax,
                                isDeletable = true
                            )
                        }
                        .let { taxSettings ->
                            // Adding is offered only while fewer than 10 taxes exist
                            when {
                                settings.content.companySettings.taxes.size < 10 -> {
                                    // The add action opens the same EditTax creator used for
                                    // editing, but with a null id and name instead of an existing
                                    // tax's.
                                    taxSettings + ActionSetting(
                                        title = StringInfo(R.string.settings_item_add),
                                        action = {
                                            Bus.Navigation.send(
                                                Bus.Navigation.Event.GoTo(
                                                    EditTax.Controller.create(
                                                        null,
                                                        null,
                                                        document)
                                                )
                                            )
                                        },
                                        imageResId = R.drawable.ic_add_circle_outline_black_24dp
                                    )
                                }
                                else -> {
                                    taxSettings + StaticText(
                                        title = StringInfo(R.string.validation_max_tax_count)
                                    )
                                }
                            }
                        }
                        .plus(Divider())
                        .plus(
                            Toggle(
                                title = StringInfo(R.string.settings_tax_withholding_enabled),
                                checked = settings.content.companySettings.withholdingTax.enabled,
                                updateFunc = { enabled ->
                                    updateStrategy
                                        .mutateWithholdingTax { this.enabled = enabled }
                                        .asyncSubscribe()
                                }
                            )
                        )
                        .plus(
                            Screen(
                                title = withHoldingName(settings.content.companySettings.withholdingTax.name.orEmpty()),
                                controllerProvider = { WithHoldingTax.Controller.forDocument(document) },
                                summary = settings.content.companySettings.withholdingTax.rate.asPercentString,
                                isDisabled = !settings.content.companySettings.withholdingTax.enabled
                            )
                        )
                }

            // Adding to subs ties the rendering subscription to the caller's disposal.
            subs += data bind viewModel.render

            // switchMap drops a pending dialog when another swipe arrives. A confirmed dialog
            // emits the swiped setting. A dialog that completes without emitting falls through to
            // restoreSwipe, which returns the row to view.
            subs += viewModel.itemSwipes
                .switchMap { setting ->
                    viewModel
                        .showConfirmationDialog(
                            "",
                            StringInfo(R.string.settings_tax_delete_message),
                            StringInfo(R.string.settings_dialog_ok)
                        ) { emitter: Emitter<Setting> -> emitter.onNext(setting) }
                        .switchIfEmpty(
                            viewModel.restoreSwipe(setting)
                        )
                }
                .subscribe {
                    // Items whose entity() is null are skipped; for a tax screen the entity is the
                    // tax, whose _id selects what to delete.
                    it.entity()
                        ?.let { entity ->
                            updateStrategy.deleteTax(entity._id).asyncSubscribe()
                        }
                }
        }

        /**
         * A blank stored name shows the localized default title, and any other name is shown as
         * stored.
         */
        internal fun withHoldingName(name: String): String = when {
            name.isEmpty() -> withHoldingTaxString
            else -> name
        }
    }

    class Controller(
        bundle: Bundle? = null
    ) : SettingsController(showBackButton = true, args = bundle) {

        override val toolbarTitle: String by bindString(R.string.toolbar_title_settings_company_profile_tax)

        override val presenter: Presenter

        init {
            // The as? cast gives null when the key is absent or holds another type, so the
            // presenter gets no document. When a type is present, the id must be present too, or
            // the !! throws.
            val type = args.getSerializable(ARGS_SELECTED_DOCUMENT_TYPE) as? DocumentType
            presenter = Presenter(
                type?.let { it to args.getString(ARGS_SELECTED_DOCUMENT_ID)!! }
            )
        }

        companion object {

            val ARGS_SELECTED_DOCUMENT_TYPE = "docType"
            val ARGS_SELECTED_DOCUMENT_ID = "docId"

            /**
             * Passing null stores null under both keys, which the init block turns back into a
             * presenter without a document.
             */
            fun forDocument(selectedDocument: Pair<DocumentType, String>?): Controller {
                return Controller(
                    Bundle().apply {
                        putSerializable(ARGS_SELECTED_DOCUMENT_TYPE, selectedDocument?.first)
                        putString(ARGS_SELECTED_DOCUMENT_ID, selectedDocument?.second)
                    }
                )
            }
        }
    }
}
