/*
 * Drives the email and password sign-in screen. The Controller turns view events into a
 * LoginViewModel of streams, and the Presenter subscribes to them in bind. A login tap passes on
 * only when the inputs validate. Offline, it shows a banner; online, it pairs the latest email and
 * password, shows loading and fetches the account list on the io scheduler. The account count
 * picks the outcome (error banner, direct login or the company selector), and errors show a banner
 * before the chain resubscribes. Forgot password opens a deep link, and the social buttons hand
 * off to SocialLoginPresenter.
 */
package com.evmemex.controller

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import com.evmemex.I2GEnvironment
import com.evmemex.LoadingViewModel
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.ViewModel
import com.evmemex.app.databinding.PageSigninBinding
import com.evmemex.auth.SimpleSocialLoginHelperViewModel
import com.evmemex.auth.SocialLoginHelperViewModel
import com.evmemex.auth.SocialLoginInput
import com.evmemex.auth.SocialLoginType
import com.evmemex.auth.SocialLoginPresenter
import com.evmemex.auth.accountId
import com.evmemex.auth.userId
import com.evmemex.auth.userName
import com.evmemex.bindString
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected
import com.evmemex.network.filterNotConnected
import com.evmemex.network.request.Credential
import com.evmemex.network.response.LoginResponse.CompanyAccount
import com.evmemex.network.response.ResponseException
import com.evmemex.page.BottomSheetMain
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.takeFirst
import com.evmemex.rx.toTailPair
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.LoginSignUpLoadingViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.validation.rule.Rule
import com.evmemex.widget.distinctTextChangesUi
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.editorActionEvents
import com.evmemex.widget.rx.focusChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Responsibilities of page:
 * - Validate email/password
 * - Attempt to login
 */
object LoginPage {
    /**
     * Combines the input streams the Presenter reads with the loading, social login, banner and
     * validation behaviour that the Controller delegates to helpers.
     */
    interface LoginViewModel : LoadingViewModel, ViewModel, SocialLoginHelperViewModel, BannerViewModel, ValidationViewModel {
        val email: Observable<String>
        val password: Observable<String>
        val loginClick: Observable<Unit>
        val forgotPassword: Observable<Unit>
        val socialAction: Observable<SocialLoginInput>
    }

    /**
     * Reads allowSocialLogin from its bundle and builds the view model from the data binding, so
     * viewModel() needs dataBinding to exist.
     */
    class Controller(bundle: Bundle? = null)
        : BaseDataBindingController<LoginViewModel, PageSigninBinding>(bundle),
            BottomSheetMain.ContentHandler by BottomSheetMain.SimpleContentHandler {
        companion object {
            /**
             * The flag is stored under the same key that allowSocialLogin reads back.
             */
            fun create(allowSocialLogin: Boolean) : Controller {
                return Controller(Bundle().apply {
                    putBoolean("argsAllowSocialLogin", allowSocialLogin)
                })
            }
            /**
             * Deferred signup always shows the social login buttons.
             */
            fun createForDeferredSignup() : Controller {
                return create(true)
            }
        }

        override val layoutId = R.layout.page_signin
        override val themeId: Int? = R.style.Theme_Rebar

        override val presenter: Presenter = Presenter()
        override val toolbarTitle by bindString(R.string.toolbar_title_login)
        val socialHelperViewModel = SimpleSocialLoginHelperViewModel(this)
        /**
         * A bundle without the key, such as one from the default constructor, hides social login.
         */
        private val allowSocialLogin = args.getBoolean("argsAllowSocialLogin", false)

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * Content view insets stay disabled while this view exists and are turned back on in
         * onDestroyView.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            dataBinding.setAllowSocialLogin(allowSocialLogin)
            allowAdjustContentViewInsets(false)
        }

        override fun onDestroyView(view: View) {
            super.onDestroyView(view)
            allowAdjustContentViewInsets(true)
        }

        /**
         * The back tap is tracked against an Account with an empty email, whatever has been typed.
         */
        override fun handleBack(): Boolean {
            SimpleTrackingPresenter<TrackingObject.Account>(ScreenName.ACCOUNT_SIGN_IN).apply {
                provideTrackable(TrackingObject.Account("", null, null))
            }.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
            return super.handleBack()
        }

