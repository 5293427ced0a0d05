/*
 * Builds the main settings list as a reactive stream and wires the screen's side effects. The
 * Controller supplies the toolbar title and a Presenter. On creation the Presenter queues a
 * settings sync job. bindSettings then turns one settings snapshot, the settings feature set and
 * one account details record into rows pushed to viewModel.render. It also opens the post-purchase
 * survey unless State already records it as triggered, and turns rapid footer taps into a share
 * intent for exported debug logs, with every subscription tied to the caller's
 * CompositeDisposable.
 */
package com.evmemex.settings

import android.content.Intent
import androidx.core.content.FileProvider
import com.google.gson.annotations.SerializedName
import com.evmemex.App
import com.evmemex.I2GEnvironment
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.controller.SimpleStatefulPresenter
import com.evmemex.controller.StatefulPresenter
import com.evmemex.datastore.model.AccountDetailsDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.getFeatureSetStream
import com.evmemex.datastore.model.shouldShowPostPurchaseSurvey
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.IntentDeepLinkAction
import com.evmemex.di.LazyInjector
import com.evmemex.logging.DebugLogExporter
import com.evmemex.rx.Bus
import com.evmemex.rx.filterTrue
import com.evmemex.rx.bind
import com.evmemex.rx.toTriple
import com.evmemex.settings.templateeditor.TemplateEditor
import com.evmemex.settings.types.ActionSetting
import com.evmemex.settings.types.Divider
import com.evmemex.settings.types.Footer
import com.evmemex.settings.types.Heading
import com.evmemex.settings.types.Screen
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.StaticText
import com.evmemex.settings.types.VerticalSpace
import com.evmemex.settings.job.SyncSettingsJob
import com.evmemex.surveys.PostPurchaseSurvey
import com.evmemex.auth.isDemo
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.Serializable
import java.util.concurrent.TimeUnit
import com.evmemex.invoice2goplus.R

object SettingsIndex {
    class Controller : SettingsController(false) {
        override val toolbarTitle by bindString(R.string.toolbar_title_settings)
        override val presenter = Presenter()
    }

