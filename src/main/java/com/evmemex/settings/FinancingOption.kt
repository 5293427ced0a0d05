/*
 * Builds the client financing options settings screen. The presenter combines stored settings with
 * feature write-access flags to render a list of rows, and turns taps on the share row into an
 * email intent carrying finance links. Taps flow through one PublishSubject. Offline taps raise a
 * snackbar. Online taps fetch links on the io scheduler, build the intent, pick the default email
 * app and hand the result to the view model. Every subscription is added to the
 * CompositeDisposable passed into bindSettings, so the pipelines live only as long as it does.
 */
package com.evmemex.settings

import com.evmemex.bindString
import com.evmemex.StringInfo
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.EmailIntentBuilder
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.getFeatureSetStream
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Settings
import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.generated.clientFinancingEstimate
import com.evmemex.deeplink.generated.clientFinancingInvoice
import com.evmemex.di.LazyInjector
import com.evmemex.network.ApiManager
import com.evmemex.network.R
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected
import com.evmemex.network.filterNotConnected
import com.evmemex.canvas.KnownCanvases
import com.evmemex.page.CanvasInterstitial
import com.evmemex.rx.bind
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.settings.types.ActionSetting
import com.evmemex.settings.types.Screen
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.StaticText
import com.evmemex.settings.types.Toggle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import kotlin.Triple

object FinancingOption {
    /**
     * Tracking calls are delegated to SimpleTrackingPresenter with the client financing screen
     * name, and each settings value is given to provideTrackable before rendering.
     */
    class Presenter : SettingsPresenter(), TrackingPresenter<Settings> by SimpleTrackingPresenter(ScreenName.SETTINGS_CLIENT_FINANCING_OPTIONS) {
        /**
         * The dependencies are resolved lazily through the injector on first use rather than when
         * the presenter is built.
         */
        private val featureDao by LazyInjector.instance<FeatureDao>()
        private val apiManager by LazyInjector.instance<ApiManager>()
        private val rxNetwork by LazyInjector.instance<RxNetwork>()

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // Carries share-link taps to both pipelines below. A PublishSubject does not replay,
            // so a tap reaches only the subscribers present when it fires.
            val email = PublishSubject.create<Unit>()

            // Taps while offline become a title and message pair for the offline snackbar instead
            // of a network call.
            subs += email.filterNotConnected(rxNetwork).map {
                StringInfo(com.evmemex.invoice2goplus.R.string.offline_state_snackbar_title) to
                        StringInfo(com.evmemex.invoice2goplus.R.string.offline_state_snackbar_generic_message)
            }.subscribe {
                viewModel.offlineErrorUi.accept(it)
            }

            subs +=
                email.filterConnected(rxNetwork).switchMap {
                    apiManager.getClientFinanceLinks()
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }.map {
                    // Turns the fetched finance links into an email intent that offers them to a
                    // client.
                    EmailIntentBuilder.forClientFinanceOffers(it).build()
                }.doOnError {
                    // After the error is shown, retry() resubscribes to the tap subject so the
                    // next tap still works. Without it, one failed request would end this pipeline
                    // for good.
                    viewModel.errorUi.accept(IllegalStateException(
                        StringInfo(R.string.generic_error).toString()))
                }.retry()
                    .switchMap { intent ->
                        viewModel.defaultEmailApp(intent)
                            .doOnSuccess { email ->
                                if (email.toNullable() != null) {
                                    // The tap is tracked only when a default email app was found,
                                    // and that app's id is sent as extra data.
                                    trackAction(
                                        TrackingAction.ButtonTapped(InputIdentifier.Button.EMAIL_APP)
                                    ) {
                                        put(
                                            InputIdentifier.ExtraData.EMAIL_APP_ID.trackingValue,
                                            email.toNullable()!!)
                                    }
                                }
                            }.map {
                                // request code paired with the email intent
                                63666 to intent
                            }.toObservable()
                    }.bind(viewModel.emailFromIntent)

