/*
 * Picks the first page shown in a child router (login, normal sign-up, deferred sign-up or its
 * get-started page) and shows snackbars and toasts posted on the notification bus. The Presenter
 * decides at bind time. The login flag from the arguments wins first, then the current session.
 * For a logged-out user it imports V1 accounts, then either starts the main screen or asks the
 * API, using the install referrer, whether deferred sign-up applies. The ViewModel consumers turn
 * those decisions into a root controller. Each page consumer only acts while the router has no
 * root, so the first decision to arrive sticks.
 */
package com.evmemex.onboarding

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler
import com.google.android.material.snackbar.Snackbar
import com.evmemex.Consumer
import com.evmemex.bindString
import com.evmemex.Session
import com.evmemex.meaningfulMessage
import com.evmemex.activity.LoginActivity
import com.evmemex.activity.startMain
import com.evmemex.app.databinding.PageOnboardingBinding
import com.evmemex.auth.isDemo
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.ControllerEvent
import com.evmemex.controller.LoginPage
import com.evmemex.controller.NavigationPresenter
import com.evmemex.controller.NavigationViewModel
import com.evmemex.controller.SimpleStatefulPresenter
import com.evmemex.controller.StatefulPresenter
import com.evmemex.controller.topController
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.common.R as CommonR
import com.evmemex.navigation.SimpleNavigationViewModel
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.page.NormalSignUpPage
import com.evmemex.page.deferredsignup.DeferredSignUpGetStarted
import com.evmemex.page.deferredsignup.DeferredSignUpPage
import com.evmemex.rx.Bus
import com.evmemex.rx.RxInstallReferrer
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.rx.filterFirst
import com.evmemex.rx.onErrorContinue
import com.evmemex.rx.retryWithExponentialBackoff
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.utils.MikezKeyboardUtil
import com.evmemex.widget.rx.dismisses
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import java.io.Serializable
import timber.log.Timber

object Onboarding {

    /**
     * Builds its Presenter from the login and social-login flags in the arguments, both defaulting
     * to false, and hosts the chosen page in a child router.
     */
    class Controller(args: Bundle? = null) : BaseDataBindingController<Onboarding.ViewModel, PageOnboardingBinding>(args) {
        override val presenter: Onboarding.Presenter = Onboarding.Presenter(
                this.args.getBoolean(LoginActivity.ARGS_TO_LOGIN, false),
                this.args.getBoolean(LoginActivity.ARGS_SHOW_SOCIAL_LOGIN, false))
        override val layoutId: Int = R.layout.page_onboarding
        private var currentSnackbar: Snackbar? = null
        /**
         * Created on first use from dataBinding.container, so it must not be touched before the
         * binding exists.
         */
        private val contentRouter by lazy {
            getChildRouter(dataBinding.container, null)
        }
        /**
         * Navigation calls go to the child router. Each page consumer below checks
         * hasRootController, so once any of them has set a root, later emissions to the other page
         * consumers do nothing.
         */
        override fun viewModel(): ViewModel = object : Onboarding.ViewModel, NavigationViewModel by SimpleNavigationViewModel(contentRouter) {
            // activity!! means viewModel() must run while the controller has an activity; only the
            // referrer string is passed on.
            override val installReferrer: Single<String> = RxInstallReferrer(activity!!).referrerDetails().map { it.installReferrer }

            override val loadLoginPage: Consumer<Boolean> = RxUi.ui(true) {
                if (!contentRouter.hasRootController()) {
                    // The Boolean received is the presenter's showSocialLogin flag.
                    initialiseLoginPage(it)
                }
            }

            override val loadMainPage: Consumer<Any> = RxUi.ui(true) {
                if (!contentRouter.hasRootController()) {
                    initialiseSignUpPage()
                }
            }

            // Unlike the page consumers, this one has no root check and leaves the onboarding flow
            // for the main screen.
            override val loggedInFromV1: Consumer<Any> = RxUi.ui {
                this@Controller.startMain()
            }

            override val getStarted: Consumer<in Any> = RxUi.ui(true) {
                if (!contentRouter.hasRootController()) {
                    val controller = DeferredSignUpGetStarted.Controller()
                    setRootController(controller)
                }
            }

            override val deferredSignUp: Consumer<in Any> = RxUi.ui(true) {
                if (!contentRouter.hasRootController()) {
                    val controller = DeferredSignUpPage.Controller.create()
                    setRootController(controller)
                }
            }
        }

