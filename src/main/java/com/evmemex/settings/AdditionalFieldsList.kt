/*
 * Shows the document preset's custom fields as an editable list. Each settings emission becomes
 * rows: a description, one key-value editor per field and, below the limit, an add row, all bound
 * to viewModel.render. Edits, additions and swipe deletions go to settingsDao.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.bind
import com.evmemex.settings.types.KeyValueAdd
import com.evmemex.settings.types.KeyValueEdit
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.StaticText
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object AdditionalFieldsList {

  class Controller : SettingsController(true) {

    override val presenter = Presenter()

    override val toolbarTitle by bindString(R.string.settings_additional_fields)

  }

  class Presenter : SettingsPresenter() {

    override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
      // Each emitted settings value rebuilds the whole row list, so the rows follow the current
      // customFields order.
      subs += settingsDao.getSettings()
          .async()
          .takeResults()
          .map { settings ->
            mutableListOf<Setting>().apply {

              add(StaticText(StringInfo(R.string.settings_additional_fields_description)))

              settings.content.documentPresetSettings.customFields.forEach { kv ->
                add(KeyValueEdit(kv, updateFunc = { onChange ->
                  settingsDao.mutateCustomLabel(kv._id, onChange.first.orEmpty() to onChange.second).asyncSubscribe()
                }))
              }

              // The add row is only offered while fewer than 9 custom fields exist
              if (settings.content.documentPresetSettings.customFields.size < 9) {
                // Here the value half is the nullable one and defaults to empty, so ("PO", null)
                // is sent as ("PO", "").
                add(KeyValueAdd(R.string.settings_additional_fields_add, updateFunc = { kv ->
                  settingsDao.createCustomLabel(kv.first to kv.second.orEmpty()).asyncSubscribe()
                }))
              }
            }
          }.bind(viewModel.render)

      // A swiped row is treated as a KeyValueEdit, and its entity's _id selects the label to
      // delete.
      subs += viewModel.itemSwipes.subscribe { deleteItem ->
        settingsDao.deleteCustomLabel((deleteItem as KeyValueEdit).entity._id).asyncSubscribe()
      }
    }
  }
}
