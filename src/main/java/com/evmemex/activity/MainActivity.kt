/*
 * Hosts the app's main router and decides which page is its root. Launch and new-intent extras are
 * copied into singleUseArgs. provideRootControllerTransaction reads them once to choose onboarding
 * or the Main page, then clears them. While resumed, auth bus events show a blocking progress
 * dialog, send the user to login or rebuild the root. Across the activity's whole lifetime,
 * purchase requests from the billing bus go through the purchase presenter, and the results go
 * back on the same bus.
 */
package com.evmemex.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.ActivityLifecycleHelper
import com.evmemex.I2GApp
import com.evmemex.LoadingViewModel
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.auth.isLoggedIn
import com.evmemex.auth.switchedDuringOnboarding
import com.evmemex.bindView
import com.evmemex.controller.getTopController
import com.evmemex.controller.handleBackWithResult
import com.evmemex.datastore.model.PurchaseCta
import com.evmemex.deeplink.DeepLink
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.ftu.FtuOnboardingNavigation
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainCompanionProvider
import com.evmemex.page.Main
import com.evmemex.paywall.billing.BillingPresenter
import com.evmemex.push.NotificationHelper
import com.evmemex.rx.Bus
import com.evmemex.rx.filterTrue
import com.evmemex.rx.takeUntilDestroy
import com.evmemex.rx.takeUntilPause
import com.evmemex.trackedtime.TrackedTimeService
import com.evmemex.tracking.TrackingObject
import com.evmemex.uipattern.SimpleLoadingViewModel
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType
import timber.log.Timber

class MainActivity : BaseActivity() {

    override val routerContainer by bindView<ViewGroup>(R.id.activity_main_container)
    override val activityLayout = R.layout.activity_main

    /**
     * Launch arguments kept only until the next root is built; clearing them there stops a later
     * rebuild, such as after an account switch, from replaying a deep link or the onboarding flag.
     */
    private val singleUseArgs = Bundle()

    private var loadingDialog: Dialog? = null

    // Purchases asked for on any page (the payment wall, the trial page, purchase links) are made with the store here.
    private val purchasePresenter by lazy { BillingPresenter.Presenter(TrackingObject.MobilePurchase.Source.PAYWALL) }

    /**
     * Gives the billing presenter this activity and a loading indicator; store errors appear as a
     * one-button confirmation dialog whose result is not used.
     */
    private val purchaseViewModel = object : BillingPresenter.ViewModel, LoadingViewModel by SimpleLoadingViewModel(this) {
        override val activity: Activity
            get() = this@MainActivity

        override fun showErrorMessage(message: CharSequence) {
            showConfirmationDialog(message = message, positiveButton = StringInfo(R.string.purchase_error_ok)).subscribe()
        }
    }