        /**
         * The keyboard visibility stream is subscribed with no handler and ends at the first
         * DESTROY_VIEW lifecycle event.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // Mikez Keyboard Behaviour
            MikezKeyboardUtil.visibilityChanges(activity!!, view).distinctUntilChanged()
                    .takeUntil(lifecycle().filterFirst { it == ControllerEvent.DESTROY_VIEW })
                    .subscribe()
        }

        override fun onAttach(view: View) {
            super.onAttach(view)
            // Called on every attach; the subscription made there is bound to the DETACH event.
            listenForNotifications()
        }

        private fun initialiseSignUpPage() {
            val signUp = NormalSignUpPage.Controller(this.args)
            setRootController(signUp)
        }

        private fun initialiseLoginPage(showSocialLogin: Boolean) {
            val login = LoginPage.Controller.create(showSocialLogin)
            setRootController(login)
        }

        /**
         * setRoot replaces whatever root the child router holds: a swap when pushing, a fade when
         * popping.
         */
        private fun setRootController(controller: com.bluelinelabs.conductor.Controller) {
            contentRouter.setRoot(RouterTransaction.with(controller)
                    .pushChangeHandler(SimpleSwapChangeHandler())
                    .popChangeHandler(FadeChangeHandler()))
        }

        override val toolbarTitle: String by bindString(R.string.toolbar_title_login)

        @SuppressLint("CheckResult")
        private fun listenForNotifications() {
            Bus.Notification.asObservable().bindToController(ControllerEvent.DETACH)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { notification ->
                        when (notification) {
                            is Bus.Notification.Event.Snackbar -> {
                                // Text comes from the notification's text, else from its error's
                                // meaningfulMessage, else an empty string. For example, an event
                                // with no text and a network error shows that error's message.
                                val s = notification.text ?: notification.error?.meaningfulMessage ?: ""
                                // Only one snackbar is kept: the previous one is dismissed before
                                // a new one is built.
                                currentSnackbar?.dismiss()
                                // Anchors to the coordinator view inside the top child page when
                                // it has one; otherwise uses this controller's own view.
                                val parent = contentRouter.topController?.findViewById<View>(CommonR.id.coordinator) ?: view!!
                                val snackbar = Snackbar.make(parent, s, notification.duration)
                                // Max lines are overridden only when the event sets them;
                                // otherwise the Snackbar default stays.
                                notification.textMaxLines?.let { snackbar.view.findViewById<TextView>(CommonR.id.snackbar_text)?.maxLines = it }
                                // An action button is added only when both the name and the action
                                // are non-null.
                                notification.actionName?.let {
                                    notification.action?.let {
                                        snackbar.setAction(notification.actionName, notification.action)
                                    }
                                }
                                // take(1) runs the dismiss callback for the first dismissal only.
                                notification.dismissAction?.let { action -> snackbar.dismisses().take(1).subscribe { action(it) } }
                                currentSnackbar = snackbar
                                // The tag is stored on the snackbar view so a later
                                // DismissSnackbar event can be matched against it.
                                notification.tag?.also { currentSnackbar?.view?.setTag(CommonR.id.snackbar_tag, notification.tag) }
                                currentSnackbar?.show()
                            }
                            is Bus.Notification.Event.DismissSnackbar -> {
                                // Dismisses only on a tag match. Two nulls compare equal, so an
                                // untagged dismiss event clears an untagged snackbar.
                                val tag = currentSnackbar?.view?.getTag(CommonR.id.snackbar_tag)
                                if (tag == notification.tag) {
                                    currentSnackbar?.dismiss()
                                    currentSnackbar = null
                                }
                            }
                            is Bus.Notification.Event.Toast -> {
                                // view!! assumes a view exists, which holds while attached because
                                // the subscription ends at DETACH.
                                Toast.makeText(view!!.context, notification.text, notification.duration).show()
                            }
                            else -> Unit
                        }
                    }

        }
    }

    interface ViewModel : NavigationViewModel {
        val loadLoginPage: Consumer<Boolean>
        val loadMainPage: Consumer<Any>
        val loggedInFromV1: Consumer<Any>
        val installReferrer: Single<String>
        val getStarted: Consumer<in Any>
        val deferredSignUp: Consumer<in Any>
    }