    class Presenter : SettingsPresenter(), StatefulPresenter<State> by SimpleStatefulPresenter(State()),
        TrackingPresenter<Settings> by SimpleTrackingPresenter<Settings>(ScreenName.SETTINGS) {

        private val featureDao by LazyInjector.instance<FeatureDao>()
        private val accountDetailsDao by LazyInjector.instance<AccountDetailsDao>()
        internal val environment by LazyInjector.instance<I2GEnvironment>()
        private val logsExporter by LazyInjector.instance<DebugLogExporter>()

        override fun onCreate() {
            super.onCreate()
            // The sync runs in the background and does not block binding, so the list below may be
            // built from settings as they were before the sync finished.
            jobManager.addJobInBackground(SyncSettingsJob())
        }

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // Footer taps; enough of them in a short window export the debug logs
            val logFileRequestStream = PublishSubject.create<Unit>()

            // zip pairs items by index, and two of its sources stop after one item, so at most one
            // list is ever built. A later feature set emission is not reflected until the screen
            // binds again.
            subs += Observable.zip(
                settingsDao.getSettings()
                    .async()
                    .takeResults()
                    .take(1),
                featureDao.getFeatureSetStream(FeatureSet.SETTING),
                accountDetailsDao.getOrCreate()
                    .async()
                    .takeResults()
                    .take(1),
                toTriple()
            ).map { (settings, feature, accountDetails) -> mutableListOf<Setting>().apply {
                // The logo is optional; a null file is passed straight through as the row's
                // rightImageFile.
                val organizationLogoFile = settings.content.documentPresetSettings
                    .rendering.logo?.file

                val ownerEmail = accountDetails.ownerEmail
                // Without write access to SETTINGS, a notice naming the owner's email goes first
                // and most company and plan rows are disabled; account details, financing and
                // logout stay enabled.
                val hasLimitedSettings = !feature.hasWriteAccess(Feature.Name.SETTINGS)
                // Either financing permission is enough, for example estimate access alone still
                // shows the row.
                val showFinancingOptions = feature.hasWriteAccess(Feature.Name.CLIENT_FINANCING_ESTIMATE) ||
                    feature.hasWriteAccess(Feature.Name.CLIENT_FINANCING_INVOICE)

                if (hasLimitedSettings) {
                    add(StaticText(StringInfo(R.string.settings_limited, ownerEmail)))
                }

                add(Heading(R.string.settings_company))
                add(Screen(
                    title = StringInfo(R.string.settings_customize_invoice),
                    controllerProvider = { TemplateEditor.Controller() },
                    value = settings.content.companyInfo.companyName,
                    isDisabled = hasLimitedSettings,
                    rightImageFile = organizationLogoFile,
                ))

                add(Screen(
                    title = StringInfo(R.string.settings_company_profile),
                    controllerProvider = { CompanyProfile.Controller.createForSettings() },
                    isDisabled = hasLimitedSettings,
                ))

                add(Screen(
                    title = StringInfo(R.string.settings_client_payment_options),
                    controllerProvider = { ClientPaymentOptions.Controller() },
                    isDisabled = hasLimitedSettings,
                ))

                if (showFinancingOptions) {
                    add(Screen(
                        title = StringInfo(R.string.settings_client_financing_options),
                        controllerProvider = { FinancingOption.Controller() },
                    ))
                }

                add(Screen(
                    title = StringInfo(R.string.settings_client_communication),
                    controllerProvider = { ClientCommunication.Controller() },
                    isDisabled = hasLimitedSettings,
                ))
                add(Divider())

                add(Heading(R.string.settings_account))
                add(Screen(
                    title = StringInfo(R.string.settings_account_details),
                    controllerProvider = { AccountDetailsSetting.Controller.create() },
                ))
                // Demo accounts get no plan details row; the check reads the session each time the
                // list is built.
                if(!Session.currentAccount.isDemo){
                    add(Screen(
                        title = StringInfo(R.string.settings_plan_details),
                        controllerProvider = { SubscriptionDetails.Controller.create() },
                        isDisabled = hasLimitedSettings,
                    ))
                }

                // The whole Other section, including logout, is left out for demo accounts, so the
                // footer then follows the account rows directly.
                if (!Session.currentAccount.isDemo) {
                    add(Divider())

                    add(Heading(R.string.settings_other))
                    // Logout is sent only when the confirmation dialog emits true; filterTrue
                    // drops a cancel.
                    add(ActionSetting(StringInfo(R.string.logout)) {
                        viewModel.showChoiceDialog(
                            message = StringInfo(R.string.signout_confirmation_message),
                            positiveMessage = StringInfo(R.string.signout_confirmation_action),
                            negativeMessage = StringInfo(R.string.signout_confirmation_cancel)
                        )
                            .filterTrue()
                            .subscribe { Bus.Auth.send(Bus.Auth.Event.Logout()) }
                    })
                    add(VerticalSpace())
                }

                // Each footer tap pushes one Unit into logFileRequestStream, which drives the log
                // export chain at the end of this method.
                add(
                    Footer(
                        StringInfo(R.string.app_legal_notices, "10.84.0"),
                        !environment.debug.fileLoggingEnabled
                    ) { logFileRequestStream.onNext(Unit) }
                )
            } }.bind(viewModel.render)

            // share() lets the navigation and state-update subscribers below see the same
            // emission. The navigation subscriber is added first, so it checks the flag before
            // updateState sets it.
            val postPurchaseSurveyState = featureDao.shouldShowPostPurchaseSurvey(settingsDao)
                .filterTrue()
                .withLatestState()
                .share()

            subs += postPurchaseSurveyState.subscribe { (_, state) ->
                if (!state.postPurchaseSurveyTriggered) {
                    // Navigation is skipped when the flag is already true, for example when the
                    // presenter's restored State has it set.
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(PostPurchaseSurvey.Controller.create()))
                }
            }

            // Replaces the whole State, leaving only the flag set to true.
            subs += postPurchaseSurveyState.updateState { State(postPurchaseSurveyTriggered = true) }

            // Share logs
            subs += logFileRequestStream
                // request 3 or more times within period of 5 seconds to show log file
                .window(5, TimeUnit.SECONDS, 3)
                .flatMapSingle { it.count() }
                .filter { it >= 3 }
                .flatMap {
                    // Each qualifying burst starts its own export on the io scheduler; flatMap
                    // does not wait for an earlier export to finish.
                    logsExporter.export().subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Built on the main thread after observeOn, then run as a deep link action
                    // that sends the zip to another app.
                    Intent(Intent.ACTION_SEND).apply {
                        type = "application/zip"
                        // FileProvider needs an authority matching the app's declared provider,
                        // which comes here from a string resource.
                        putExtra(
                            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                App.INSTANCE,
                                StringInfo(R.string.authorities).toString(),
                                it
                            )
                        )
                        // Without this flag the receiving app could not read the content URI.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                }
                .subscribe { IntentDeepLinkAction(it).execute() }
        }
    }

    /**
     * Holds whether the survey was already triggered. It is Serializable and Gson stores the field
     * as pp_triggered, defaulting to false when absent.
     */
    data class State(
        @SerializedName("pp_triggered") val postPurchaseSurveyTriggered: Boolean = false
    ) : Serializable
}
