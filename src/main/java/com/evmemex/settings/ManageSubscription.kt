/*
 * Builds the plan-details settings screen by combining a subscription-details stream with
 * displayable quotas and a feature-set flag. The Controller sets up the toolbar and owns a
 * Presenter. In bindSettings, every stream is subscribed into the shared CompositeDisposable:
 * billing results refresh the data and show a renewal dialog, page results open the cancellation
 * flow, settings feed tracking, and subscription details drive the settings list and footer call
 * to action. The subscription stream is replayed and only connected at the very end, once all its
 * consumers are attached.
 */
package com.evmemex.settings

import androidx.appcompat.widget.Toolbar
import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SubscriptionDetails
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.model.getFeatureSetStream
import com.evmemex.datastore.model.billingCycleString
import com.evmemex.datastore.model.expirationDateString
import com.evmemex.datastore.model.expirationTitleString
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.nameString
import com.evmemex.datastore.model.purchaseWindowStrings
import com.evmemex.datastore.model.remainingQuotaString
import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.generated.inAppCancellation
import com.evmemex.di.DI
import com.evmemex.di.instanceFromType
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.network.ApiManager
import com.evmemex.offers.CancellationWithOffersPage
import com.evmemex.controller.BaseController
import com.evmemex.feedback.FeedbackForm
import com.evmemex.rx.Bus
import com.evmemex.rx.addTo
import com.evmemex.rx.bind
import com.evmemex.settings.types.FooterCta
import com.evmemex.settings.types.Heading
import com.evmemex.settings.types.LabelValueActionSetting
import com.evmemex.settings.types.Setting
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

class ManageSubscription {
    class Controller : SettingsController(true) {
        override val toolbarTitle: String by bindString(R.string.manage_subscription_toolbar_title)
        /**
         * The toolbar back navigation is enabled only after the base setup has run.
         */
        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * One Presenter is created per Controller instance.
         */
        override val presenter =
            Presenter()
        companion object {
            fun create() = Controller()
        }
    }

    /**
     * Screen tracking is delegated, which supplies the trackAction and provideTrackable calls used
     * below.
     */
    class Presenter: SettingsPresenter(), TrackingPresenter<Settings> by SimpleTrackingPresenter(ScreenName.SETTINGS_PLAN_DETAILS) {
        /**
         * Dependencies are resolved from DI when the Presenter is constructed.
         */
        private val subscriptionDetailsDao: SubscriptionDetailsDao = DI.instanceFromType()
        private val manager: ApiManager = DI.instanceFromType()
        private val quotaDao: QuotaDao = DI.instanceFromType()
        private val featureDao: FeatureDao = DI.instanceFromType()

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // Because of replay(1), nothing flows until connect() at the end of this method. All
            // consumers then share one upstream and receive the same emissions. Later subscribers,
            // such as the billing refresh, get the latest cached details straight away.
            val subscriptionSource = subscriptionDetailsDao
                .getOrCreate()
                .async()
                .takeResults()
                .replay(1)

            // Only Success and Failed billing events pass the filter, and they are observed on the
            // main thread because the view model is touched. The second switchMap chooses the
            // dialog text from planDurationUnit: "year" shows the yearly message, "month" the
            // monthly one, and any other value shows no dialog.
            subs += Bus.Billing.asObservable()
                .filter { it == Bus.Billing.Event.Success || it == Bus.Billing.Event.Failed }
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap {
                    // On success, the view shows loading while united settings are refetched.
                    // doOnEach hides loading on any notification. The chain then switches to the
                    // cached subscription details, so the dialog reflects the current plan.
                    if (it == Bus.Billing.Event.Success) {
                        viewModel.showLoading()
                        manager.getUnitedSettings()
                            .toObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnEach { viewModel.hideLoading() }
                            .switchMap { subscriptionSource }
                    } else {
                        // A Failed event emits nothing, and because of switchMap it also cancels
                        // any refresh started by an earlier event.
                        Observable.empty()
                    }
                }
                .switchMap { subscriptionDetails ->
                    when (subscriptionDetails.currentPlan.planDurationUnit) {
                        "year" -> viewModel.showChoiceDialog(
                            StringInfo(R.string.manage_subscription_renewed_complete_title),
                            StringInfo(R.string.manage_subscription_renewed_complete_yearly),
                            StringInfo(R.string.ok),
                            ""
                        )
                        "month" -> viewModel.showChoiceDialog(
                            StringInfo(R.string.manage_subscription_renewed_complete_title),
                            StringInfo(R.string.manage_subscription_renewed_complete_monthly),
                            StringInfo(R.string.ok),
                            ""
                        )
                        else -> Observable.empty()
                    }
                }
                .subscribe()

