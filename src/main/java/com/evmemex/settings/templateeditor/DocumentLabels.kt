/*
 * Builds the document settings page that holds a language choice and links to the custom labels
 * and numbering screens. The presenter combines the stored settings with the supported locales and
 * renders a fresh list of three rows each time either source emits. Picking a language first
 * checks connectivity and opens the offline interstitial if needed. A confirmed choice then shows
 * a loading state, sends the locale through the API as part of a settings update, and hides the
 * loading state when that stream ends.
 */
package com.evmemex.settings.templateeditor

import com.evmemex.StringInfo
import com.evmemex.datastore.model.synchronousUpdateSettings
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.js.JS
import com.evmemex.js.getMappedSupportedLocales
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.page.OfflineStateInterstitial
import com.evmemex.rx.Bus
import com.evmemex.rx.Bus.Navigation.Event.GoTo
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.toPair
import com.evmemex.settings.CustomLabels
import com.evmemex.settings.InvoiceNumbering
import com.evmemex.settings.SettingsController
import com.evmemex.settings.SettingsPresenter
import com.evmemex.settings.SettingsViewModel
import com.evmemex.settings.types.ChoiceSetting
import com.evmemex.settings.types.Screen
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object DocumentLabels {

    /**
     * Used as an inner subpage of the template editor, so it hides its own toolbar.
     */
    class Controller : SettingsController(true), TemplateEditor.InnerSubpage {
        override val showToolbar = false
        override val layoutId = R.layout.page_settings_template_editor
        override val presenter = Presenter()
    }

    class Presenter : SettingsPresenter() {

        /**
         * Both dependencies are resolved lazily on first access, which happens only inside the
         * language row's callbacks.
         */
        internal val apiManager: ApiManager by LazyInjector.instance()
        internal val rxNetwork: RxNetwork by LazyInjector.instance()

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // combineLatest waits until both the settings query and the locale list have emitted,
            // then rebuilds all rows on every later emission from either one.
            val settings = Observable.combineLatest(
                    settingsDao.getSettings().async().takeResults(),
                    JS.Rendering.getMappedSupportedLocales().toObservable(),
                    toPair())
                    .map { (settings, locales) ->
                        listOf(
                                ChoiceSetting(
                                        title = StringInfo(R.string.template_editor_language),
                                        options = locales,
                                        selectedOption = settings.content.documentPresetSettings.locale,
                                        preselectionFunc = {
                                            // When offline, open the offline interstitial instead
                                            subs += rxNetwork.connectedChanges()
                                                    .take(1)
                                                    .filterNotTrue()
                                                    .subscribe {
                                                        // The subscription above takes just the first
                                                        // connectivity value, so one tap navigates at most
                                                        // once. It is added to the same subs as the render
                                                        // binding, so clearing subs cancels it too.
                                                        Bus.Navigation.send(GoTo(OfflineStateInterstitial.Controller.create(StringInfo(R.string.template_editor_language))))
                                                    }

                                            rxNetwork.connectedChanges()
                                        },
                                        updateFunc = { locale ->
                                            viewModel.showConfirmationDialog(
                                                    "",
                                                    StringInfo(R.string.template_editor_new_language_warning_message),
                                                    StringInfo(R.string.template_editor_new_language_confirm)
                                            ) { it.onNext(locale) }
                                                    .doOnNext { viewModel.showLoading(StringInfo(R.string.template_editor_new_language_loading)) }
                                                    .synchronousUpdateSettings(settingsDao, apiManager) {
                                                        // Runs with the locale emitted by the confirmation
                                                        // dialog, so no API call is made unless the dialog
                                                        // emits it.
                                                        apiManager.changeDocumentLocale(it)
                                                    }
                                                    .doOnTerminate { viewModel.hideLoading() }
                                                    .subscribe({ /* ignore */ }, { /* ignore */ })
                                                    .let { subs += it }
                                        }
                                ),
                                Screen(
                                        title = StringInfo(R.string.template_editor_custom_labels),
                                        controllerProvider = { CustomLabels.Controller() }
                                ),
                                Screen(
                                        title = StringInfo(R.string.template_editor_numbering),
                                        controllerProvider = { InvoiceNumbering.Controller() }
                                )
                        )
                    }

            // Binding pushes each rebuilt list to the view model. Errors from the language update
            // are swallowed above, and doOnTerminate hides the loading state on both success and
            // error.
            subs += settings.bind(viewModel.render)
        }
    }
}
