/*
 * Runs the deferred sign-up "get started" screen. Controller shows a data-bound layout and plays
 * an enter transition plus staggered value-proposition animations. ViewModelDelegate turns the two
 * button clicks into four intent streams and exposes navigation observables and a render consumer.
 * Presenter turns demo-account attempts into Actions, reduces them into State, pushes that State
 * into a BehaviorSubject and renders it. Render writes accountCreated back into the delegate,
 * which is how the same two buttons switch from "start demo / sign in" to "create invoice / skip".
 * The delegate reads controller.dataBinding and router while it is being built, so it must be
 * created after the binding exists.
 */
package com.evmemex.page.deferredsignup

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.transition.TransitionManager
import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.activity.startMain
import com.evmemex.app.databinding.PageDsuGettingStartedBinding
import com.evmemex.bindDimen
import com.evmemex.bindInt
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.LoginPage
import com.evmemex.controller.NavigationViewModel
import com.evmemex.controller.getTopController
import com.evmemex.di.getDI
import com.evmemex.drawable.DeferredSignupLabelDrawable
import com.evmemex.growth.FeatureHighlight
import com.evmemex.invoice2goplus.R
import com.evmemex.navigation.SimpleNavigationViewModel
import com.evmemex.navigation.toRouterTransaction
import com.evmemex.network.response.ResponseException
import com.evmemex.network.services.AuthenticationService
import com.evmemex.page.Main
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.onCompleteEmit
import com.evmemex.span.installTextBadge
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.LoginSuccessViewModel
import com.evmemex.uipattern.SimpleLoginSuccessViewModel
import com.evmemex.utils.withLog
import com.evmemex.widget.AutoSpanTextWatcher
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

object DeferredSignUpGetStarted {

    /**
     * Steps of one demo-account attempt: CreateDemoAccount when it starts, then exactly one of
     * success or failure when it ends.
     */
    sealed class Action {
        object CreateDemoAccount : Action()
        object CreateDemoAccountSuccess : Action()
        data class CreateDemoAccountFailed(val cause: Throwable) : Action()
    }

    /**
     * Click streams come in from the view, navigation streams act when subscribed, and render
     * receives each new State.
     */
    interface ViewModel :
        com.evmemex.ViewModel,
        NavigationViewModel,
        LoginSuccessViewModel {

        /**
         * Each navigation observable does its work inside fromCallable on every subscription, so
         * the presenter navigates once per click by flatMapping into it.
         */
        val navigateLogin: Observable<*>
        val navigateMain: Observable<*>
        val navigateToFirstInvoice: Observable<*>

        val startDemo: Observable<*>
        val createInvoice: Observable<*>
        val signIn: Observable<*>
        val skipInvoice: Observable<*>

        val render: Consumer<State>
    }

    /**
     * The reducer builds a new State from defaults for every Action, so a state never mixes
     * loading, error and created flags from earlier steps.
     */
    data class State(
        val isLoading: Boolean = false,
        val displayError: DisplayError? = null,
        val accountCreated: Boolean = false
    ) {
        /**
         * True from the moment loading starts, so the value-proposition animation begins while the
         * request is still running. For example, isLoading=true and accountCreated=false gives
         * true.
         */
        val showValueProposition: Boolean
            get() = isLoading || accountCreated

        /**
         * The same primary button is reused after the account is created, so its label follows
         * accountCreated.
         */
        val primaryCtaText: CharSequence
            get() {
                return if (accountCreated) {
                    StringInfo(R.string.deferred_signup_completed_cta_1)
                } else {
                    StringInfo(R.string.deferred_signup_primary_cta)
                }
            }

        val secondaryCtaText: CharSequence
            get() {
                return if (accountCreated) {
                    StringInfo(R.string.deferred_signup_completed_cta_2)
                } else {
                    StringInfo(R.string.deferred_signup_secondary_cta)
                }
            }
    }

    data class DisplayError(val message: CharSequence)

