/*
 * Hosts a banking onboarding web page in a WebView and drives it with a command, state and effect
 * presenter. The Controller sets up the WebView, registers a JavaScript bridge object and passes
 * file-chooser results back to the page. The Presenter splits one shared command stream by type
 * into repository calls, mappers and view effects. Its reducer folds commands into ViewState,
 * turning loading on for the URL fetch and the settings sync and off when a URL, error, offline
 * signal or exit arrives. Repository results pass through handleResult before they reach the
 * stream.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf

import com.evmemex.ConfirmExitViewModel2
import com.evmemex.LoadingViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.UiPresenter
import com.evmemex.UiViewModel
import com.evmemex.bindString
import com.evmemex.app.databinding.PageLeanWebviewBinding
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarClose
import com.evmemex.payments.FileChooserChromeClient
import com.evmemex.payments.i2gmoney.banking.onboarding.BankingOnboardingKycContract.Command
import com.evmemex.payments.i2gmoney.banking.onboarding.BankingOnboardingKycContract.ViewEffect
import com.evmemex.payments.i2gmoney.banking.onboarding.BankingOnboardingKycContract.ViewState
import com.evmemex.payments.i2gmoney.webviewtoken.UpdateWebViewAccessTokenRepository
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.PermissionViewModel

import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.PublishSubject

object BankingOnboardingKyc {

    /**
     * Combines the UI contract with loading, permission and confirm-exit capabilities;
     * Controller.viewModel returns a ControllerViewModel for it.
     */
    interface ViewModel : UiViewModel<Command, ViewState, ViewEffect>,
        LoadingViewModel,
        PermissionViewModel,
        ConfirmExitViewModel2

    /**
     * JavaScript bridge that turns message strings posted by the web page into State values and
     * publishes them to subscribers.
     */
    class I2gMoneyJSMessages {

        /**
         * As a PublishSubject it keeps no latest value and delivers each State only to observers
         * subscribed at that moment.
         */
        private val subject: PublishSubject<State> = PublishSubject.create<State>()

        /**
         * Each value is the exact string the page must post to select that state.
         */
        enum class State(val value: String) {
            UNKNOWN("unknown"),
            FORM_FILLED("application-form-filled"),
            UPLOADING_DOCS("upload-documents-uploading"),
            APPLICATION_SUBMITTED("application-form-submitted"),
            DOC_UPLOADED("upload-documents-uploaded"),
            APPLICATION_STATUS_SHOWN("application-status-shown"),
            VIEW_I2G_BANK_ACCOUNT("view-i2g-bank-account"),
            UPDATE_ACCESS_TOKEN("refresh-access-token"),
        }

        init {
            subject.onNext(State.UNKNOWN)
        }

        /**
         * Only methods annotated this way can be called from page JavaScript, and the WebView
         * calls them on its own background thread, not the main thread.
         */
        @JavascriptInterface
        fun postPaymentsPortalMessage(result: String) {
            // Matching is exact and case-sensitive: "application-form-filled" gives FORM_FILLED,
            // while "Application-Form-Filled" or an empty string gives UNKNOWN.
            subject.onNext(
                when (result) {
                    State.FORM_FILLED.value -> State.FORM_FILLED
                    State.UPLOADING_DOCS.value -> State.UPLOADING_DOCS
                    State.APPLICATION_SUBMITTED.value -> State.APPLICATION_SUBMITTED
                    State.DOC_UPLOADED.value -> State.DOC_UPLOADED
                    State.APPLICATION_STATUS_SHOWN.value -> State.APPLICATION_STATUS_SHOWN
                    State.VIEW_I2G_BANK_ACCOUNT.value -> State.VIEW_I2G_BANK_ACCOUNT
                    State.UPDATE_ACCESS_TOKEN.value -> State.UPDATE_ACCESS_TOKEN
                    else -> State.UNKNOWN
                }
            )
        }

        /**
         * hide() exposes only the Observable side, so callers cannot push states into the subject.
         */
        fun asObservable(): Observable<State> = subject.hide()
    }

    /**
     * Repositories default to new instances, and the starting ViewState is the default
     * ViewState().
     */
    class Presenter(
            private val screenName: ScreenName,
            private val repository: BankingOnboardingKycRepository = BankingOnboardingKycRepository(),
            private val updateWebViewAccessTokenRepository: UpdateWebViewAccessTokenRepository = UpdateWebViewAccessTokenRepository()
    ) : UiPresenter<Command, ViewState, ViewEffect, ViewModel>(
        ViewState(),
        listOf(
            Command.ObserveI2gMoneyFormJsState(),
            Command.FetchRemoteUrl.Fetch
        )), PresenterResult<Unit> by ResultHandler() {

        /**
         * Keyed by the screen this page was opened from; showDialog uses it to record button taps.
         */
        internal val tracker: TrackingPresenter<TrackingObject.GetgoMoneyApplication> = SimpleTrackingPresenter(screenName)


        override fun workflow(
            command: Observable<Command>,
            viewState: Observable<ViewState>
        ): Observable<Any> {

            // Registers the trackable each time workflow runs, before any command is handled.
            tracker.provideTrackable(
                element = TrackingObject.GetgoMoneyApplication()
            )

            // publish shares one upstream subscription among all the ofType branches, so each
            // command reaches every branch without resubscribing to the source.
            return command.publish { shared ->
                Observable.mergeArray(
                    shared.ofType<Command.FetchRemoteUrl.Fetch>().switchMap {
                        handleFetchingOnboardingUrl()
                    },
                    shared.ofType<Command.ObserveBankingStatus.Observe>().switchMap {
                        handleObserveData()
                    },
                    shared.ofType<Command.ExitTriggered>().exitTriggered(viewState),
                    shared.ofType<Command.ExitScreen>().exitScreen(),
                    shared.ofType<Command.ShowDialog>().showDialog(),
                    shared.ofType<Command.UpdateOrExit>().updateOrExit(viewState),
                    shared.ofType<Command.UpdateI2gMoneyStatus>().switchMap {
                        handleSettingsSync()
                    },
                    shared.ofType<Command.CameraPermission>().doOnNext { },
                    shared.ofType<Command.ShowError>().showError(),
                    shared.ofType<Command.UpdateAccessToken>().switchMap {
                        handleUpdateAccessToken()
                    },
                    shared.ofType<Command.TriggerOffline>().map {
                        ViewEffect.ShowOfflineSnackbar
                    }
                )
            }
        }

        private fun Observable<Command.ExitTriggered>.exitTriggered(
                viewState: Observable<ViewState>
        ): Observable<Command> {
            // withLatestFrom pairs each command with the newest ViewState; a command that arrives
            // before any state has been emitted is dropped.
            return withLatestFrom(viewState).map { (command, state) ->
                exitTriggeredMapper(
                    command = command,
                    state = state
                )
            }
        }

        private fun Observable<Command.UpdateOrExit>.updateOrExit(
                viewState: Observable<ViewState>
        ): Observable<Command> {
           // Same pairing as exitTriggered, so the resulting command depends on the state at the
           // moment of the request.
           return withLatestFrom(viewState).map { (command, state) ->
               updateOrExitMapper(
                   command = command,
                   state = state
               )
           }
        }

        private fun Observable<Command.ShowError>.showError(): Observable<ViewEffect> {
            return map {
                showErrorMapper(command = it)
            }
        }

        private fun Observable<Command.ExitScreen>.exitScreen(): Observable<ViewEffect> {
            return map {
                ViewEffect.ContinueExit
            }
        }

        private fun Observable<Command.ShowDialog>.showDialog(): Observable<ViewEffect> {
            return map {
                // The tracking call runs once for every ShowDialog, before the alert effect is
                // emitted.
                tracker.trackAction(
                    TrackingAction.ButtonTapped(
                        InputIdentifier.Button.GETGO_MONEY_APPLICATION
                    )
                )
                ViewEffect.ShowAlertDialog
            }
        }

        internal fun handleUpdateAccessToken(): Observable<Any> {
            // Each JSMessage from the token refresh is expanded into a stream by
            // UpdateAccessTokenToObservable.
            return updateWebViewAccessTokenRepository.refreshOrUpdateAccessToken().flatMapObservable {
                updateAccessTokenMapper(it)
            }
        }

        internal fun handleFetchingOnboardingUrl(): Observable<Any> {
            // On Success the URL becomes ShowUrl, which the reducer stores as webUrl while it sets
            // loading to false. Errors and offline results follow handleResult.
            return repository.getOnboardingUrl(screenName = screenName.trackingValue).flatMap { result ->
                handleResult(result, onSuccess = {
                    Observable.just(Command.FetchRemoteUrl.ShowUrl(it))
                })
            }
        }

        internal fun handleSettingsSync(): Observable<Any> {
            // The mapper turns the sync Result into one or more commands.
            return repository.syncSettings().flatMap {
                settingsSyncMapper(
                    result = it
                )
            }.flatMap { command ->
                if (command is Command.ShowError || command is Command.TriggerOffline) {
                    Observable.just<Command>(command, Command.ExitScreen)
                } else {
                    Observable.just(command)
                }
            }
        }

        internal fun handleObserveData(): Observable<Any> {
            // flatMap keeps every mapped inner stream alive, so a new status does not cancel the
            // output of an earlier one.
            return repository
                .observeApplicationStatus()
                .flatMap { observeDataMapper(
                    result = it
                )
            }
        }

        /**
         * The resulting command is derived from the current state alone.
         */
        private fun exitTriggeredMapper(command: Command.ExitTriggered, state: ViewState): Command =
            ExitTriggeredToCommand(state)

        private fun updateOrExitMapper(command: Command.UpdateOrExit, state: ViewState): Command =
            UpdateOrExitToCommand(state)

        private fun showErrorMapper(command: Command.ShowError): ViewEffect = ShowErrorToEffect(command)

        private fun updateAccessTokenMapper(message: UpdateWebViewAccessTokenRepository.JSMessage) =
            UpdateAccessTokenToObservable(message)

        private fun settingsSyncMapper(result: BankingOnboardingKycRepository.Result<Unit>) =
            SettingsSyncToObservable(result)

        private fun observeDataMapper(
            result: BankingOnboardingKycRepository.Result<CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus>
        ) = ObserveDataToObservable(result)

        /**
         * Trace: Fetch sets loading to true, and ShowUrl(url) then sets webUrl to url and loading
         * to false. UpdateI2gMoneyStatus sets loading to true, and ExitScreen, TriggerOffline or
         * ShowError set it to false. Commands not listed leave the state unchanged.
         */
        override fun reducer(viewState: ViewState, command: Command): ViewState {
            return when (command) {
                is Command.FetchRemoteUrl.Fetch -> viewState.copy(
                    loading = true
                )
                is Command.FetchRemoteUrl.ShowUrl -> viewState.copy(
                    webUrl = command.data,
                    loading = false
                )
                is Command.ObserveI2gMoneyFormJsState -> viewState.copy(
                    jsState = command.i2gMoneyFormState
                )
                is Command.ObserveBankingStatus.ObserveI2gMoneyStatus -> viewState.copy(
                    i2gMoneyStatus = command.data
                )
                is Command.UpdateI2gMoneyStatus -> viewState.copy(
                    loading = true
                )
                is Command.ExitScreen,
                is Command.TriggerOffline,
                is Command.ShowError -> viewState.copy(
                    loading = false
                )
                else -> viewState
            }
        }
    }

    class Controller(bundle: Bundle) : BaseViewBindingController<ViewModel, PageLeanWebviewBinding>(bundle) {

        companion object {
            /**
             * Stores the previous ScreenName under "arg_screen_name", which the screenName field
             * reads back with getSerializable.
             */
            fun create(previousScreenName: ScreenName) = Controller(bundleOf(
                "arg_screen_name" to previousScreenName
            ))
        }

        init {
            // Set in init, so the custom transition applies from the first push of this
            // controller.
            overrideChangeHandler(I2GVerticalChangeHandler())
        }

        /**
         * Assigned in setupWebViewParams; reading it before the view is created throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var i2gMoneyApplicationState: I2gMoneyJSMessages
        /**
         * Reset to false every time a view is created.
         */
        internal var loaded = false
        /**
         * The cast throws if the argument is missing or has another type.
         */
        private val screenName = args.getSerializable("arg_screen_name") as ScreenName
        /**
         * Kept as a field so that onActivityResult returns the picked files to the same client
         * that opened the chooser.
         */
        internal val client = FileChooserChromeClient()

        override val enableFlagSecure = true

        override val toolbarTitle: String by bindString(
            R.string.gg_money_banking_kyc_title
        )

        internal val dialogTracker: TrackingPresenter<TrackingObject.Dialog> = SimpleTrackingPresenter(screenName)

        /**
         * Built with this screen's name and the default repositories.
         */
        override val presenter = Presenter(screenName)

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)

            enableToolbarClose(toolbar)
        }

        override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageLeanWebviewBinding {
            // attachToParent is false because the controller framework attaches the view itself.
            return PageLeanWebviewBinding.inflate(inflater, container, false)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            loaded = false

            // Runs on every view creation, so a recreated view gets a new WebView setup and a new
            // bridge.
            setupWebViewParams(viewBinding.web)
        }

        @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface")
        private fun setupWebViewParams(webView: WebView) {
            // A fresh bridge replaces any earlier instance, so subscribers to an old instance
            // receive nothing from the new page.
            i2gMoneyApplicationState = I2gMoneyJSMessages()

            with (webView.settings) {
                // JavaScript must be on for the page to run and to reach the bridge.
                javaScriptEnabled = true
                @Suppress("DEPRECATION")
                javaScriptCanOpenWindowsAutomatically = true
            }

            // Page script reaches the bridge as window.Android.postPaymentsPortalMessage(...).
            webView.addJavascriptInterface(i2gMoneyApplicationState, "Android")
            // Lets the page start media playback without a user tap.
            webView.settings.mediaPlaybackRequiresUserGesture = false

            // open file chooser for upload document flow
            webView.webChromeClient = client
            //  prepare intent to handle file chooser
            client.setOnIntentChooser { intent ->
                // 4625 is the request code for the file chooser
                startActivityForResult(intent, 4625)
            }
        }

        /**
         * parseResult converts the result code and intent into the Uri array, or null, that the
         * chooser callback expects.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            client.fileChooserResult(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        }

        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)
            // Writes the WebView state into the same bundle as the controller's view state so that
            // it can be restored later.
            viewBinding.web.saveState(outState)
        }

        /**
         * Supplies the ViewModel that the base controller binds to the presenter.
         */
        override fun viewModel(): ViewModel = ControllerViewModel(this)
    }

    // Successful results go to onSuccess; errors and offline states become their own commands.
    internal fun <T> handleResult(
        result: BankingOnboardingKycRepository.Result<out T>,
        onSuccess: (T) -> Observable<Any>
    ): Observable<Any> {
        // There is no else branch, so these three cases cover every Result. For example,
        // Result.Offline emits only TriggerOffline, and onSuccess is never called for it.
        return when (result) {
            is BankingOnboardingKycRepository.Result.Success -> {
                onSuccess(result.data)
            }
            is BankingOnboardingKycRepository.Result.Error -> {
                Observable.just(Command.ShowError(result.cause))
            }
            is BankingOnboardingKycRepository.Result.Offline -> {
                Observable.just(Command.TriggerOffline)
            }
        }
    }
}