            // Go to cancellation offer flow
            subs += viewModel.pageResults
                .filter { it.requestCode == 69 && it.result == BaseController.PageResult.Result.SUCCESS }
                .subscribe {
                    // Don't go to the survey if they submitted feedback
                    val shouldGoToSurvey = it.data as? FeedbackForm.FeedbackFormResult != FeedbackForm.FeedbackFormResult.FEEDBACK_SUBMITTED
                    // If data is not a FeedbackFormResult, the safe cast gives null, which is not
                    // FEEDBACK_SUBMITTED, so the survey is still shown. Only an explicit
                    // FEEDBACK_SUBMITTED skips it.
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            CancellationWithOffersPage.Controller.create(shouldGoToSurvey)
                        )
                    )
                }

            // Each settings emission is handed to provideTrackable for screen tracking.
            subs += settingsDao
                .getSettings()
                .async()
                .takeResults()
                .subscribe(::provideTrackable)

            val manageSubsFeatureSource = featureDao.getFeatureSetStream(FeatureSet.MANAGE_SUBS).replay(1)
            // autoConnect(1, addTo(subs)) connects on the first subscriber and adds the connection
            // to subs, so it is disposed along with the screen.
            val managedSubsDisp = manageSubsFeatureSource.autoConnect(1, addTo(subs))

            val quotaSource = quotaDao.displayableQuotas()
                .async()
                .takeResults()
                .replay(1)
            // The quota stream follows the same pattern as the feature stream: it is replayed,
            // connects on first use and is disposed through subs.
            val quotaDisp = quotaSource.autoConnect(1, addTo(subs))

            // Each new subscription emission drops the previous combineLatest and builds a new
            // one. Rows appear only after both quotas and the feature set have emitted at least
            // once.
            val settingSource = subscriptionSource.switchMap { subscription ->
                Observables.combineLatest(
                    quotaDisp,
                    managedSubsDisp
                ) { quotas, manageSubsFeature ->
                    val hasWriteAccess = manageSubsFeature.inAppCancellation.hasWriteAccess
                    // Write access on the inAppCancellation feature decides whether the cancel row
                    // is added.
                    buildSettings(hasWriteAccess, quotas, subscription)
                }
            }
            subs += settingSource.bind(viewModel.render)

            // The footer is visible only when the subscription is purchasable. Its tap is tracked
            // with the button id that belongs to the current plan's window.
            val footerCtaSource = subscriptionSource.map { subscription ->
                FooterCta(
                    subscription.purchaseWindowStrings,
                    isVisible = subscription.purchaseInfo.isPurchasable,
                    action = purchaseFlowAction(subscription, SubscriptionDetails.Window.fromKey(subscription.currentPlan.window).trackingButtonId)
                )
            }
            subs += footerCtaSource.bind(viewModel.renderCta)

            // Start the shared subscription stream once all consumers are attached
            subs += subscriptionSource.connect()
        }

        /**
         * The returned lambda captures this subscription snapshot and checks isPurchasable at tap
         * time. When the plan is not purchasable, a tap does nothing, including on the plan-type
         * row.
         */
        private fun purchaseFlowAction(
            subscription: SubscriptionDetails,
            button: InputIdentifier.Button
        ): () -> Unit = {
            if (subscription.purchaseInfo.isPurchasable) {
                trackAction(TrackingAction.ButtonTapped(button))
                // The purchase flow is reached through the deep link in paywallCta.
                DeepLink(subscription.purchaseInfo.paywallCta).executeAction()
            }
        }

        /**
         * Every row is a label/value/action setting. Display-only rows pass an empty action.
         */
        private fun getSettingType(
            title: CharSequence,
            summary: CharSequence?,
            action: () -> Unit
        ): Setting = LabelValueActionSetting(label = title, value = summary, action = action)

        /**
         * Rows are ordered: heading, plan type, billing cycle (only when it is non-null),
         * expiration, one row per quota, then the optional cancel row. For example, two quotas
         * with a null billing cycle and cancellation enabled give 1+1+1+2+1 = 6 rows.
         */
        fun buildSettings(
            inAppCancellationEnabled: Boolean,
            quotas: List<Quota>,
            subscription: SubscriptionDetails
        ): List<Setting> {
            // The quota rows are mapped first, but addAll places them after the expiration row.
            return mutableListOf<Setting>().apply {
                val quotaSettings = quotas.map { quota ->
                    getSettingType(quota.nameString, quota.remainingQuotaString) {}
                }
                add(Heading(R.string.manage_subscription_heading))
                add(getSettingType(
                    StringInfo(R.string.manage_subscription_plan_type),
                    subscription.currentPlan.name,
                    purchaseFlowAction(subscription, InputIdentifier.Button.CHANGE_PLAN))
                )
                subscription.billingCycleString?.let {
                    add(getSettingType(
                        StringInfo(R.string.manage_subscription_billing),
                        it
                    ) {})
                }
                add(getSettingType(
                    subscription.expirationTitleString,
                    subscription.expirationDateString
                ) {})
                addAll(quotaSettings)
                // This path always opens cancellation with create(true), whereas the page-result
                // path can pass false when feedback was submitted.
                if (inAppCancellationEnabled) {
                    add(getSettingType(
                        StringInfo(R.string.manage_subscription_cancel), null) {
                        trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL_SUBSCRIPTION))
                        Bus.Navigation.send(
                            Bus.Navigation.Event.GoTo(CancellationWithOffersPage.Controller.create(true))
                        )
                    }
                )}
            }.toList()
        }

    }
}
