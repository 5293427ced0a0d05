/*
 * Runs a sign-up screen that turns the current demo account into a trial, either by email and
 * password or by social login, with one shared Presenter and two controllers: a full page and a
 * sheet. Each controller builds a view model that turns its widgets into click and text streams
 * and renders Event values. Presenter.bind merges those streams into DemoToTrialParam values,
 * sends each one through convertToTrial to apiManager.demoToTrial, and passes the resulting
 * Loading, success and failure events through a BehaviorSubject back to the view model's
 * renderEvent. A view model can only be built while its controller has an activity.
 */
package com.evmemex.page.deferredsignup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.transition.TransitionManager
import com.evmemex.rx.Bus
import com.evmemex.Consumer
import com.evmemex.I2GEnvironment
import com.evmemex.LoadingViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.Session
import com.evmemex.StartActivityViewModel
import com.evmemex.StringInfo
import com.evmemex.Ui
import com.evmemex.bindInt
import com.evmemex.app.databinding.PageNormalSignupBinding
import com.evmemex.app.databinding.PageSheetSignupBinding
import com.evmemex.auth.SimpleSocialLoginHelperViewModel
import com.evmemex.auth.SocialLoginHelperViewModel
import com.evmemex.auth.SocialLoginInput
import com.evmemex.auth.SocialLoginType
import com.evmemex.auth.SocialLoginPresenter
import com.evmemex.auth.accountId
import com.evmemex.auth.userId
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.DemoToTrialParam
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.ResponseException
import com.evmemex.controller.LoginPage
import com.evmemex.rx.bind
import com.evmemex.rx.toDisposableObserver
import com.evmemex.rx.toTailPair
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.BannerViewModelDelegate
import com.evmemex.uipattern.CommonValidationModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleStartActivityViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.uipattern.ValidationViewModelDelegate
import com.evmemex.utils.asResponseException
import com.evmemex.utils.withLog
import com.evmemex.network.filterConnected
import com.evmemex.network.filterNotConnected
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException
import timber.log.Timber

object DeferredSignUpPage {

    /**
     * Outcome of the social login callback. The presenter turns Success into a trial parameter and
     * Failed into an Event.SignupFailed.
     */
    sealed class SocialSignUpEvent {
        data class Success(val token: SocialLoginHelperViewModel.SocialSignUpToken) : SocialSignUpEvent()
        data class Failed(val message: CharSequence) : SocialSignUpEvent()
    }

    /**
     * States that the presenter pushes to renderEvent. For each conversion, Loading comes first,
     * followed by either SignupSuccess or SignupFailed.
     */
    sealed class Event {
        object Loading : Event()
        /**
         * Code in this file only ever creates this with the default false.
         */
        data class SignupSuccess(val setupCompany: Boolean = false) : Event()
        /**
         * Here cause is set only for failed conversions. Social failures and the no-network case
         * leave it null.
         */
        data class SignupFailed(val message: CharSequence, val cause: Throwable? = null) : Event()
    }

