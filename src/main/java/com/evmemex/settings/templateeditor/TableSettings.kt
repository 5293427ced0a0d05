/*
 * Builds a settings subpage of four on/off switches for the document table's preset options. The
 * Controller supplies the layout and a Presenter, whose bindSettings reads settings from
 * settingsDao on I2GSchedulers.looperComputation. Each emitted result becomes a fresh list of
 * toggles bound to the view model's render target. Flipping a toggle writes only its matching flag
 * back through settingsDao.mutate and starts that write with asyncSubscribe.
 */
package com.evmemex.settings.templateeditor

import com.evmemex.StringInfo
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.bind
import com.evmemex.settings.SettingsController
import com.evmemex.settings.SettingsPresenter
import com.evmemex.settings.SettingsViewModel
import com.evmemex.settings.types.Toggle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object TableSettings {

    /**
     * Registers as a TemplateEditor inner subpage. It keeps a back button but hides its own
     * toolbar.
     */
    class Controller : SettingsController(showBackButton = true), TemplateEditor.InnerSubpage {

        override val layoutId = R.layout.page_settings_template_editor
        /**
         * A new Presenter is created for each Controller instance, so each page holds its own
         * presenter.
         */
        override val presenter = Presenter()

        override val showToolbar = false
    }

    class Presenter : SettingsPresenter() {

        override fun bindSettings(
            viewModel: SettingsViewModel,
            subs: CompositeDisposable
        ) {

            // The subscription joins subs, so disposing that CompositeDisposable stops further
            // renders. Every emission that passes takeResults rebuilds all four toggles from that
            // snapshot, so each checked state comes from the settings data, not from earlier UI
            // state.
            subs += settingsDao.getSettings()
                .async(I2GSchedulers.looperComputation)
                .takeResults()
                .map { settings ->
                    val toggles = ArrayList<Toggle>()

                    // Each toggle takes its checked state from documentPresetSettings and, in
                    // updateFunc, writes back only its own field. The other three toggles follow
                    // the same pattern with different fields.
                    toggles += Toggle(
                            title = StringInfo(R.string.settings_document_product_code_title),
                            checked = settings.content.documentPresetSettings.showProductCode,
                            summary = StringInfo(R.string.settings_document_product_code_description),
                            2,
                            updateFunc = { checked ->
                                settingsDao.mutate {
                                    // Only this one flag is set inside the mutate block. The write
                                    // is started with asyncSubscribe, and nothing here waits for
                                    // its result.
                                    content.documentPresetSettings.showProductCode = checked
                                }.asyncSubscribe()
                            })

                    toggles += Toggle(
                            title = StringInfo(R.string.settings_document_qty_rate_title),
                            checked = settings.content.documentPresetSettings.showQuantityAndRate,
                            summary = StringInfo(R.string.settings_document_qty_rate_description),
                            2,
                            updateFunc = { checked ->
                                settingsDao.mutate {
                                    content.documentPresetSettings.showQuantityAndRate = checked
                                }.asyncSubscribe()
                            })

                    toggles += Toggle(
                            title = StringInfo(R.string.settings_document_tax_title),
                            checked = settings.content.documentPresetSettings.showTaxColumn,
                            summary = StringInfo(R.string.settings_document_tax_description),
                            2,
                            updateFunc = { checked ->
                                settingsDao.mutate {
                                    content.documentPresetSettings.showTaxColumn = checked
                                }.asyncSubscribe()
                            })

                    toggles += Toggle(
                            title = StringInfo(R.string.settings_document_parts_and_labour_title),
                            checked = settings.content.documentPresetSettings.separatePartsAndLabor,
                            summary = StringInfo(R.string.settings_document_parts_and_labour_description),
                            2,
                            updateFunc = { checked ->
                                settingsDao.mutate {
                                    content.documentPresetSettings.separatePartsAndLabor = checked
                                }.asyncSubscribe()
                            })

                    // toList copies the accumulated ArrayList into a read-only List before it is
                    // bound to render.
                    toggles.toList()
                }.bind(viewModel.render)
        }
    }
}
