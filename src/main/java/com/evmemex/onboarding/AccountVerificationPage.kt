/*
 * Runs an unusual-login verification screen. The presenter checks the stored verification
 * challenge id every ten seconds and asks the server whether it has been verified. If not, it
 * stores the returned challenge id; if so, it clears the id and continues sign-in, either through
 * a company selector when there are several accounts or through a refresh-token login when there
 * is exactly one. The controller builds the view model from its bound buttons, which the presenter
 * wires to a capped email resend, a support page and an exit that clears the stored id.
 */
package com.evmemex.onboarding

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.I2GEnvironment
import com.evmemex.LoadingViewModel
import com.evmemex.Presenter as InvoicePresenter
import com.evmemex.ViewModel as InvoiceViewModel
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.activity.startMain
import com.evmemex.app.databinding.PageVerifyAccountBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.CompanySelectorPage
import com.evmemex.datastore.GlobalPref
import com.evmemex.datastore.GlobalPreferences
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.jwt.JwtUtils
import com.evmemex.network.ApiManager
import com.evmemex.network.R as I2GNetworkR
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected
import com.evmemex.network.request.Credential
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.takeLatestFrom
import com.evmemex.settings.InternalWebView
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.widget.rx.clicks
import com.evmemex.auth.userName
import com.evmemex.auth.accountId
import com.evmemex.auth.userId
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object AccountVerificationPage {
    class Presenter : InvoicePresenter<VerificationViewModel>,
        TrackingPresenter<TrackingObject.Account> by SimpleTrackingPresenter(ScreenName.UNUSUAL_LOGIN_VERIFICATION) {
        private val environment by LazyInjector.instance<I2GEnvironment>()
        private val globalPreferences by LazyInjector.instance<GlobalPreferences>()
        private val apiManager by LazyInjector.instance<ApiManager>()
        private val rxNetwork by LazyInjector.instance<RxNetwork>()
        /**
         * Counts throttled resend taps for this presenter and is never reset. The filters below
         * read it right after the increment, so the first tap gives 1 and the second gives 2, and
         * both pass; a third tap gives 3 and is dropped.
         */
        private var resendCount = 0

        override fun bind(viewModel: VerificationViewModel, subs: CompositeDisposable) = viewModel.run {
            provideTrackable(TrackingObject.Account("", null, null))

            // Polls the stored verification challenge id every 10 seconds
            val prefs = Observable.interval(0, 10000, TimeUnit.MILLISECONDS)
                .switchMap { globalPreferences.get(GlobalPref.AccountValidation).toObservable() }
                    .filterConnected(rxNetwork)
                .publish()

            // A blank stored id means no challenge is pending, so the page navigates back. This
            // includes the very first tick at delay zero when nothing was stored.
            subs += prefs.filter { it.isBlank() }
                .subscribe { Bus.Navigation.send(Bus.Navigation.Event.BACK) }

            // After any error, the page navigates back and retry resubscribes to the shared
            // polling stream, so verification checks keep running.
            val loginStatus = prefs.filter { it.isNotBlank() }
                .subscribeOn(Schedulers.io())
                .switchMap { token -> apiManager.verify(token).toObservable() }
                    .doOnError { Bus.Navigation.send(Bus.Navigation.Event.BACK) }
                    .switchMap { loginResponse ->
                        if (loginResponse.requiresVerification) {
                            // The account is still unverified, so the returned challenge id is
                            // stored and nothing is emitted. The next tick then polls with that
                            // id.
                            globalPreferences.put(GlobalPref.AccountValidation, loginResponse.challenge?.id)
                                .andThen(Observable.empty())
                        }
                        else {
                            // The account is verified, so the stored id is cleared before the
                            // authentication result is passed on, and no further verify calls are
                            // made with the old id.
                            globalPreferences.put(GlobalPref.AccountValidation, "")
                                .andThen(Observable.just(loginResponse.authenticationResult!!))
                        }
                    }
                    .retry()
                    .observeOn(AndroidSchedulers.mainThread())
                    .publish()


            // With more than one account, the page hands the refresh token and the account list to
            // the company selector. The display name comes from the payload of the decoded access
            // token.
            subs += loginStatus.filter { it.accounts.size > 1 }.subscribe { result ->
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                    CompanySelectorPage.Controller.createFromVerification(
                        accounts = result.accounts,
                        refreshToken = result.refreshToken,
                        name = JwtUtils.decode(result.accessToken).payload.name
                    )))
            }


            // With exactly one account, the page logs in to that account using the refresh token.
            // A result with zero accounts matches neither this filter nor the one above, so
            // nothing happens.
            subs += loginStatus
                .filter { it.accounts.size == 1 }
                .doOnNext { showLoading(StringInfo(I2GNetworkR.string.loading_dot_dot_dot)) }
                .observeOn(Schedulers.io())
                .switchMap {
                    apiManager.login(
                        Credential.LoginWithRefreshToken(
                            it.accounts[0].accountId, it.refreshToken)).toObservable()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    hideLoading()
                    // This reads the session only after the login response arrives, so tracking
                    // gets the signed-in account's ids in place of the empty placeholder set at
                    // the start of bind.
                    Session.currentAccount.let { account ->
                        provideTrackable(TrackingObject.Account(account.userName, account.accountId, account.userId))
                    }
                }
                .onNextTrack(trackingActionGenerator = {
                    TrackingAction.CustomAction(
                        InputIdentifier.CustomActions.SIGN_IN_COMPLETED
                    ).apply { setScreenName(ScreenName.HOME) }
                })
                .doOnError {
                    hideLoading()
                    // On a login failure, the loading indicator is hidden and the page goes back,
                    // then retry resubscribes to the shared login stream.
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                }
                .retry()
                .bind(loginSuccessful)

            // resend

            val resendVerifyEmails = resendEmail
                .throttleLast(1000, TimeUnit.MILLISECONDS)
                .doOnNext { resendCount++ }
                .share()

            // Only the first two throttled taps pass this filter and are tracked as resend taps.
            val resendEmailIfAllowed = resendVerifyEmails
                .filter { resendCount <= 2 }
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_VERIFICATION_RESEND))

            // Each allowed tap resends the email for the latest stored challenge id. Errors are
            // shown through errorUi and swallowed, which keeps the stream alive for later taps;
            // success shows a snackbar.
            subs += resendEmailIfAllowed.takeLatestFrom(prefs)
                .observeOn(Schedulers.io())
                .switchMap { id ->
                    apiManager.resendVerificationEmail(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError { errorUi.accept(it) }
                        .onErrorResumeNext(Observable.empty())
                }
                .doOnNext {
                    Bus.Notification.send(Bus.Notification.Event.Snackbar(
                        message = StringInfo(R.string.verification_resend_email_successful)))
                }
                .subscribe()

            // startWith runs the check once at bind time, in addition to after each tap. With a
            // fresh presenter the count is zero, so the button is disabled only once the second
            // tap has been counted.
            subs += resendVerifyEmails.startWith(Unit)
                    .filter { resendCount >= 2 }
                    .observeOn(AndroidSchedulers.mainThread())
                    .bind(disableResendButton)

            // contact
            subs += contactUs
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_VERIFICATION_CONTACT))
                .subscribe {
                    // Opens the environment's support request URL in the internal web view.
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(InternalWebView.Controller.create(environment.supportRequestUrl, true)))
                }

            // exit
            subs += pageExitEvents.takeLatestFrom(prefs)
                    .switchMap {
                        // A dismiss is tracked only when a challenge was still pending. The stored
                        // id is cleared in either case before exiting continues.
                        if (it.isNotBlank()) {
                            trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
                        }
                        globalPreferences.put(GlobalPref.AccountValidation, "").onCompleteEmitUnit()
                    }
                .bind(continueExiting)

            // Both published streams are connected only after every subscriber above is attached,
            // so none of them misses the early ticks.
            subs += prefs.connect()
            subs += loginStatus.connect()
        }
    }

    class Controller(args: Bundle? = null)
        : BaseDataBindingController<VerificationViewModel, PageVerifyAccountBinding>(args) {

        /**
         * Each controller creates its own presenter, so the resend count lives as long as this
         * controller.
         */
        override val presenter: AccountVerificationPage.Presenter = Presenter()
        override val layoutId = R.layout.page_verify_account
        override val toolbarTitle: String = ""
        override val themeId: Int = R.style.Theme_Rebar

        override fun viewModel(): VerificationViewModel {
            // The view model uses simple loading, exit-confirmation and error implementations.
            // activity!! requires an attached activity when viewModel() is called.
            return object : VerificationViewModel,
                    LoadingViewModel by SimpleLoadingViewModel(activity!!),
                    ConfirmExitViewModel by SimpleConfirmExitViewModel(),
                    ErrorViewModel by SimpleErrorViewModel.INSTANCE {
                /**
                 * The primary button drives resends and the secondary button drives support
                 * contact.
                 */
                override val resendEmail = dataBinding.buttonPrimary.clicks()
                override val contactUs = dataBinding.buttonSecondary.clicks()
                override val loginSuccessful = RxUi.ui { startMain() }
                /**
                 * Disabling the primary button stops further resend clicks from reaching the
                 * presenter.
                 */
                override val disableResendButton = RxUi.ui { dataBinding.buttonPrimary.isEnabled = false }
        } }

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        companion object {
            /**
             * Builds the controller with an empty Bundle as its arguments.
             */
            fun create() = Controller(Bundle())
        }
    }

    /**
     * Lists the click streams the presenter subscribes to, and the consumers it drives for
     * finished sign-in and for disabling the resend button.
     */
    interface VerificationViewModel : InvoiceViewModel, LoadingViewModel, ConfirmExitViewModel, ErrorViewModel {
        val resendEmail: Observable<Unit>
        val contactUs: Observable<Unit>
        val loginSuccessful: Consumer<Unit>
        val disableResendButton: Consumer<Unit>
    }
}