    companion object : MainCompanionProvider {

        /**
         * The caller's block runs before arg_reset_root is set, so the block cannot remove the
         * flag; onNewIntent uses that flag to replace the root when this activity is already
         * running, and any other calling activity is finished so it does not stay underneath.
         */
        override fun startMain(activity: Activity, block: ((Intent) -> Unit)) {
            val intent = Intent(activity, MainActivity::class.java)
            block(intent)
            intent.putExtra("arg_reset_root", true)

            activity.startActivity(intent)

            if (activity !is MainActivity) {
                activity.finish()
            }
        }

        override fun startMain(controller: Controller, block: ((Intent) -> Unit)) {
            controller.activity?.let { startMain(it, block) }
        }

        fun startOnboarding(controller: Controller) {
            startMain(controller) { it.putExtra("arg_onboarding", true) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views created during
        // creation.
        I2GApp.initialize(application, false)
        setTheme(com.evmemex.jobs.R.style.AppTheme)
        super.onCreate(savedInstanceState)

        intent?.extras?.run {
            singleUseArgs.putAll(this)
        }
        // A view intent's URI is stored as deep_link so the first root page receives it along with
        // the other extras.
        if (intent?.action == Intent.ACTION_VIEW) {
            singleUseArgs.putString(
                    "deep_link",
                    intent?.data?.toString()
            )
            NotificationHelper.trackNotification(intent)
        }

        // Maps each lifecycle event to whether any activity is visible; distinctUntilChanged and
        // filterTrue keep only hidden-to-visible changes, so false, true, true gives one call,
        // clearing topic notifications when the app returns to the front.
        ActivityLifecycleHelper.lifecycle().takeUntilDestroy(this).map { ActivityLifecycleHelper.anyActivityVisible }
                .distinctUntilChanged()
                .filterTrue()
                .subscribe({
                    NotificationHelper.cancelAllTopicNotificationsForCurrentUser()

                }, { error ->
                    logAccountExtException(error)
                })

        // A failed start is reported by the billing presenter itself; retry() keeps listening for the next purchase.
        purchasePresenter.bindPurchasing(Bus.Billing.asObservable().ofType<Bus.Billing.Event.Purchase>().map { PurchaseCta(it.uri) }, purchaseViewModel)
                .retry()
                .takeUntilDestroy(this)
                .subscribe {
                    // Each purchase result becomes exactly one Success or Failed event for whoever
                    // sent the request.
                    Bus.Billing.send(if (it == BillingPresenter.Presenter.PurchaseResult.SUCCESS) Bus.Billing.Event.Success else Bus.Billing.Event.Failed)
                }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bus subscription has already ended through takeUntilDestroy; this releases the
        // presenter itself.
        purchasePresenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Subscribed only between resume and pause, so auth events that arrive while this activity
        // is in the background are not handled here.
        Bus.Auth.asObservable().takeUntilPause(this).subscribe { event ->
            if (event is Bus.Auth.Event.AccountSwitched) {
                toggleLoading(show = false)

                // A switch made during onboarding only resets its flag rather than rebuilding the
                // root, so the next switch behaves normally.
                if (!event.account.switchedDuringOnboarding) {
                    if (!event.account.isLoggedIn) {
                        showLogin(onlyIfInForeground = true)

                    } else {
                        initRootController()
                    }
                } else {
                    event.account.switchedDuringOnboarding = false
                }

                TrackedTimeService.stop(this)
                NotificationHelper.cancelAllTopicNotificationsForCurrentUser()

            } else if (event is Bus.Auth.Event.Logout) {
                // The dialog stays up until an AccountSwitched or CancelLogout event dismisses it.
                toggleLoading(show = true)
                TrackedTimeService.stop(this)

            } else if (event is Bus.Auth.Event.CancelLogout) {
                toggleLoading(show = false)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Comparing with true also covers a missing key or a non-boolean value; intents built by
        // startMain always carry it.
        if (intent?.extras?.let { it["arg_reset_root"] == true } == true) {
            intent.extras?.let { singleUseArgs.putAll(it) }
            router.setRoot(provideRootControllerTransaction())

        } else if (intent?.action == Intent.ACTION_VIEW) {
            intent.data?.toString()?.let { link ->
                val main = router.getTopController() as? Main.Controller
                // A Main page whose startupDone is still false takes the link as an argument
                // instead of running it now.
                if (main != null && !main.presenter.startupDone) {
                    // A Main page still starting up (after an account switch) hands the link on
                    // once its navigation shows.
                    main.args.putString("deep_link", link)
                } else {
                    // Waits until the top page's presenter is bound before running the link; if
                    // there is no top controller, the link is dropped.
                    router.getTopController()?.presenterBindedEvent()?.subscribe {
                        DeepLink(link).executeAction(true)
                    }
                }
                NotificationHelper.trackNotification(intent)
            }
        }
    }

    override fun initRootControllerStream(): Single<Boolean> {
        // A logged-out session goes to login and emits false; otherwise the result is true unless
        // the activity is already finishing.
        return if (!Session.isLoggedIn) {
            showLogin(onlyIfInForeground = false)
            Single.just(false)
        } else {
            Single.just(!this.isFinishing)
        }
    }

    override fun provideRootControllerTransaction(): RouterTransaction {
        val transaction = if (singleUseArgs.getBoolean("arg_onboarding")) {
            RouterTransaction.with(FtuOnboardingNavigation.Controller())

        } else {
            // Passes a copy because singleUseArgs is cleared on the next line.
            RouterTransaction.with(Main.Controller(Bundle(singleUseArgs)))
        }
        singleUseArgs.clear()
        return transaction
    }

    private fun toggleLoading(show: Boolean) {
        // Any dialog already showing is dismissed first, so repeated Logout events never stack
        // dialogs.
        loadingDialog?.dismiss()
        loadingDialog = null

        if (show) {
            loadingDialog = ProgressDialog(this).apply {
                setMessage(StringInfo(com.evmemex.jobs.R.string.loading_dot_dot_dot))
                isIndeterminate = true
                // Not cancellable by the user; only a later auth event closes it.
                setCancelable(false)
            }.also {
                it.show()
            }
        }
    }

    private fun showLogin(onlyIfInForeground: Boolean) {
        // With onlyIfInForeground, login opens only when this is the visible activity; the
        // activity finishes in every case, so a background switch to a logged-out account just
        // closes it.
        if (!onlyIfInForeground || ActivityLifecycleHelper.visibleActivity == this) {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        finish()
    }

    private fun logAccountExtException(error: Throwable) {
        Timber.e(error)
    }

    override fun onBackPressed() {
        // Finishes when no controller consumes the back press.
        if (!router.handleBackWithResult()) {
            finish()
        }
    }
}