    /**
     * toLogin and showSocialLogin come from the controller's arguments and stay fixed for the
     * presenter's lifetime.
     */
    class Presenter(
            private val toLogin: Boolean,
            private val showSocialLogin: Boolean
    ) : NavigationPresenter<ViewModel>(),
            StatefulPresenter<ViewState> by SimpleStatefulPresenter() {

        override fun bind(model: ViewModel, subs: CompositeDisposable) {
            super.bind(model, subs)
            // The branches are checked in order: an explicit login request beats an existing
            // session.
            when {
                toLogin -> subs += Observable.just(showSocialLogin).bind(model.loadLoginPage)
                Session.isLoggedIn -> {
                    // Each stream emits the single isDemo value once: a non-demo account goes to
                    // the main page, a demo account goes to deferred sign-up.
                    subs += Observable.just(Session.currentAccount.isDemo).filterNotTrue().bind(model.loadMainPage)
                    subs += Observable.just(Session.currentAccount.isDemo).filterTrue().bind(model.deferredSignUp)
                }
                else -> {
                    // The import runs only when currentConnection reports true; offline it emits
                    // Unit straight away, so the login check below still runs.
                    val syncV1Account = rxNetwork.currentConnection().flatMapObservable {
                        if (it) apiManager.importV1Accounts()
                        else Observable.just(Unit)
                    }
                    // Import failures are swallowed, so a failed import still reaches the login
                    // check. share() keeps the two subscribers below from running the import
                    // twice.
                    // The log-in is read on the main thread, after the import's setActive posted there has run.
                    val V1Accounts = syncV1Account.onErrorContinue { }.observeOn(AndroidSchedulers.mainThread()).map { Session.isLoggedIn }.share()

                    // Takes the first emission of the device account list. If the stream completes
                    // without emitting, first(true) defaults to "no account".
                    val noAccountExists = AccountManagerHelper.accounts().map { it.isEmpty() }.first(true)

                    // Only ServiceDisconnected errors are retried with backoff. Any error that
                    // ends the stream is logged and replaced with an empty referrer, so the
                    // decision below still gets a value.
                    val referrerObservable =
                            model.installReferrer.retryWithExponentialBackoff {
                                it is RxInstallReferrer.ReferrerError.ServiceDisconnected
                            }
                                    .onErrorReturn {
                                        Timber.e(it, "Install referrer error")
                                        return@onErrorReturn ""
                                    }

                    // Runs only when the user is still logged out after the import. A saved
                    // ViewState is reused without network calls or tracking. Otherwise the
                    // referrer is tracked, sent to showDeferredSignUp, and the answer is stored.
                    // The result is zipped with noAccountExists. For example, if the API says true
                    // but the device already holds an account, true && false gives false, and the
                    // main page loads.
                    val showDeferredSignup = V1Accounts.filterNotTrue()
                            .flatMapSingle {
                                (currentState()?.run { Single.just(this.isDeferredSignUp) } ?: referrerObservable
                                        .flatMap { referrer ->
                                            tracker.provideTrackable(TrackingObject.Onboarding(true, null, true))
                                            tracker.trackAction(TrackingAction.MetaDataReceived()) {
                                                put("install_referrer", referrer)
                                            }
                                            apiManager.showDeferredSignUp(referrer).doOnSuccess {
                                                updateState(ViewState(it))
                                            }
                                        })
                                        .zipWith(noAccountExists, BiFunction { hasDeferredSignUp: Boolean, hasNoAccount: Boolean -> return@BiFunction hasDeferredSignUp && hasNoAccount })
                            }
                            .share()

                    // share() lets these two routes use one decision, so the API is asked once per
                    // bind.
                    subs += showDeferredSignup.filterNotTrue().bind(model.loadMainPage)
                    subs += showDeferredSignup.filterTrue().bind(model.getStarted)
                    // A successful V1 import that logged the user in goes straight to the main
                    // screen instead of onboarding.
                    subs += V1Accounts.filterTrue().bind(model.loggedInFromV1)

                }
            }
        }

        /**
         * Resolved lazily through LazyInjector on first use, which happens only in the logged-out
         * branch.
         */
        private val apiManager: ApiManager by LazyInjector.instance<ApiManager>()

        private val rxNetwork: RxNetwork by LazyInjector.instance<RxNetwork>()

        /**
         * Used only in the logged-out path, and only when no saved ViewState exists.
         */
        private val tracker = SimpleTrackingPresenter<TrackingObject.Onboarding>(ScreenName.ONBOARDING_META)
    }

    /**
     * Serializable so the deferred sign-up answer can be kept as presenter state and reused on a
     * later bind.
     */
    class ViewState(val isDeferredSignUp : Boolean) : Serializable {
        override fun equals(other: Any?): Boolean {
            // A null other returns false. Otherwise the objects are equal when they are the same
            // instance, or both are ViewState with the same flag.
            return this === (other ?: return false) || (other is ViewState)
                    && isDeferredSignUp == other.isDeferredSignUp
        }

        override fun hashCode(): Int {
            // Matches equals: the only field is a Boolean, so the hash is 1 for true and 0 for
            // false.
            return if (isDeferredSignUp) 1 else 0
        }

        override fun toString(): String {
            return "ViewState(isDeferredSignUp=$isDeferredSignUp)"
        }
    }
}
