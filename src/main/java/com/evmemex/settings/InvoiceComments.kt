/*
 * Builds the settings page where the user edits the default comments placed on documents, and
 * writes changes back through settingsDao. The presenter turns each settings value into rows: one
 * toggle for the shared "use default" flag, then five text-editing rows, one per note property.
 * Each editing row opens an OpenTextField page, tagged with its property's request code. When a
 * page result arrives, the request code leads back to the same property reference, and that
 * reference's setter stores the returned text. The toggle writes its flag directly.
 */
package com.evmemex.settings

import androidx.appcompat.widget.Toolbar
import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import com.evmemex.datastore.takeResults
import com.evmemex.invoice2goplus.R
import com.evmemex.page.OpenTextField
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Quad
import com.evmemex.rx.bind
import com.evmemex.settings.types.Screen
import com.evmemex.settings.types.Toggle
import com.evmemex.validation.EditTextValidator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object InvoiceComments {
    class Controller : SettingsController(false) {
        override val presenter = Presenter()
        /**
         * The title comes from a string resource through a delegate, not a literal.
         */
        override val toolbarTitle: String by bindString(R.string.settings_comments_title)

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }
    }

    class Presenter : SettingsPresenter() {
        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // Each settings value the stream emits rebuilds the whole row list, so the disabled
            // states follow the current useDefault flag.
            val settings = settingsDao.getSettings().async().takeResults().map { settings ->
                val useDefaultNotes = settings.content.documentPresetSettings.notes.useDefault

                val defaults = listOf(
                        Toggle(
                                StringInfo(R.string.settings_comments_use_generic_comments_head),
                                useDefaultNotes,
                                StringInfo(R.string.settings_comments_use_generic_comments_summary),
                                2
                        ) { isChecked ->
                            settingsDao.mutate {
                                // The write runs asynchronously, and its outcome is not observed
                                // here.
                                content.documentPresetSettings.notes.useDefault = isChecked
                            }.asyncSubscribe()
                        }
                )

                // Each Quad is destructured below as (title, property, current text, disabled
                // flag). The generic row is disabled when useDefault is false, and the four
                // per-type rows are disabled when it is true, so only one group can be edited at a
                // time.
                val parts = listOf(
                        Quad(R.string.settings_comments_default_generic, MutableDocumentPresetSettings.MutableNotes::defaultNote, settings.content.documentPresetSettings.notes.defaultNote, !useDefaultNotes),
                        Quad(R.string.settings_comments_default_invoice, MutableDocumentPresetSettings.MutableNotes::invoice, settings.content.documentPresetSettings.notes.invoice, useDefaultNotes),
                        Quad(R.string.settings_comments_default_estimate, MutableDocumentPresetSettings.MutableNotes::estimate, settings.content.documentPresetSettings.notes.estimate, useDefaultNotes),
                        Quad(R.string.settings_comments_default_purchase_order, MutableDocumentPresetSettings.MutableNotes::purchaseOrder, settings.content.documentPresetSettings.notes.purchaseOrder, useDefaultNotes),
                        Quad(R.string.settings_comments_default_credit_memo, MutableDocumentPresetSettings.MutableNotes::creditMemo, settings.content.documentPresetSettings.notes.creditMemo, useDefaultNotes)
                ).map { (title, property, defaultNotes, enabled) ->
                    // The property's hash code is the request code of the page result
                    Screen(
                            StringInfo(title),
                            {
                                // The editor opens with the note text captured when this list was
                                // built, and SETTING_NOTES validates what the user types.
                                OpenTextField.Controller.create(
                                        OpenTextField.Values(
                                                title = StringInfo(title),
                                                value = defaultNotes,
                                                validator = EditTextValidator.SETTING_NOTES
                                        )
                                )
                            },
                            StringInfo(R.string.settings_summary_dot_dot_dot),
                            1,
                            defaultNotes,
                            isDisabled = enabled,
                            requestCode = property.hashCode()
                    )
                }

                // The toggle comes first, then the five editing rows in the order listed above.
                defaults + parts
            }

            // Both subscriptions are added to subs, so disposing subs stops rendering and result
            // handling together.
            subs += bind(settings, viewModel.render)

            subs += viewModel.pageResults
                    .filter { !it.cancelled }
                    .map {
                        // For example, a result from the invoice row carries invoice::hashCode,
                        // which matches the invoice branch and selects that setter. A code that
                        // matches none of the five properties throws, which ends this stream with
                        // an error.
                        val type = when (it.requestCode) {
                            MutableDocumentPresetSettings.MutableNotes::defaultNote.hashCode() -> MutableDocumentPresetSettings.MutableNotes::defaultNote
                            MutableDocumentPresetSettings.MutableNotes::invoice.hashCode() -> MutableDocumentPresetSettings.MutableNotes::invoice
                            MutableDocumentPresetSettings.MutableNotes::estimate.hashCode() -> MutableDocumentPresetSettings.MutableNotes::estimate
                            MutableDocumentPresetSettings.MutableNotes::purchaseOrder.hashCode() -> MutableDocumentPresetSettings.MutableNotes::purchaseOrder
                            MutableDocumentPresetSettings.MutableNotes::creditMemo.hashCode() -> MutableDocumentPresetSettings.MutableNotes::creditMemo
                            else -> throw IllegalArgumentException("Unsupported type")
                        }

                        // The result data must be a String, or the cast throws.
                        Pair(it.data as String, type)
                    }
                    .subscribe { (defaultNotes, property) ->
                        settingsDao.mutate {
                            // The reflective setter writes the edited text into the matching field
                            // of the mutable notes object.
                            property.set(content.documentPresetSettings.notes, defaultNotes)
                        }.asyncSubscribe()
                    }
        }
    }
}