            // Each settings emission is first given to tracking. switchMap then restarts the
            // feature-set stream, so every feature change is paired with the latest settings.
            subs += settingsDao.getSettings().async().takeResults()
                .doOnNext(::provideTrackable)
                .switchMap { settings ->
                    featureDao.getFeatureSetStream(FeatureSet.SETTING)
                        .map {
                            // The triple holds the settings, invoice write access and estimate
                            // write access, in the order the destructuring below expects.
                            Triple(
                                settings,
                                it.clientFinancingInvoice.hasWriteAccess,
                                it.clientFinancingEstimate.hasWriteAccess
                            )
                        }
                }.map { (settings, invoiceEnabled, estimatesEnabled) ->
                    val (description, infoDescription) = when {
                        // The pairs compare as (invoice, estimate). For example, invoice true with
                        // estimate false skips this branch and matches the invoices-only one
                        // below. When neither feature has write access, the else branch is used.
                        invoiceEnabled to estimatesEnabled == true to true -> StringInfo(com.evmemex.invoice2goplus.R.string.client_financing_options_personal_business_invoices_and_estimates) to StringInfo(com.evmemex.invoice2goplus.R.string.client_financing_invoices_and_estimates_criteria)
                        invoiceEnabled to estimatesEnabled == true to false -> StringInfo(com.evmemex.invoice2goplus.R.string.client_financing_options_personal_business_invoices) to StringInfo(com.evmemex.invoice2goplus.R.string.client_financing_invoices_criteria)
                        invoiceEnabled to estimatesEnabled == false to true -> StringInfo(com.evmemex.invoice2goplus.R.string.client_financing_options_personal_business_estimates) to StringInfo(com.evmemex.invoice2goplus.R.string.client_financing_estimates_criteria)
                        else -> "" to ""
                    }

                    // The rows are, in order: the toggle or plain description, the criteria text,
                    // the how-it-works screen, the share link and the FAQ. The toggle appears only
                    // when at least one of the two features has write access. Otherwise the
                    // description is shown as read-only text.
                    mutableListOf<Setting>(
                        if(invoiceEnabled || estimatesEnabled) Toggle(
                            description,
                            settings.content.companySettings.clientFinancingPilot.enabled,
                            null
                        ) { isEnabled ->
                            trackAction(TrackingAction.ToggleTapped(
                                InputIdentifier.Toggle.OFFER_CLIENT_FINANCING,
                                isEnabled
                            ))

                            // Stores the new pilot state and subscribes to the asynchronous write.
                            settingsDao.mutate {
                                content.companySettings.clientFinancingPilot.enabled = isEnabled
                            }.asyncSubscribe()
                        } else StaticText(description),
                        StaticText(infoDescription),
                        Screen(StringInfo(com.evmemex.invoice2goplus.R.string.client_financing_see_how_it_works), {
                            // The criteria text chosen above also feeds the interstitial canvas,
                            // so its content matches the features in use.
                            CanvasInterstitial.Controller.create(KnownCanvases.clientFinancingWorking(infoDescription))
                        }),
                        ActionSetting(StringInfo(com.evmemex.invoice2goplus.R.string.client_financing_share_link)) {
                            // Only emits a tap. The pipelines above decide between the offline
                            // message and the email intent.
                            email.onNext(Unit)
                        },
                        ActionSetting(StringInfo(com.evmemex.invoice2goplus.R.string.client_financing_faqs)) {
                            trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CLIENT_FINANCING_FAQ))
                            // Opens the support article through a deep link, after the tap has
                            // been tracked.
                            DeepLink("https://support.example/hc/en-us/articles/360004100072-Getting-Started-with-Customer-Financing").executeAction()
                        }
                    )
                }.bind(viewModel.render)
        }
    }

    /**
     * Hosts the presenter above and supplies the toolbar title from a string resource.
     */
    class Controller : SettingsController(true) {
        override val presenter = Presenter()
        override val toolbarTitle by bindString(com.evmemex.invoice2goplus.R.string.toolbar_title_settings_client_financing_options)
    }
}