    /**
     * Keeps the animation flags on the controller rather than on the binding, so a new view reuses
     * what has already been played.
     */
    class Controller :
            BaseDataBindingController<ViewModel, PageDsuGettingStartedBinding>() {

        @LayoutRes
        final override val layoutId: Int = R.layout.page_dsu_getting_started

        @StyleRes
        override val themeId: Int? = R.style.Theme_Rebar

        final override val presenter: com.evmemex.Presenter<ViewModel> = Presenter()
        final override fun viewModel(): ViewModel = ViewModelDelegate(controller = this)

        /**
         * The long animation time is both each value item's duration and the step between their
         * start delays.
         */
        private val animDuration by bindInt(android.R.integer.config_longAnimTime)
        private val labelHeight by bindDimen(R.dimen.icon_size)

        /**
         * Set false after the first view so a later onPostCreateView jumps straight to the
         * animated end state without a transition.
         */
        private var runEnterAnimation = true
        private var runValuePropositionAnimation = true

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            if (runEnterAnimation) {
                runEnterAnimation = false

                // Posting waits until the view has been laid out, so the delayed transition has a
                // start frame to animate from.
                view.post {
                    TransitionManager.beginDelayedTransition(dataBinding.coordinatorLayout)
                    dataBinding.setAnimationStarted(true)
                }
            } else {
                dataBinding.setAnimationStarted(true)
            }


            // Each value-proposition line gets a numeric badge at its start, as installed by
            // installDrawable.
            dataBinding.valueProposition1.installDrawable(StringInfo(R.string.localised_numeric_1))
            dataBinding.valueProposition2.installDrawable(StringInfo(R.string.localised_numeric_2))
            dataBinding.valueProposition3.installDrawable(StringInfo(R.string.localised_numeric_3))
        }

        /**
         * Plays only once until resetValueProposition clears the flag. With a 500 ms duration, the
         * three items start at 500, 1000 and 1500 ms, each fading in and sliding to translationY 0
         * over 500 ms.
         */
        fun animateValueProposition() {
            if (runValuePropositionAnimation) {
                runValuePropositionAnimation = false

                val delay = animDuration.toLong()

                TransitionManager.beginDelayedTransition(dataBinding.coordinatorLayout)

                with(dataBinding) {
                    valueProposition1
                            .animate()
                            .setDuration(delay)
                            .setStartDelay(delay)
                            .alpha(1F)
                            .translationY(0F)
                            .start()

                    valueProposition2
                            .animate()
                            .setDuration(delay)
                            .setStartDelay(delay * 2)
                            .alpha(1F)
                            .translationY(0F)
                            .start()

                    valueProposition3
                            .animate()
                            .setDuration(delay)
                            .setStartDelay(delay * 3)
                            .alpha(1F)
                            .translationY(0F)
                            .start()
                }
            }
        }

        /**
         * Does nothing unless the animation has run. Pending animators are cancelled first so that
         * a staggered start delay cannot fade an item back in after alpha is set to 0.
         */
        fun resetValueProposition() {
            if (runValuePropositionAnimation.not()) {
                runValuePropositionAnimation = true

                TransitionManager.beginDelayedTransition(dataBinding.coordinatorLayout)

                with(dataBinding) {
                    valueProposition1.also {
                        it.animate().cancel()
                        it.alpha = 0F
                    }

                    valueProposition2.also {
                        it.animate().cancel()
                        it.alpha = 0F
                    }

                    valueProposition3.also {
                        it.animate().cancel()
                        it.alpha = 0F
                    }
                }
            }
        }

