/*
 * Lists the available header images as selectable rows in the template editor and marks the one
 * named in the stored template settings. The controller shows no toolbar and a small preview. Its
 * presenter combines the settings stream with the rendered header list and sends each resulting
 * row list to the view model.
 */
package com.evmemex.settings.templateeditor

import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.invoice2goplus.R
import com.evmemex.js.JS
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.bind
import com.evmemex.rx.toPair
import com.evmemex.settings.SettingsController
import com.evmemex.settings.SettingsPresenter
import com.evmemex.settings.SettingsViewModel
import com.evmemex.settings.types.ImageActionSetting
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object BannerSelection {
  class Controller : SettingsController(true), PreviewModifier, TemplateEditor.InnerSubpage {
    override val showToolbar = false
    override val layoutId: Int = R.layout.page_settings_template_editor
    override val presenter = Presenter()
    override val previewHeight = PreviewModifier.PreviewHeight.SMALL
  }

  class Presenter : SettingsPresenter() {
    override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
      // Each new settings emission or header list rebuilds every row, so a header saved through
      // mutate re-renders with the new choice marked.
      val s = Observable
        .combineLatest(
          settingsDao.getSettings()
            .async(I2GSchedulers.looperComputation)
            .takeResults(),
          JS.Rendering.getHeaders()
            .subscribeOn(I2GSchedulers.looperComputation)
            .toObservable(),
          toPair()
        )
        .map { (rs, headers) ->
          headers.map {
            // The second argument is true only for the header whose name equals the stored
            // template header.
            ImageActionSetting(
              it.getAssetsUri(),
              rs.content.documentPresetSettings.rendering.template.header == it.name
            ) {
              // Tapping a row stores that header's name as the template header.
              settingsDao.mutate { content.documentPresetSettings.rendering.template.header = it.name }
                .asyncSubscribe()
            }
          }
        }

      // The binding is added to subs, so it is disposed along with the presenter's other
      // subscriptions.
      subs += s.bind(viewModel.render)
    }
  }
}