        /**
         * Each delegate wraps the same dataBinding, so loading, banners and validation all act on
         * this page's views.
         */
        override fun viewModel(): LoginViewModel {
            return object : LoginViewModel,
                LoadingViewModel by LoginSignUpLoadingViewModel(dataBinding),
                SocialLoginHelperViewModel by socialHelperViewModel,
                BannerViewModel by AutoBannerViewModel(dataBinding),
                ValidationViewModel by SimpleValidationViewModel(dataBinding)
            {
                /**
                 * share() lets the focus-change validation below and the Presenter's
                 * withLatestFrom use one text-change subscription.
                 */
                override val email = dataBinding.email.distinctTextChangesUi().share().apply {
                    // Validate the email once it loses focus after being edited
                    bindToController(dataBinding.email.focusChanges()
                        .withLatestFromWaitingFirst(this, takeFirst())
                        .filterNotTrue()).subscribe {
                            // Only the email view is validated here; the full check runs on login.
                            validateInputs(arrayOf<View>(dataBinding.email), trackingInfo = generateTrackingInfo())
                        }
                }
                /**
                 * Not shared, so each subscriber gets its own text-change stream.
                 */
                override val password = dataBinding.password.distinctTextChangesUi()
                /**
                 * Each button click becomes a SocialLoginInput of its provider type.
                 */
                override val socialAction = Observable.merge(
                        dataBinding.googleSignIn.root.clicks().map { SocialLoginInput(SocialLoginType.GOOGLE) },
                        dataBinding.fbSignIn.root.clicks().map { SocialLoginInput(SocialLoginType.FACEBOOK) }
                )
                /**
                 * A button click and the keyboard's send action both count as a tap. Every input
                 * is validated at that moment, a failed check drops the tap, and map { } turns
                 * what passes into Unit.
                 */
                override val loginClick = Observable
                        .merge(dataBinding.action.clicks(),
                                dataBinding.password.editorActionEvents().filter {
                                    it.actionId == EditorInfo.IME_ACTION_SEND
                                })
                        .filter { validateInputs(trackingInfo = generateTrackingInfo()) }.map { }
                override val forgotPassword = dataBinding.forgotPassword.clicks()

                /**
                 * Reads the email text at each call, so tracking sees what is typed at validation
                 * time.
                 */
                private fun generateTrackingInfo() =
                    Rule.TrackingInfo(TrackingObject.Wrapper(TrackingObject.Account(dataBinding.email.text.toString(), null, null)), ScreenName.ACCOUNT_SIGN_IN)
            }
        }
    }

    /**
     * Wires every view model stream into subs, so disposing subs stops the whole page's logic.
     */
    class Presenter : com.evmemex.Presenter<LoginViewModel>,
        TrackingPresenter<TrackingObject.Account> by SimpleTrackingPresenter(ScreenName.ACCOUNT_SIGN_IN) {
        private val apiManager by LazyInjector.instance<ApiManager>()
        private val rxNetwork by LazyInjector.instance<RxNetwork>()
        private val env by LazyInjector.instance<I2GEnvironment>()
        private val socialLoginPresenter = SocialLoginPresenter()

        override fun bind(viewModel: LoginViewModel, subs: CompositeDisposable) {
            // Gives tracking an Account with an empty email as soon as bind runs, before any
            // input.
            subs += Observable.just(Unit).subscribe { provideTrackable(TrackingObject.Account("", null, null)) }
            // Shared so the connected and not-connected branches split one click stream.
            val loginIntent = viewModel.loginClick.share()
            // withLatestFrom drops taps until email and password have each emitted once, then
            // yields (email, password).
            val loginTrigger = loginIntent
                    .filterConnected(rxNetwork)
                    .withLatestFrom(viewModel.email, viewModel.password, toTailPair())
                    .share()

            // switchMap drops the previous banner subscription on a new offline tap, and the
            // banner is hidden when showBanner emits.
            subs += loginIntent
                    .filterNotConnected(rxNetwork)
                    .switchMap {
                        viewModel.showBanner(StringInfo(R.string.offline_state_snackbar_title),
                                R.color.colorAlertCritical, com.zopim.android.sdk.R.drawable.ic_close_black_24dp)
                    }
                    .subscribe { viewModel.hideBanner() }

            // Loading is hidden only on the empty-list and error paths below.
            subs += loginTrigger.subscribe { viewModel.showLoading() }

            // Tracking switches to the typed email before the request starts.
            val loginStarted = loginTrigger.doOnNext { provideTrackable(TrackingObject.Account(it.first, null, null)) }
            // switchMap cancels an account-list request still running when a newer tap arrives.
            // share() lets the three branches below reuse one request, each result being (email,
            // password, accounts).
            val loginResult: Observable<Triple<String, String, List<CompanyAccount>>> = loginStarted
                .onNextTrack { TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_SIGN_IN) }
                .onNextTrack { TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_IN_STARTED) }
                .observeOn(Schedulers.io())
                .switchMap {
                    apiManager.getAccountList(Credential.EmailPassInfo(it.first, it.second))
                        .toObservable()
                        .map { accounts -> Triple(it.first, it.second, accounts) }
                }.observeOn(AndroidSchedulers.mainThread()).share()

            // More than one account opens the company selector with the credentials. Exactly one
            // account logs in directly. An empty list hides loading and shows an error banner
            // without emitting.
            val loginEmpty = loginResult.filter { it.third.isEmpty() }.doOnNext {
                viewModel.hideLoading()
                // Added to subs so the banner's subscription ends with this binding.
                subs += viewModel.showBanner(StringInfo(com.evmemex.network.R.string.generic_error), R.color.colorAlertCritical,
                        com.zopim.android.sdk.R.drawable.ic_close_black_24dp).subscribe { viewModel.hideBanner() }
            }
            // The company selector receives the raw credentials and the full account list.
            val loginMultiple = loginResult.filter { it.third.size > 1 }.doOnNext {
                Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(CompanySelectorPage.Controller.createFromLogin(it.first, it.second, it.third)))
            }

            // A second request logs in with the only account's accountId; a newer single-account
            // result cancels the pending one.
            val loginSingle = loginResult
                    .filter { it.third.size == 1 }
                    .observeOn(Schedulers.io())
                    .switchMap {
                        val (email, password, accounts) = it
                        apiManager.login(Credential.EmailPassInfo(email, password), accounts[0].accountId).toObservable()
                    }
                    .observeOn(AndroidSchedulers.mainThread())

            // true marks the multi-account path and false a completed direct login, while the
            // empty path only adds its side effects. Under mergeDelayError, errors are held until
            // the other sources end, and several together arrive as a CompositeException.
            val loginSuccess = Observable.mergeDelayError(
                loginMultiple.map { true },
                loginSingle.map { false },
                loginEmpty.flatMap { Observable.empty<Boolean>() })
                    .doOnError { e ->
                        val error = e.let {
                            // Takes the first wrapped error so a ResponseException inside a
                            // CompositeException is still found.
                            if (it is CompositeException) it.exceptions.firstOrNull() else null
                        } ?: e
                        // Uses the server's description when it is non-empty, otherwise the
                        // generic error text; for example an empty description falls back to
                        // generic_error.
                        val msg = error.let {
                            (it as? ResponseException)?.errorResponse?.error?.description?.let {
                                if (it.isEmpty()) null else it
                            }
                        } ?: StringInfo(com.evmemex.network.R.string.generic_error)
                        subs += viewModel.showBanner(msg, R.color.colorAlertCritical,
                                com.zopim.android.sdk.R.drawable.ic_close_black_24dp).subscribe { viewModel.hideBanner() }
                        viewModel.hideLoading()
                        Timber.e(e)

                        // Null unless the error is a ResponseException, and then the extra is left
                        // out.
                        val errorCode = (error as? ResponseException)?.serverErrorCode
                        trackAction(TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_IN_FAILED)) {
                            // Send the server error code as extra data
                            errorCode?.let { code -> this[InputIdentifier.ExtraData.ERROR_CODE.trackingValue] = code }
                        }
                    }.retry().doOnNext {
                        // After a failure, retry() resubscribes the whole chain so later taps
                        // still work. false means the direct login finished, so
                        // Session.currentAccount is read for tracking and the completion is
                        // tracked under the HOME screen.
                        if (!it) {
                            Session.currentAccount.also {
                                provideTrackable(TrackingObject.Account(it.userName, it.accountId, it.userId))
                            }
                            trackAction(TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_IN_COMPLETED).apply {
                                screenName = ScreenName.HOME
                            })
                        }
                    }
            // Each outcome boolean is forwarded to loginSuccessful.
            subs += loginSuccess.bind(viewModel.loginSuccessful)

            // The forgot-password URL is resolved against the environment's accounts URL at each
            // tap.
            subs += viewModel.forgotPassword
                .onNextTrack { TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_FORGOT_PASSWORD) }
                .map { env.accountsUrl.resolve("/ForgotPassword").toString() }
                .subscribe { DeepLink(it).executeAction() }

            // Only failed social attempts show a banner here; the screen name is supplied as
            // ONBOARDING_LANDING.
            subs += socialLoginPresenter.bindSocialLogin(viewModel.socialAction, {
                if (it.error != null) {
                    subs += viewModel.showBanner(it.error, R.color.colorAlertCritical,
                            com.zopim.android.sdk.R.drawable.ic_close_black_24dp).subscribe { viewModel.hideBanner() }
                }
            }, { ScreenName.ONBOARDING_LANDING }, viewModel)
        }
    }
}
