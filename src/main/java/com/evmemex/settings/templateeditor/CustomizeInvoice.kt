/*
 * Builds the top-level customise-invoice menu of the template editor as two entries, one opening
 * the design editor and one the options editor. The presenter reads the settings once, takes the
 * current logo file to show beside the design entry, and binds that fixed two-item list to the
 * view model's render stream.
 */
package com.evmemex.settings.templateeditor

import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.datastore.takeResults
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.bind
import com.evmemex.settings.SettingsController
import com.evmemex.settings.SettingsPresenter
import com.evmemex.settings.SettingsViewModel
import com.evmemex.settings.types.Screen
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object CustomizeInvoice {
  class Controller : SettingsController(false), TemplateEditor.OuterSubpage {
    override val showToolbar = false
    override val layoutId: Int = R.layout.page_settings_template_editor
    override val toolbarTitle by bindString(R.string.toolbar_title_template_editor_customize_invoice)
    override val presenter = Presenter()
  }

  class Presenter : SettingsPresenter() {
    override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
      val s = settingsDao.getSettings()
        .async()
        .takeResults()
        .take(1)
        .map {
          // The logo may be null, and then the safe call leaves rightImageFile null as well.
          val logo = it.content.documentPresetSettings.rendering.logo

          listOf(
            Screen(
              title = StringInfo(R.string.template_editor_design_title),
              summary = StringInfo(R.string.template_editor_design_summary),
              rightImageFile = logo?.file,
              controllerProvider = { TemplateEditorNav.Controller.create(TemplateEditorNav.Type.DESIGN) }
            ),
            Screen(
              title = StringInfo(R.string.template_editor_options_title),
              summary = StringInfo(R.string.template_editor_options_summary),
              controllerProvider = { TemplateEditorNav.Controller.create(TemplateEditorNav.Type.OPTIONS) }
            )
          )
        }

      subs += s.bind(viewModel.render)
    }
  }
}
