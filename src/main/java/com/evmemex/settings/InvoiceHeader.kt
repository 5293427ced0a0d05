/*
 * Builds the invoice-header subpage shown inside the template editor, where header fields can be
 * switched on or off. The controller supplies the layout and a presenter, and the presenter turns
 * the stored settings stream into a list of rows that is pushed to the view model. Each time
 * settings are emitted, the rows are rebuilt from the current documentPresetSettings flags, so
 * every toggle shows the stored value. Flipping a toggle writes the new value back through
 * settingsDao.mutate.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.bind
import com.evmemex.settings.templateeditor.TemplateEditor
import com.evmemex.settings.types.Screen
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.Toggle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object InvoiceHeader {
    /**
     * Acts as a TemplateEditor.InnerSubpage: it hides its own toolbar and uses the template editor
     * page layout.
     */
    class Controller : SettingsController(false), TemplateEditor.InnerSubpage {
        override val presenter: Presenter = Presenter()
        override val layoutId: Int = R.layout.page_settings_template_editor
        override val showToolbar: Boolean = false
    }

    class Presenter : SettingsPresenter() {
        override fun bindSettings(
            viewModel: SettingsViewModel,
            subs: CompositeDisposable
        ) {
            // Settings are read on the looper computation scheduler and mapped into rows in a
            // fixed order: shipping, due date and payment terms toggles, then the
            // additional-fields screen.
            val settingsItems = settingsDao
                .getSettings()
                .async(I2GSchedulers.looperComputation)
                .takeResults()
                .map { settings ->
                    listOf<Setting>(
                        Toggle(
                            title = StringInfo(R.string.invoice_header_shipping_details),
                            summary = StringInfo(R.string.invoice_header_shipping_details_summary),
                            checked = settings.content.documentPresetSettings.showShipping,
                            updateFunc = {
                                settingsDao.mutate {
                                    // Each updateFunc receives the toggle's new checked state as
                                    // it and stores it in the matching field; asyncSubscribe
                                    // starts the write without this code waiting for its result.
                                    content.documentPresetSettings.showShipping = it
                                }.asyncSubscribe()
                            }
                        ),
                        Toggle(
                            title = StringInfo(R.string.invoice_header_due_date),
                            checked = settings.content.documentPresetSettings.showDueDate,
                            updateFunc = {
                                settingsDao.mutate {
                                    content.documentPresetSettings.showDueDate = it
                                }.asyncSubscribe()
                            }
                        ),
                        Toggle(
                            title = StringInfo(R.string.invoice_header_payment_terms),
                            checked = settings.content.documentPresetSettings.showPaymentTerms,
                            updateFunc = {
                                settingsDao.mutate {
                                    content.documentPresetSettings.showPaymentTerms = it
                                }.asyncSubscribe()
                            }
                        ),
                        Screen(
                            title = StringInfo(R.string.invoice_header_additional_fields),
                            summary = StringInfo(R.string.invoice_header_additional_fields_summary),
                            controllerProvider = { AdditionalFieldsList.Controller() }
                        )
                    )
                }

            // bind sends each emitted row list to viewModel.render, and adding it to subs ties the
            // subscription's lifetime to that container.
            subs += settingsItems.bind(viewModel.render)
        }
    }
}
