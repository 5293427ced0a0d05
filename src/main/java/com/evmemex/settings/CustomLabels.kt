/*
 * Builds the custom-labels settings screen: a heading followed by one entry per label category.
 * The presenter turns each settings emission into that list and binds it to the view model's
 * render target, keeping the subscription in the given composite.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.takeResults
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.bind
import com.evmemex.settings.types.Heading
import com.evmemex.settings.types.Screen
import com.evmemex.settings.types.Setting
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlin.reflect.KProperty1

object CustomLabels {

    class Presenter : SettingsPresenter() {
        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // Every emitted settings value rebuilds the whole list, so turning a preset flag on or
            // off adds or removes its entry on the next emission.
            settingsDao.getSettings().async().takeResults().map {
                var forms: List<Setting> = listOf()
                forms += Heading(R.string.document_custom_labels_header)
                for ((property, title) in customLabels) {
                    // Entries tied to a preset flag are only listed while that flag is on
                    if (property == null || (property.get(it.content.documentPresetSettings))) {
                        // The lambda creates the child controller only when the entry is opened,
                        // passing the same title resource so that screen knows which category it
                        // edits.
                        forms += Screen(StringInfo(title), { CustomLabelsTemplate.Controller.create(title) })
                    }
                }
                forms
            }.bind(viewModel.render).let(subs::plusAssign)
        }
    }

    class Controller : SettingsController(true) {
        override val presenter = Presenter()
        override val toolbarTitle: String by bindString(R.string.document_custom_labels_title)
    }

    /**
     * List order is display order, and a null property means the entry is always shown. With
     * showShipping false, four entries follow the heading.
     */
    val customLabels: List<Pair<KProperty1<DocumentPresetSettings, Boolean>?, Int>> = listOf(
        null as KProperty1<DocumentPresetSettings, Boolean>? to R.string.document_custom_labels_doc_headings,
        null as KProperty1<DocumentPresetSettings, Boolean>? to R.string.document_custom_labels_general,
        null as KProperty1<DocumentPresetSettings, Boolean>? to R.string.document_custom_labels_doc_summary,
        DocumentPresetSettings::showShipping to R.string.document_custom_labels_shipping_detail,
        null as KProperty1<DocumentPresetSettings, Boolean>? to R.string.document_custom_labels_remittance
    )
}
