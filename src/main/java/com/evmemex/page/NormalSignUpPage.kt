/*
 * Runs the sign-up landing page, where Controller turns its data binding into a view model of
 * input streams and Presenter wires those streams to registration, tracking and navigation. An
 * email sign-up tap that passes validation is split by connectivity. When online, it is paired
 * with the latest email and password and pushed into signUpSubject, which the social login handler
 * also feeds. Each credential in signUpSubject runs the register call on the io scheduler, sets a
 * preference, syncs settings and ends in the confirm navigator. A tap while offline shows a
 * banner, and the remaining buttons open the login screen or inline web pages.
 */
package com.evmemex.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.transition.TransitionManager
import com.evmemex.App
import com.evmemex.I2GEnvironment
import com.evmemex.LoadingViewModel
import com.evmemex.Session
import com.evmemex.StartActivityViewModel
import com.evmemex.activity.LoginActivity
import com.evmemex.app.databinding.PageNormalSignupBinding
import com.evmemex.auth.SimpleSocialLoginHelperViewModel
import com.evmemex.auth.SocialLoginHelperViewModel
import com.evmemex.auth.SocialLoginInput
import com.evmemex.auth.SocialLoginType
import com.evmemex.auth.SocialLoginPresenter
import com.evmemex.auth.accountId
import com.evmemex.auth.userId
import com.evmemex.auth.userName
import com.evmemex.bindInt
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected
import com.evmemex.network.filterNotConnected
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.bind
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.toDisposableObserver
import com.evmemex.rx.toTailPair
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.CommonValidationModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleStartActivityViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.widget.distinctTextChangesUi
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

object NormalSignUpPage {
    /**
     * Email sign-up fills only email and password. When forSocialLogin is true, registration
     * instead needs email, oauthToken and grantType. Any required field left null makes
     * checkNotNull throw an IllegalStateException, which reaches the doOnError branch in bind.
     */
    data class Credential(
        val email: String? = null,
        val password: String? = null,
        val grantType: SocialLoginHelperViewModel.Type? = null,
        val oauthToken: String? = null,
        val forSocialLogin: Boolean = false
    )

    /**
     * Presenter reads email and password only as their latest values at tap time, through
     * withLatestFrom; every other stream here is an action.
     */
    interface ViewModel : LoadingViewModel, StartActivityViewModel, SocialLoginHelperViewModel, BannerViewModel, ValidationViewModel {
        val loginEmailAction: Observable<Unit>
        val email: Observable<String>
        val password: Observable<String>
        val signupEmailAction: Observable<Unit>
        val socialAction: Observable<SocialLoginInput>
        val termsOfService: Observable<Unit>
        val privacyPolicy: Observable<Unit>
    }

    class Presenter : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.Onboarding> by SimpleTrackingPresenter(ScreenName.ONBOARDING_LANDING) {
        private val preferenceDao by LazyInjector.instance<PreferenceDao>()
        private val apiManager by LazyInjector.instance<ApiManager>()
        private val rxNetwork by LazyInjector.instance<RxNetwork>()
        private val env by LazyInjector.instance<I2GEnvironment>()
        private val socialLoginPresenter = SocialLoginPresenter()

        /**
         * This is the one entry point for sign-up requests from both the email and the social
         * paths. Being a PublishSubject, it drops credentials pushed while no chain is subscribed.
         */
        internal val signUpSubject = PublishSubject.create<Credential>()

        /**
         * Account events go through this separate presenter, so the Onboarding trackable given to
         * the screen presenter in bind is not replaced.
         */
        internal val accountTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Account>(ScreenName.ONBOARDING_LANDING)

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            provideTrackable(TrackingObject.Onboarding(true, null, true))

            // Shared because two chains subscribe below, one filtered to connected and one to not
            // connected, and both must see the same taps from one upstream subscription.
            val signupEmailAction = viewModel.signupEmailAction
                .share()