    /**
     * Hands the server's reply from a successful conversion to the result handler through
     * setResult. It reports screen-level tracking on the Onboarding object and account-level
     * tracking through accountTrackingPresenter.
     */
    class Presenter :
        com.evmemex.Presenter<ViewModel>,
        PresenterResult<Any> by ResultHandler(),
        TrackingPresenter<TrackingObject.Onboarding> by SimpleTrackingPresenter(ScreenName.DEMO_REG_FORM) {

        internal val preferenceDao: PreferenceDao by LazyInjector.instance()
        private val rxNetwork: RxNetwork by LazyInjector.instance()
        private val apiManager: ApiManager by LazyInjector.instance()
        private val socialLoginPresenter = SocialLoginPresenter()
        private val env: I2GEnvironment by LazyInjector.instance()

        /**
         * Holds the latest Event, so a renderEvent bound later still gets the most recent state
         * right away.
         */
        private val states: BehaviorSubject<Event> = BehaviorSubject.create()

        /**
         * Separate tracker for the Account object on the same screen. convertToTrial sets its
         * trackable again before every action.
         */
        internal val accountTrackingPresenter =
                SimpleTrackingPresenter<TrackingObject.Account>(ScreenName.DEMO_REG_FORM)

        /**
         * Builds all streams for one view binding and adds every subscription to subs, so
         * disposing subs tears down the whole page.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            provideTrackable(TrackingObject.Onboarding(true, null, true))

            // share() lets the connected branch and the no-network branch read one click
            // subscription, so each tap reaches exactly one of them.
            val signupClicks = viewModel.signupEmailAction.share()

            // Email and password are sampled only when a tap happens. Taps that come before both
            // fields have emitted are dropped, but RxBinding textChanges emits the current text as
            // soon as it is subscribed.
            val emailSignup = signupClicks
                    .filterConnected(rxNetwork)
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_SIGN_UP))
                    .withLatestFrom(viewModel.email, viewModel.password, toTailPair())
                    .map(PasswordParamMapper)

            // Registers the social callback only when subscribed, and setDisposable removes the
            // registration when the subscriber is disposed.
            val socialResult = Observable.create<SocialSignUpEvent> {
                Timber.d("Registering Social Login Callback")
                it.setDisposable(socialLoginPresenter.bindSocialLogin(
                        viewModel.socialAction,
                        socialCallback = SocialSignOnCallback(it),
                        screenName = OnboardingScreenNameProvider,
                        vm = viewModel
                ))
            }

            // Without share() each of the three branches below would register its own social login
            // callback.
            val socialResultBundle = socialResult.share()

            // The Facebook and Google filters split the same Success events by provider, and each
            // mapper then builds a DemoToTrialParam.
            val facebookResult = socialResultBundle
                    .ofType(SocialSignUpEvent.Success::class.java)
                    .filter(FacebookSuccessFilter)
                    .map(FacebookParamMapper)

            val googleSuccess = socialResultBundle
                    .ofType(SocialSignUpEvent.Success::class.java)
                    .filter(GoogleSuccessFilter)
                    .map(GoogleParamMapper)

            // A social failure never reaches the API. It becomes a failed event straight away.
            val socialFailed = socialResultBundle
                    .ofType(SocialSignUpEvent.Failed::class.java)
                    .map { failure ->
                        Event.SignupFailed(failure.message)
                    }

            // Taps made while offline skip the tracking and the API call and show the no-network
            // message instead.
            val noNetwork = signupClicks
                    .filterNotConnected(rxNetwork)
                    .map { Event.SignupFailed(StringInfo(R.string.no_network_error)) }

            // switchMap drops the conversion in flight when a new parameter arrives, so only the
            // newest attempt can report success or failure.
            val convertEvents = Observable.merge<DemoToTrialParam>(emailSignup, facebookResult, googleSuccess) // Convert accounts to trial signup
                    .withLog("DeferredSignUpPage", "Convert to Trial")
                    .switchMap { body -> convertToTrial(body) }

            // Every branch here already emits Event values, and convertToTrial turns errors into
            // events, so one failed attempt does not end the stream.
            val stateEvents = Observable.merge(noNetwork, socialFailed, convertEvents)
                    .withLog("DeferredSignUpPage", "Merged Events")

            // The subject sits between the sources and the renderer, which is what lets it replay
            // the last state.
            subs += stateEvents.subscribeWith(states.toDisposableObserver())

            // Rendering is driven only by states, never by the source streams directly.
            subs += states.bind(viewModel.renderEvent)

            subs += viewModel.loginEmailAction
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_SIGN_IN))
                    .subscribe(LoginNavigationConsumer)

            // resolve() with a path that starts with "/" keeps the scheme and host of websiteUrl
            // and replaces its whole path. Each link is tracked and then opened as an ACTION_VIEW
            // intent.
            subs += Observable.merge<String>(
                    viewModel.termsOfService
                            .map<String> { env.websiteUrl.resolve("/tosinline").toString() }
                            .onNextTrack(trackingActionGenerator = TermsOfServiceTapMapper),
                    viewModel.privacyPolicy
                            .map<String> { env.websiteUrl.resolve("/privacyinline").toString() }
                            .onNextTrack(trackingActionGenerator = PrivacyPolicyTapMapper)
            ).map { url -> Intent(Intent.ACTION_VIEW, Uri.parse(url)) }
                    .bind(viewModel.startActivity)

            // Adds the view model's own connectResults subscription to the same disposable set.
            subs += viewModel.connectResults()
        }

        /**
         * Tracks the start, then calls the API on the io scheduler and delivers the result on the
         * main thread. startWith makes Loading the first event, before any network result arrives.
         */
        private fun convertToTrial(param: DemoToTrialParam): Observable<Event> {

            // The trackable is built from Session.currentAccount as it is at this moment, together
            // with the email being signed up.
            accountTrackingPresenter.provideTrackable(TrackingObject.Account(
                    param.email, Session.currentAccount.accountId,
                    Session.currentAccount.userId))

            accountTrackingPresenter.trackAction(
                    TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_UP_STARTED))

            // onErrorReturn comes after switchMap, so an error thrown in the success step also
            // ends up as SignupFailed instead of an error signal.
            return apiManager.demoToTrial(param)
                    .withLog("DeferredSignUpPage", "Convert to Trial")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .switchMap {
                        // Session.currentAccount is read again here, so the success event carries
                        // the ids as they are after the call returns.
                        accountTrackingPresenter.provideTrackable(TrackingObject.Account(
                                param.email, Session.currentAccount.accountId,
                                Session.currentAccount.userId))

                        accountTrackingPresenter.trackAction(
                                TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_UP_SUCCESS))

                        // The raw API response is passed to the result handler before the view
                        // hears about success.
                        setResult(it)

                        Observable.just<Event>(Event.SignupSuccess())
                    }
                    .onErrorReturn {
                        // The failure is tracked the same way as success, and the Throwable is
                        // kept as the event's cause.
                        accountTrackingPresenter.provideTrackable(TrackingObject.Account(
                                param.email, Session.currentAccount.accountId,
                                Session.currentAccount.userId))

                        accountTrackingPresenter.trackAction(
                                TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_UP_FAILED))
                        Event.SignupFailed(errorMessage(it), it)
                    }
                    .startWith(Event.Loading)
        }

        /**
         * Chooses the text for a failed conversion. For example, an HttpException whose body
         * cannot be converted gives null, and that falls back to generic_error.
         */
        private fun errorMessage(error: Throwable): CharSequence {

            // Only the API's own error description is used. Any other kind of Throwable gives
            // null.
            val message: CharSequence? = when (error) {
                is HttpException -> {
                    val errorResponse = error.asResponseException()
                    if (errorResponse != null) {
                        Timber.d("Error converting demo account ${errorResponse.errorResponse.error}")
                        errorResponse.errorResponse.error.description
                    } else {
                        null
                    }
                }

                is ResponseException -> error.errorResponse.error.description // catching any exception brought up by the API
                else -> null
            }

            // An empty description is treated the same as a missing one, so the banner never shows
            // blank text.
            return if (message.isNullOrEmpty()) StringInfo(com.evmemex.network.R.string.generic_error) else message
        }
    }

    /**
     * The contract that both controllers' view models meet. The presenter only reads its streams
     * and only writes renderEvent.
     */
    interface ViewModel : LoadingViewModel, StartActivityViewModel, SocialLoginHelperViewModel,
            BannerViewModel, ValidationViewModel {
        val email: Observable<String>
        val password: Observable<String>

        val loginEmailAction: Observable<Unit>
        /**
         * Declared as out Any so any tap stream can drive sign-up. The values are only used as
         * triggers.
         */
        val signupEmailAction: Observable<out Any>
        val socialAction: Observable<SocialLoginInput>
        val termsOfService: Observable<Unit>
        val privacyPolicy: Observable<Unit>

        /**
         * Receives every state from the presenter's BehaviorSubject, starting with the latest one
         * when it is bound.
         */
        val renderEvent: Consumer<Event>
    }

    /**
     * Full-page form. The email and password block starts out of view and is revealed by the first
     * primary tap.
     */
    class Controller(bundle: Bundle? = null) :
            BaseDataBindingController<DeferredSignUpPage.ViewModel, PageNormalSignupBinding>(bundle) {

        override val layoutId: Int = R.layout.page_normal_signup

        override val presenter: DeferredSignUpPage.Presenter = Presenter()

        private val scrollDelayDuration by bindInt(android.R.integer.config_longAnimTime)

        /**
         * Lives on the controller rather than the view, so only the first view creation gets the
         * transition.
         */
        private var runEnterAnimation = true

        internal val socialHelperViewModel = SimpleSocialLoginHelperViewModel(this)

        /**
         * view.post waits until the view has been laid out before changing visibility.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            view.post {
                // animate the layout change on the first pass only
                if (runEnterAnimation) {
                    runEnterAnimation = false
                    // Visibility changes made after this call in the same frame are animated,
                    // which includes the ones made just below.
                    TransitionManager.beginDelayedTransition(dataBinding.coordinatorLayout)
                } else {
                    // On later passes the credentials block is shown again only when email already
                    // holds text, so the next primary tap goes to validation instead of being used
                    // up revealing the fields.
                    if (!dataBinding.email.text.isNullOrEmpty()) {
                        dataBinding.credentials.visibility = View.VISIBLE
                    }
                }
                dataBinding.bottomContent.visibility = View.VISIBLE
                dataBinding.welcomeMessage.visibility = View.VISIBLE
                dataBinding.termsAndPolicy.visibility = View.VISIBLE
                dataBinding.buttonPrimary.visibility = View.VISIBLE
                dataBinding.buttonSecondary.visibility = View.VISIBLE
            }
        }

        /**
         * Shows the password helper text while the password is invalid and hides it once the
         * password passes.
         */
        internal val onValidationChanges: (CommonValidationModel.ValidationState) -> Unit = {
            dataBinding.helperPassword.visibility = if (it.isValid(dataBinding.password)) View.GONE else View.VISIBLE
        }


        /**
         * A new view model is built for each view, but all of them share one social helper and one
         * validation callback.
         */
        override fun viewModel(): DeferredSignUpPage.ViewModel = ControllerViewModel(
                this,
                socialHelperViewModel,
                onValidationChanges
        )

        companion object {
            fun create() = Controller()
        }
    }

    /**
     * Connects the full-page layout to the presenter. controller.activity!! throws if the
     * controller has no activity, so this must only be built while it is attached.
     */
    private class ControllerViewModel(
            controller: Controller,
            socialLoginHelperViewModel: SimpleSocialLoginHelperViewModel,
            onValidationChanges: (CommonValidationModel.ValidationState) -> Unit)
        : DeferredSignUpPage.ViewModel,
            LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
            BannerViewModel by BannerViewModelDelegate(controller),
            ValidationViewModel by ValidationViewModelDelegate(controller, onValidationChanges),
            SocialLoginHelperViewModel by socialLoginHelperViewModel,
            StartActivityViewModel by SimpleStartActivityViewModel(controller) {

        /**
         * Both text streams emit their current contents as soon as they are subscribed, which
         * gives withLatestFrom in the presenter a value right away.
         */
        override val email: Observable<String> = controller.dataBinding.email.textChanges().map { it.toString() }
        override val password: Observable<String> = controller.dataBinding.password.textChanges().map { it.toString() }

        /**
         * Login taps are not filtered. The presenter tracks them and then sends them to login
         * navigation.
         */
        override val loginEmailAction: Observable<Unit> = controller.dataBinding.secondaryAction.clicks()
        // The first tap shows the email and password fields; a later one signs up once both are valid.
        override val signupEmailAction: Observable<Unit> = controller.dataBinding.primaryAction.clicks()
            .filter { (controller.dataBinding.credentials.visibility == View.VISIBLE).also { controller.dataBinding.credentials.visibility = View.VISIBLE } }
            .filter { validateInputs() }
        /**
         * The Google button always starts a Google social login.
         */
        override val socialAction: Observable<SocialLoginInput> = controller.dataBinding.googleSignIn.root.clicks()
            .map { SocialLoginInput(SocialLoginType.GOOGLE) }

        // On this layout the two buttons under the form are the terms and the privacy links.
        override val termsOfService: Observable<Unit> = controller.dataBinding.buttonPrimary.clicks()
        override val privacyPolicy: Observable<Unit> = controller.dataBinding.buttonSecondary.clicks()

        /**
         * SignupSuccess only hides the spinner here. What happens next depends on the result
         * already passed to setResult.
         */
        override val renderEvent: Consumer<Event> = Consumer {
            when (it) {
                is Event.Loading -> showLoading()
                is Event.SignupFailed -> {
                    hideLoading()
                    // The banner is hidden when the stream returned by showBanner emits.
                    showBanner(it.message, R.color.colorAlertCritical, com.zopim.android.sdk.R.drawable.ic_close_black_24dp)
                            .subscribe { hideBanner() }
                }
                is Event.SignupSuccess -> hideLoading()
            }
        }
    }

    /**
     * Sheet version of the view model. Its text comes from the action type and document type that
     * were passed in.
     */
    private class InContextControllerViewModel(
            controller: InContextController,
            actionType: Int,
            docType: DocumentType?,
            onSignupSucess: PublishSubject<Unit>,
            socialLoginHelperViewModel: SimpleSocialLoginHelperViewModel,
            loadingResultDelayMs: Long)
        : DeferredSignUpPage.ViewModel,
            LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
            BannerViewModel by BannerViewModelDelegate(controller),
            ValidationViewModel by ValidationViewModelDelegate(controller),
            SocialLoginHelperViewModel by socialLoginHelperViewModel,
            StartActivityViewModel by SimpleStartActivityViewModel(controller) {

        /**
         * Sets the title, subtitle and button text once, from the companion lookups.
         */
        init {
            controller.dataBinding.setTitle(InContextController.titleFromAction(actionType, docType))
            controller.dataBinding.setSubtitle(InContextController.subtitleFromAction(actionType))
            controller.dataBinding.setCta(InContextController.ctaFromAction(actionType, docType))
        }

        override val email: Observable<String> = controller.dataBinding.inputEmail.editText.textChanges().map { it.toString() }
        override val password: Observable<String> = controller.dataBinding.inputPassword.textChanges().map { it.toString() }

        // The sheet offers no email login, so this never emits.
        override val loginEmailAction: Observable<Unit> = Observable.empty()
        /**
         * Unlike the full page, every tap here goes to the presenter right away, with no reveal
         * step and no validateInputs call.
         */
        override val signupEmailAction: Observable<Unit> = controller.dataBinding.primaryAction.clicks()
        override val socialAction: Observable<SocialLoginInput> = controller.dataBinding.googleSignIn.root.clicks()
            .map { SocialLoginInput(SocialLoginType.GOOGLE) }

        override val termsOfService: Observable<Unit> = controller.dataBinding.buttonTerm.clicks()
        override val privacyPolicy: Observable<Unit> = controller.dataBinding.buttonFaq.clicks()

        /**
         * After a successful conversion it waits loadingResultDelayMs and then signals
         * onSignupSucess once.
         */
        override val renderEvent: Consumer<Event> = Consumer {
            when (it) {
                is Event.Loading -> showLoading()
                is Event.SignupFailed -> {
                    hideLoading()
                    showBanner(it.message, R.color.colorAlertCritical, com.zopim.android.sdk.R.drawable.ic_close_black_24dp)
                            .subscribe { hideBanner() }
                }
                is Event.SignupSuccess -> {
                    hideLoading()
                    // Emitted once per SignupSuccess event, after the loading result delay.
                    Ui.post(loadingResultDelayMs) { onSignupSucess.onNext(Unit) }
                }
            }
        }
    }

    /**
     * Sheet controller. Its action type and document type travel in the Bundle, so the bundle
     * constructor alone can rebuild the same sheet.
     */
    class InContextController(bundle: Bundle?) :
            BaseDataBindingController<DeferredSignUpPage.ViewModel, PageSheetSignupBinding>(bundle) {

        /**
         * previousActionType defaults to -1, the same value as NO_ACTION. A null docType is stored
         * as null.
         */
        constructor(previousActionType: Int = -1, docType: DocumentType? = null) : this(Bundle().apply {
            putInt(EXTRA_ACTION_TYPE, previousActionType)
            putSerializable(EXTRA_DOCUMENT_TYPE, docType)
        })

        override val layoutId: Int = R.layout.page_sheet_signup
        override val themeId: Int? = R.style.Theme_Rebar
        override val presenter: com.evmemex.Presenter<DeferredSignUpPage.ViewModel> = Presenter()

        /**
         * Falls back to -1 both when there is no bundle and when the key is missing.
         */
        private val actionType = bundle?.getInt(EXTRA_ACTION_TYPE, -1) ?: -1

        /**
         * as? gives null when the value is missing or is not a DocumentType, and the lookups then
         * use their fallback strings.
         */
        private val documentType = bundle?.getSerializable(EXTRA_DOCUMENT_TYPE) as? DocumentType

        /**
         * A PublishSubject does not replay, so a success signal sent while nothing is subscribed
         * is lost.
         */
        private val onSignupSucess = PublishSubject.create<Unit>()

        /**
         * The short animation time, passed to the view model as the delay before the success
         * signal.
         */
        private val finishingDelay: Int by bindInt(android.R.integer.config_shortAnimTime)

        private val socialHelperViewModel = SimpleSocialLoginHelperViewModel(this)

        override fun viewModel(): DeferredSignUpPage.ViewModel = InContextControllerViewModel(
                controller = this,
                actionType = actionType,
                docType = documentType,
                onSignupSucess = onSignupSucess,
                socialLoginHelperViewModel = socialHelperViewModel,
                loadingResultDelayMs = finishingDelay.toLong())

        companion object {

            // Bundle keys that are only used inside this class.
            private const val EXTRA_ACTION_TYPE = ".ACTION_TYPE"
            private const val EXTRA_DOCUMENT_TYPE = ".DOCUMENT_TYPE"

            private const val ACTION_SEND_DOCUMENT = 1
            private const val ACTION_SIGN_UP = 2

            /**
             * No previous action: the sheet shows the generic title and button text.
             */
            const val NO_ACTION = -1


            // For example, titleFromAction(1, null) gives the send-invoice title, while
            // titleFromAction(2, ESTIMATE) gives the sign-up title because docType is ignored
            // there.
            fun titleFromAction(action: Int, docType: DocumentType?) = when (action) {
                ACTION_SEND_DOCUMENT -> when (docType) {
                    DocumentType.INVOICE -> StringInfo(R.string.deferred_signup_v2_reg_title_send_invoice)
                    DocumentType.ESTIMATE -> StringInfo(R.string.deferred_signup_v2_reg_title_send_estimate)
                    DocumentType.CREDIT_MEMO -> StringInfo(R.string.deferred_signup_v2_reg_title_send_credit_memo)
                    DocumentType.PURCHASE_ORDER -> StringInfo(R.string.deferred_signup_v2_reg_title_send_purchase_order)
                    else -> StringInfo(R.string.deferred_signup_v2_reg_title_send_invoice)
                }
                ACTION_SIGN_UP -> StringInfo(R.string.deferred_signup_v2_reg_title_sign_up)
                else -> StringInfo(R.string.deferred_signup_v2_reg_title_generic)
            }

            // Only ACTION_SEND_DOCUMENT gets a different subtitle. Every other action value,
            // including NO_ACTION, gets signup_message.
            fun subtitleFromAction(action: Int) = when (action) {
                ACTION_SEND_DOCUMENT -> StringInfo(R.string.deferred_signup_v2_reg_title_generic)
                else -> StringInfo(R.string.signup_message)
            }

            // ACTION_SIGN_UP and every unknown action give the same generic button text.
            fun ctaFromAction(action: Int, docType: DocumentType?) = when (action) {
                ACTION_SEND_DOCUMENT -> sendDocument(docType)
                ACTION_SIGN_UP -> StringInfo(R.string.deferred_signup_v2_reg_primary_cta_generic)
                else -> StringInfo(R.string.deferred_signup_v2_reg_primary_cta_generic)
            }

            // A null or unlisted docType gives the generic button text, not the invoice one that
            // titleFromAction falls back to. So (1, null) pairs a send-invoice title with a
            // generic button.
            fun sendDocument(docType: DocumentType?) = when (docType) {
                DocumentType.INVOICE -> StringInfo(R.string.deferred_signup_v2_reg_primary_cta_send_invoice)
                DocumentType.ESTIMATE -> StringInfo(R.string.deferred_signup_v2_reg_primary_cta_send_estimate)
                DocumentType.CREDIT_MEMO -> StringInfo(R.string.deferred_signup_v2_reg_primary_cta_send_credit_memo)
                DocumentType.PURCHASE_ORDER -> StringInfo(R.string.deferred_signup_v2_reg_primary_cta_send_purchase_order)
                else -> StringInfo(R.string.deferred_signup_v2_reg_primary_cta_generic)
            }
        }

    }

}