        /**
         * The badge is a square drawable, labelHeight on each side, mint with white text, placed
         * at the start of the text.
         */
        private fun TextView.installDrawable(text: CharSequence) {
            installTextBadge(
                    DeferredSignupLabelDrawable(
                            text = text,
                            width = labelHeight,
                            height = labelHeight,
                            bgColorRes = R.color.mint,
                            textColorRes = R.color.white
                    ),
                    AutoSpanTextWatcher.Position.START
            )
        }
    }

    /**
     * Navigation, banners and login success are delegated to simple implementations built from the
     * controller's router, its binding and the controller itself.
     */
    class ViewModelDelegate(
            val controller: Controller
    ) :
            ViewModel,
            NavigationViewModel by SimpleNavigationViewModel(controller.router),
            BannerViewModel by AutoBannerViewModel(controller.dataBinding),
            LoginSuccessViewModel by SimpleLoginSuccessViewModel(controller) {

        /**
         * Copy of the last rendered State.accountCreated. Render writes it and the click filters
         * read it, so a click is routed by what the screen currently shows.
         */
        private var accountCreated: Boolean = false

        /**
         * share() lets a single click listener feed both filtered streams. Their filters test the
         * same flag in opposite ways, so each click goes to one of them.
         */
        private val primaryAction: Observable<Unit> =
            controller
                    .dataBinding
                    .primaryAction
                    .clicks()
                    .share()

        /**
         * Before an account exists, primary clicks mean "start demo". Once render has set
         * accountCreated, the same clicks go to createInvoice instead.
         */
        override val startDemo: Observable<*> =
            primaryAction
                    .filter { accountCreated.not() }
                    .withLog(
                            TAG,
                            "Start Demo Clicks"
                    )

        override val createInvoice: Observable<*> =
            primaryAction
                    .filter { accountCreated }
                    .withLog(
                            TAG,
                            "Create Invoice Clicks"
                    )

        /**
         * Secondary clicks are split the same way: signIn before the account exists and
         * skipInvoice after it.
         */
        private val secondaryAction: Observable<Unit> =
            controller
                    .dataBinding
                    .secondaryAction
                    .clicks()
                    .share()

        override val signIn: Observable<*> =
            secondaryAction
                    .filter { accountCreated.not() }
                    .withLog(
                            TAG,
                            "Sign In Clicks"
                    )

        override val skipInvoice: Observable<*> =
            secondaryAction
                    .filter { accountCreated }
                    .withLog(
                            TAG,
                            "Skip Invoice Clicks"
                    )

        /**
         * Opens Main on each subscription, with nothing added to the intent.
         */
        override val navigateMain: Observable<*> =
            Observable.fromCallable {
                controller.startMain()
            }

        /**
         * navigateTo returns Unit, so this emits Unit, which the presenter's ofType(Action) filter
         * then drops.
         */
        override val navigateLogin: Observable<*> =
            Observable.fromCallable {
                navigateTo(
                        Bus.Navigation.Event.GoTo(
                                controller = LoginPage.Controller.createForDeferredSignup()
                        )
                )
            }

        /**
         * Opens Main with a redirect extra that asks it to go straight to creating an invoice.
         */
        override val navigateToFirstInvoice: Observable<*> =
            Observable.fromCallable {
                controller.startMain {
                    it.putExtra(
                            Main.PendingIntent.ARGS_REDIRECTION_TYPE,
                            Main.PendingIntent.RedirectType.CREATE_INVOICE
                    )
                }
            }

        /**
         * accountCreated is updated before anything else, so the click filters match the button
         * labels that this same state sets.
         */
        override val render: Consumer<State> = RxUi.ui { state ->
            accountCreated = state.accountCreated
            controller.dataBinding.setState(state)
            state
                    .displayError
                    ?.let {
                        // The banner's result observable is subscribed only to hide the banner
                        // when it emits, for example when the dismissing close icon is tapped.
                        showBanner(
                                message = it.message,
                                color = R.color.colorAlertCritical,
                                rightIcon = com.zopim.android.sdk.R.drawable.ic_close_black_24dp,
                                rightIconDismissesBanner = true
                        ).subscribe { hideBanner() }
                    }

            if (state.showValueProposition) {
                controller.animateValueProposition()
            }

            // After an error the value items are hidden and the flag is cleared, so the next
            // loading state plays the animation again.
            if (state.displayError != null) {
                controller.resetValueProposition()
            }
        }

        /**
         * Lets the current top controller handle the transaction first. Otherwise it pushes onto
         * the router that controller provides, or onto this controller's router.
         */
        private fun navigateTo(navigation: Bus.Navigation.Event.GoTo) {
            var router = controller.router
            // The cast throws if the target is not a BaseController. The requestCode and
            // targetController then tie the new page to the controller that is currently on top.
            val navigationController = navigation.controller as BaseController<*>
            FeatureHighlight.installForController(navigationController)

            navigationController.requestCode = navigation.requestCode
            val parentController = router.getTopController()
            navigationController.targetController = parentController

            val transaction = navigation.toRouterTransaction()

            // trying to handle by parent
            val handled = parentController?.handleChildControllerTransaction(
                    transaction
            ) ?: false

            // or handled by nearest router
            if (!handled) {
                parentController
                        ?.provideRouterForControllerTransaction(
                                transaction
                        )
                        ?.let {
                            router = it
                        }

                // Pushes only when the parent did not take the transaction itself.
                router.pushController(transaction)
            }
        }
    }

    /**
     * Holds the screen state across the streams it binds and turns clicks into tracking,
     * navigation and demo-account Actions.
     */
    class Presenter : com.evmemex.Presenter<ViewModel> {

        /**
         * Lazy, so the AuthenticationService is looked up only when the first start-demo click
         * arrives.
         */
        private val startDemo by lazy {
            StartDemo(
                    auth = getDI().instance<AuthenticationService>()
            )
        }

        /**
         * The first two trackers report the two phases of the screen: the sign-up form, and the
         * invoice intro shown once the account exists.
         */
        private val regFormTracking = SimpleTrackingPresenter<TrackingObject>(
            { ScreenName.DEMO_GET_STARTED }
        )

        private val invoiceIntroTracking = SimpleTrackingPresenter<TrackingObject>(
            { ScreenName.DEMO_INVOICE_INTRO }
        )

        // Only used for action tracking
        private val accountTracking = SimpleTrackingPresenter<TrackingObject>(
            null as ScreenName?
        )

        /**
         * Starts from the default State and is the seed for scan, so a later bind continues from
         * the last state reached.
         */
        private val state = BehaviorSubject.createDefault<State>(State())

        override fun bind(
                viewModel: ViewModel,
                subs: CompositeDisposable
        ) {
            regFormTracking.provideTrackable(TrackingObject.Splash)
            invoiceIntroTracking.provideTrackable(TrackingObject.Splash)
            accountTracking.provideTrackable(TrackingObject.DemoAccount)

            // Sign-in clicks only navigate. Because navigateLogin emits Unit, ofType passes no
            // Actions into the merge.
            val signIn = viewModel
                .signIn
                .doOnNext {
                    regFormTracking.trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.ALREADY_HAVE_ACCOUNT)
                    )
                }
                .flatMap { viewModel.navigateLogin }
                .ofType(Action::class.java)

            // take(1) stops listening for clicks while a request is in flight, and repeat
            // resubscribes once it finishes. Extra taps during loading are therefore ignored
            // rather than queued.
            val startDemoAction = viewModel
                .startDemo
                .take(1)
                .doOnNext {
                    regFormTracking.trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.GET_STARTED)
                    )
                }
                .flatMap {
                    // Emits CreateDemoAccount first and then the outcome. onErrorReturn turns a
                    // failure into CreateDemoAccountFailed instead of an error, so the chain
                    // completes and repeat can run again.
                    startDemo
                            .createDemoAccount()
                            .onCompleteEmit<Action>(Action.CreateDemoAccountSuccess)
                            .onErrorReturn {
                                Timber.d(
                                        it,
                                        "Error creating demo account"
                                )
                                Action.CreateDemoAccountFailed(it)
                            }
                            .startWith(Action.CreateDemoAccount)
                }
                .repeat()

            // The reducer ignores the old state. A successful attempt runs from State() to
            // State(isLoading=true) to State(accountCreated=true), and each result is delivered on
            // the main thread into the state subject.
            Observable.merge(signIn, startDemoAction)
                .doOnNext {
                    // Only the success and failure results are tracked, against the demo-account
                    // tracker; CreateDemoAccount itself is not.
                    when (it) {
                        is Action.CreateDemoAccountSuccess -> accountTracking.trackAction(
                            TrackingAction.CustomAction(InputIdentifier.CustomActions.DEMO_CREATED)
                        )
                        is Action.CreateDemoAccountFailed -> accountTracking.trackAction(
                            TrackingAction.CustomAction(InputIdentifier.CustomActions.DEMO_FAILED)
                        )
                        else -> Unit
                    }
                }
                .scan(
                        state.value!!,
                        loggedReducer { _: State, action: Action ->
                            when (action) {
                                is Action.CreateDemoAccount -> State(isLoading = true)
                                is Action.CreateDemoAccountSuccess -> State(accountCreated = true)
                                is Action.CreateDemoAccountFailed -> State(
                                        displayError = DisplayError(action
                                                .cause
                                                .getUiErrorMessage()
                                        )
                                )
                            }
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state.onNext(it) }
                .let { subs += it }

            // Create-invoice clicks exist only after the account is created. Each one is tracked
            // and then opens Main redirected to invoice creation.
            subs += viewModel
                    .createInvoice
                    .doOnNext {
                        invoiceIntroTracking.trackAction(
                            TrackingAction.ButtonTapped(InputIdentifier.Button.CREATE_FIRST_INVOICE)
                        )
                    }
                    .flatMap { viewModel.navigateToFirstInvoice }
                    .subscribe()

            // Skip clicks are tracked and then open Main with no redirect.
            subs += viewModel
                    .skipInvoice
                    .doOnNext {
                        invoiceIntroTracking.trackAction(
                            TrackingAction.ButtonTapped(InputIdentifier.Button.SKIP)
                        )
                    }
                    .flatMap { viewModel.navigateMain }
                    .subscribe()

            // The sign-up form screen is reported once per bind. The invoice intro screen is
            // reported below, once the account exists.
            regFormTracking.trackScreen()

            // Because the subject is a BehaviorSubject, this fires right away if the account was
            // already created before the bind. take(1) limits it to a single report.
            state
                .filter { it.accountCreated }
                .take(1)
                .subscribe {
                    if (it.accountCreated) {
                        invoiceIntroTracking.trackScreen()
                    }
                }
                .let { subs += it }

            // Links the state subject to render. The BehaviorSubject replays its latest value, so
            // the current state is drawn right away.
            subs += bind(state, viewModel.render)
        }

        /**
         * A CompositeException is unwrapped to its first inner exception. For example, a
         * ResponseException whose description is empty fails takeIf and falls back to the generic
         * error string, as does any other exception type.
         */
        private fun Throwable.getUiErrorMessage(): CharSequence = this
                .let { if (it is CompositeException) it.exceptions?.firstOrNull() ?: it else it }
                .let {
                    if (it is ResponseException) {
                        it
                                .errorResponse
                                ?.error
                                ?.description
                                ?.takeIf(CharSequence::isNotEmpty)
                    } else {
                        null
                    }
                } ?: StringInfo(com.evmemex.network.R.string.generic_error)

        /**
         * Wraps a reducer without changing its result, logging the action, the old state and the
         * new state at debug level.
         */
        private fun <A, S> loggedReducer(reducer: (S, A) -> S): (S, A) -> S = { old, action ->
            Timber.d("Action: $action")
            Timber.d("Old: $old")
            reducer(old, action).also {
                Timber.d("New: $it")
            }
        }
    }

    /**
     * Log tag used by withLog on the four click streams.
     */
    private const val TAG = "DeferredSignUpGetStarted"
}
