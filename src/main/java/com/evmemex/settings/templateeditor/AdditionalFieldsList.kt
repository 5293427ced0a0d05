/*
 * Settings screen that lists the document preset's custom fields as editable key-value rows, with
 * an add row and swipe-to-delete. The presenter subscribes to the settings. For each result it
 * rebuilds the whole row list and renders it. Edits, additions and deletions are written through
 * settingsDao by the row callbacks and the swipe subscription.
 */
package com.evmemex.settings.templateeditor

import com.evmemex.bindString
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.bind
import com.evmemex.settings.SettingsController
import com.evmemex.settings.SettingsPresenter
import com.evmemex.settings.SettingsViewModel
import com.evmemex.settings.types.KeyValueAdd
import com.evmemex.settings.types.KeyValueEdit
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.StaticText
import com.evmemex.StringInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class AdditionalFieldsList {

    class Controller : SettingsController(true) {
        override val toolbarTitle: String by bindString(R.string.settings_additional_fields)

        override val presenter: Presenter = Presenter()
    }

    class Presenter : SettingsPresenter() {

        /**
         * Both subscriptions go into subs, so disposing it stops rendering and swipe handling
         * together.
         */
        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            subs += bind(settingsDao.getSettings().async()
                .takeResults()
                .map { settings ->
                    mutableListOf<Setting>().apply {
                        // The description row always comes first, ahead of the field rows.
                        add(StaticText(StringInfo(R.string.settings_additional_fields_description)))

                        val customFields = settings.content.documentPresetSettings.customFields
                        // Each field gets one edit row, in list order. Its callback saves the new
                        // value under that field's _id.
                        customFields.forEach { customField ->
                            add(KeyValueEdit(customField) { value ->
                                settingsDao.mutateCustomLabel(customField._id, value).asyncSubscribe()
                            })
                        }

                        // The add row appears only while there are fewer than 9 fields. With 8
                        // fields it is shown; with 9 it is left out.
                        if (settings.content.documentPresetSettings.customFields.size < 9) {
                            add(KeyValueAdd(R.string.settings_additional_fields_add) { value ->
                                settingsDao.createCustomLabel(value).asyncSubscribe()
                            })
                        }
                    }
                }, viewModel.render)

            // Each swipe is expected to come from a KeyValueEdit row. The cast throws
            // ClassCastException for any other Setting.
            subs += viewModel.itemSwipes.subscribe { setting ->
                settingsDao.deleteCustomLabel((setting as KeyValueEdit).entity._id).asyncSubscribe()
            }
        }
    }
}
