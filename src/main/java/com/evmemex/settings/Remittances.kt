/*
 * Builds the remittance-advice settings screen: a controller supplying its presenter and toolbar
 * title, and a presenter that turns the stored settings stream into a toggle row followed by a
 * static image. Each settings emission is handed to tracking and then mapped to the row list that
 * the view model renders. Flipping the toggle logs a tracking action and writes the new value back
 * through the settings store, which drives a fresh emission.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Settings
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.bind
import com.evmemex.settings.types.StaticImage
import com.evmemex.settings.types.Toggle
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object Remittances {
    class Controller : SettingsController(true) {
        override val presenter: Presenter = Presenter()

        override val toolbarTitle by bindString(R.string.toolbar_title_remittances)
    }

    /**
     * Tracking calls such as trackAction and provideTrackable come from the delegated
     * SimpleTrackingPresenter, tagged with this screen's name.
     */
    class Presenter : SettingsPresenter(), TrackingPresenter<Settings> by SimpleTrackingPresenter(
        screenName = ScreenName.SETTINGS_PAYMENT_REMITTANCE_ADVICE
    ) {

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // The subscription joins subs, so it ends when that container is disposed; the toggle
            // shows checked only when remittance is non-null and its show flag is true.
            subs += settingsDao
                .getSettings()
                .async()
                .takeResults()
                .doOnNext(::provideTrackable)
                .map { settings ->
                    listOf(
                        Toggle(
                            title = StringInfo(R.string.settings_remittances_toggle_title),
                            summary = StringInfo(R.string.settings_remittances_toggle_description),
                            checked = settings.content.documentPresetSettings.rendering.remittance?.show == true,
                            updateFunc = { isOn ->
                                trackAction(TrackingAction.ToggleTapped(InputIdentifier.Toggle.REMITTANCE_ADVICE, isOn))
                                settingsDao.mutate {
                                    // When remittance is null this assignment is skipped, so the
                                    // stored value stays unchanged.
                                    content.documentPresetSettings.rendering.remittance?.show = isOn
                                }.asyncSubscribe()
                            }
                        ).also { it.skipDecorationAfter = true },
                        StaticImage(R.drawable.ic_remittance)
                    )
                }
                .bind(viewModel.render)
        }

        /**
         * Each confirmation the base class emits also records a dismiss-button tap.
         */
        override fun confirmSettingsExit(viewModel: SettingsViewModel): Observable<Unit> =
            super.confirmSettingsExit(viewModel).onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
    }
}