            subs += signupEmailAction
                .filterConnected(rxNetwork)
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_SIGN_UP))
                .withLatestFrom(
                    viewModel.email,
                    viewModel.password,
                    toTailPair()
                )
                .map {
                    Credential (
                        email = it.first,
                        password = it.second
                    )
                }
                .subscribeWith(signUpSubject.toDisposableObserver())

            subs += signUpSubject
                .doOnNext {
                    // Loading is shown here, before observeOn moves the work to the io scheduler.
                    viewModel.showLoading()
                    accountTrackingPresenter.apply {
                        // The email is force-unwrapped, so a credential with a null email throws
                        // here, before any network call.
                        provideTrackable(TrackingObject.Account(email = it.email!!, accountId = null, userId = null))
                        trackAction(TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_UP_STARTED))
                    }
                }
                .observeOn(Schedulers.io())
                .switchMap {
                    if (!it.forSocialLogin) {
                        // The email path sends the password with the login grant constant; the
                        // social path below sends the OAuth token in the same position with the
                        // grant type's tag.
                        apiManager.register(checkNotNull(it.email), checkNotNull(it.password), "", "", com.evmemex.network.request.Credential.GRANT_TYPE_LOGIN, null)
                    } else {
                        apiManager.register(checkNotNull(it.email), checkNotNull(it.oauthToken), "", "", checkNotNull(it.grantType).tag, null)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap {
                    // The tracked email and ids come from Session.currentAccount at this point,
                    // not from the value emitted by register.
                    val account = Session.currentAccount

                    accountTrackingPresenter.apply {
                        provideTrackable(
                            TrackingObject.Account(
                                email = account.userName,
                                accountId = account.accountId,
                                userId = account.userId
                            )
                        )
                        trackAction(TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_UP_COMPLETED))
                    }

                    // The preference write runs before the chain continues toward the settings
                    // sync.
                    preferenceDao.put(I2GPreference.TRIAL_PAYMENT_ENABLEMENT, true).async().onCompleteEmit(it)
                }
                .doOnError {
                    accountTrackingPresenter.apply {
                        provideTrackable(TrackingObject.Account())
                        trackAction(TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_UP_FAILED))
                    }

                    subs.clear()

                    SignUpErrorHandler(this, viewModel, subs).accept(it)

                    bind(viewModel, subs)
                }
                .switchMap {
                    // A settings sync failure is turned into a Unit item, so a sync error does not
                    // stop navigation after a successful sign-up.
                    apiManager.syncSettings().onErrorReturnItem(Unit)
                }
                .retry()
                .subscribe(SignUpConfirmNavigator(viewModel))

            // Taps made while offline never reach registration; they only drive the offline
            // banner.
            subs += signupEmailAction
                .filterNotConnected(rxNetwork)
                .switchMap(OfflineSnackbarBanner(viewModel))
                .subscribe(HideBannerConsumer(viewModel))

            // The sign-in button opens LoginActivity with ARGS_TO_LOGIN set to true.
            subs += viewModel
                .loginEmailAction
                .onNextTrack(
                    TrackingAction.ButtonTapped(
                        InputIdentifier.Button.ACCOUNT_SIGN_IN
                    )
                )
                .map { Intent(App.INSTANCE, LoginActivity::class.java).putExtra(LoginActivity.ARGS_TO_LOGIN, true) }
                .bind(viewModel.startActivity)

            // Shared so that bindSocialLogin can subscribe more than once without duplicating the
            // click source.
            val socialAction = viewModel.socialAction
                .share()

            // A social token signs up through signUpSubject like the email path; an error shows a
            // banner.
            subs += socialLoginPresenter.bindSocialLogin(
                socialAction,
                SocialSignOnResultHandler(this, subs, viewModel),
                { ScreenName.ONBOARDING_LANDING },
                viewModel
            )

            val tos = viewModel
                .termsOfService
                .map {
                    // The inline terms path is resolved against the environment's website URL.
                    val uri = env
                        .websiteUrl
                        .resolve("/tosinline")

                    uri.toString()
                }
                .onNextTrack {
                    TrackingAction.ButtonTapped(InputIdentifier.Button.ONBOARDING_TOS_INLINE)
                }

            val privacy = viewModel
                .privacyPolicy
                .map {
                    val uri = env
                        .websiteUrl
                        .resolve("/privacyinline")

                    uri.toString()
                }
                .onNextTrack {
                    TrackingAction.ButtonTapped(InputIdentifier.Button.ONBOARDING_PRIVACY_INLINE)
                }

            // Both links open WebActivity, passing the resolved address as ARGS_URL.
            subs += Observable.merge(tos, privacy)
                .map { Intent(App.INSTANCE, WebActivity::class.java).putExtra(WebActivity.ARGS_URL, it) }
                .bind(viewModel.startActivity)

            subs += viewModel.connectResults()
        }
    }

    class Controller(bundle: Bundle? = null) : BaseDataBindingController<ViewModel, PageNormalSignupBinding>(bundle) {
        override val layoutId = R.layout.page_normal_signup
        override val themeId = R.style.Theme_Rebar
        override val presenter = Presenter()
        /**
         * Reads the platform's long animation duration as an integer resource.
         */
        internal val scrollDelayDuration by bindInt(android.R.integer.config_longAnimTime)
        /**
         * Starts as true and is set to false on the first posted layout, so later view creations
         * by the same controller skip the entry transition.
         */
        private var runEnterAnimation = true
        internal val socialHelperViewModel = SimpleSocialLoginHelperViewModel(this)

        override fun viewModel(): ViewModel = NormalSignUpPageControllerViewModel(this)

        /**
         * The password helper is shown only while the password field is invalid.
         */
        internal val onValidationChanges: (CommonValidationModel.ValidationState) -> Unit = {
            dataBinding
                .helperPassword
                .visibility = if (it.isValid(dataBinding.password)) View.GONE else View.VISIBLE
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // Posted so the visibility changes below happen after the view is attached and laid
            // out.
            view.post {
                if (!runEnterAnimation) {
                    // Coming back to the page: keep the credentials form open if an email was already typed
                    if (!dataBinding.email.text.isNullOrEmpty()) {
                        dataBinding.credentials.visibility = View.VISIBLE
                    }
                } else {
                    runEnterAnimation = false
                    // Makes the visibility changes below animate on the first show only.
                    TransitionManager.beginDelayedTransition(dataBinding.coordinatorLayout)
                }

                with(dataBinding) {
                    bottomContent.visibility = View.VISIBLE
                    welcomeMessage.visibility = View.VISIBLE
                    termsAndPolicy.visibility = View.VISIBLE
                    buttonPrimary.visibility = View.VISIBLE
                    buttonSecondary.visibility = View.VISIBLE
                }
            }

            // The sign-up button is hidden when the page is opened with ARGS_TO_LOGIN true.
            dataBinding.primaryAction.visibility =
                if (args.getBoolean(LoginActivity.ARGS_TO_LOGIN, false)) View.GONE else View.VISIBLE
        }

        /**
         * Each base view model interface is delegated to a simple implementation built over this
         * controller or its binding. activity!! throws if the controller has no activity when this
         * is constructed.
         */
        private inner class ControllerViewModel : ViewModel,
            LoadingViewModel by SimpleLoadingViewModel(activity!!),
            StartActivityViewModel by SimpleStartActivityViewModel(this@Controller),
            SocialLoginHelperViewModel by socialHelperViewModel,
            BannerViewModel by AutoBannerViewModel(dataBinding),
            ValidationViewModel by SimpleValidationViewModel(dataBinding, onAnyValidation = onValidationChanges) {

            /**
             * publish() returns a connectable observable, so these clicks flow only once something
             * connects it.
             */
            override val loginEmailAction = dataBinding
                .secondaryAction
                .clicks()
                .publish()

            override val email = dataBinding
                .email
                .distinctTextChangesUi()

            override val password = dataBinding
                .password
                .distinctTextChangesUi()

            /**
             * Only taps for which validateInputs accepts both the email and the password fields
             * are emitted, so invalid taps never reach the connectivity split in Presenter.
             */
            override val signupEmailAction = dataBinding
                .primaryAction
                .clicks()
                .filter {
                    validateInputs(arrayOf(dataBinding.email, dataBinding.password))
                }

            /**
             * Every tap on the Google button's root view becomes a Google social login request.
             */
            override val socialAction: Observable<SocialLoginInput> = dataBinding
                .googleSignIn
                .root
                .clicks()
                .map { SocialLoginInput(SocialLoginType.GOOGLE) }

            override val termsOfService = dataBinding
                .buttonPrimary
                .clicks()

            override val privacyPolicy = dataBinding
                .buttonSecondary
                .clicks()
        }

        companion object
    }
}
