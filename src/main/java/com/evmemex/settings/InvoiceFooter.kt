/*
 * Builds the invoice footer settings page: two toggles, a comments screen and two free-text
 * editors, all read from and written back to the stored document preset settings. The Presenter
 * reads settings on the computation looper scheduler, maps each result into a list of Setting rows
 * and binds that list to the view model's render stream. Toggles write their new state straight
 * through settingsDao.mutate. The two text editors instead return their text as page results
 * tagged with a request code, and separate subscriptions persist those results.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.invoice2goplus.R
import com.evmemex.page.OpenTextField
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.bind
import com.evmemex.settings.templateeditor.PreviewModifier
import com.evmemex.settings.templateeditor.TemplateEditor
import com.evmemex.settings.types.Screen
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.Toggle
import com.evmemex.validation.EditTextValidator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object InvoiceFooter {

    /**
     * Hides the toolbar and asks for a small preview, reusing the template editor layout as an
     * inner subpage.
     */
    class Controller : SettingsController(false), PreviewModifier, TemplateEditor.InnerSubpage {

        override val showToolbar = false
        override val previewHeight = PreviewModifier.PreviewHeight.SMALL
        override val layoutId = R.layout.page_settings_template_editor
        /**
         * Each Controller instance builds its own Presenter when it is created.
         */
        override val presenter = Presenter()

    }

    class Presenter: SettingsPresenter() {
        /**
         * Every subscription goes into subs, so disposing it stops both rendering and the handling
         * of editor results.
         */
        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {

            // The map runs again for each settings value delivered, so the whole row list is
            // rebuilt rather than patched.
            val settings = settingsDao.getSettings().async(I2GSchedulers.looperComputation).takeResults().map {settings ->
                val termsAndConditions = settings.content.documentPresetSettings.termsAndConditions
                val signatureDeclaration = settings.content.documentPresetSettings.signatureDeclaration

                listOf<Setting>(
                        Toggle(
                            title = StringInfo(R.string.invoice_footer_tax_breakdown),
                            checked = settings.content.documentPresetSettings.showTaxBreakdown,
                            summary = StringInfo(R.string.invoice_footer_tax_breakdown_summary),
                            summaryLines = 2,
                            updateFunc = { isOn ->
                                settingsDao.mutate{
                                    // The mutation is started with asyncSubscribe and the toggle
                                    // does not wait for it; nothing here handles its outcome.
                                    content.documentPresetSettings.showTaxBreakdown = isOn
                                }.asyncSubscribe()}
                        ),
                        Toggle(
                            title = StringInfo(R.string.invoice_footer_signature),
                            checked = settings.content.documentPresetSettings.showStaticSignaturesField,
                            summary = StringInfo(R.string.invoice_footer_signature_summary),
                            summaryLines = 2,
                            updateFunc = {
                                isOn ->
                                settingsDao.mutate{
                                    content.documentPresetSettings.showStaticSignaturesField = isOn
                                }.asyncSubscribe()}
                         ),

                        Screen(
                                title = StringInfo(R.string.invoice_footer_comments),
                                controllerProvider = {
                                   InvoiceComments.Controller()
                                },
                                summary = settings.content.documentPresetSettings.notes.defaultNote),

                        Screen(title = StringInfo(R.string.invoice_footer_terms_and_condition),
                            controllerProvider = {
                            OpenTextField.Controller.create(OpenTextField.Values(
                                    title = StringInfo(R.string.invoice_footer_terms_and_condition),
                                    value = termsAndConditions,
                                    validator = EditTextValidator.SETTING_TERMS_CONDITION
                            ))},
                            summary = StringInfo(R.string.settings_summary_dot_dot_dot),
                            summaryLines = 1,
                            value = termsAndConditions,
                            requestCode = 1 ),

                        Screen(title = StringInfo(R.string.invoice_footer_signature_declaration),
                        controllerProvider = {
                            OpenTextField.Controller.create(
                                    OpenTextField.Values(
                                    title = StringInfo(R.string.invoice_footer_signature_declaration),
                                    value = signatureDeclaration,
                                    validator = EditTextValidator.SETTING_SIGN_DECLARATION
                            ))
                        },
                        summary = StringInfo(R.string.settings_summary_dot_dot_dot),
                        summaryLines = 1,
                        value = signatureDeclaration,
                        requestCode = 2 )

                )}

            // The row list reaches the view only through this binding.
            subs += settings.bind(viewModel.render)

            // Request codes 1 and 2 belong to the terms and signature declaration screens above
            subs += viewModel.pageResults.filterSuccess<String>(1).subscribe {
                settingsDao.mutate {
                    // A successful result with no value is saved as an empty string, so this field
                    // is never set to null; for example, an absent result stores "".
                    content.documentPresetSettings.termsAndConditions = it.toNullable() ?: ""
                }.asyncSubscribe()
            }
            subs += viewModel.pageResults.filterSuccess<String>(2).subscribe{
                settingsDao.mutate {
                    // Same rule as for terms: a missing value is stored as an empty declaration.
                    content.documentPresetSettings.signatureDeclaration = it.toNullable() ?: ""
                }.asyncSubscribe()
            }
        }
    }
}
