/*
 * Builds the subscription info settings page, where a presenter reads subscription details and
 * quotas from DAOs and pushes them into a view model that the controller implements over the
 * page's data binding. The subscription details stream is published once, and feeds both the page
 * rendering and the upgrade button, which runs the deep link stored as the paywall call to action.
 * Quotas are reduced to a fixed set in a fixed order, and each one is inflated as its own row in
 * the quota container.
 */
package com.evmemex.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evmemex.Consumer
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.app.databinding.IncludeSubscriptionDetailsQuotaBinding
import com.evmemex.app.databinding.PageSettingsSubscriptionInfoBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.databinding.inflateBinding
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.model.isUnlimited
import com.evmemex.datastore.model.name
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.takeSecond
import com.evmemex.widget.layoutInflater
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlin.Unit

object SubscriptionDetails {
    // Quotas shown on the page, in display order
    private val QUOTAS_TO_DISPLAY = listOf(
            Quota.Name.INVOICES,
            Quota.Name.CLIENTS,
            Quota.Name.STORAGE,
            Quota.Name.TEAM_MEMBERS
    )

    /**
     * Contract between presenter and page: the page exposes upgrade clicks and two render sinks.
     */
    interface ViewModel : com.evmemex.ViewModel {
        val buttonUpgrade: Observable<Unit>
        val renderSubscriptionDetails: Consumer<com.evmemex.datastore.model.SubscriptionDetails>
        val renderQuotas: Consumer<List<Quota>>
    }

    class Presenter() : com.evmemex.Presenter<ViewModel> {
        private val subscriptionDetailsDao: SubscriptionDetailsDao by LazyInjector.instance()
        private val quotaDao: QuotaDao by LazyInjector.instance()

        /**
         * Every subscription goes into subs, so disposing it stops both DAO streams and the click
         * handling.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            val subscriptionDetailsObs = subscriptionDetailsDao.getOrCreate()
                    .async()
                    .takeResults()
                    .publish()

            // withLatestFrom drops any upgrade click made before the first subscription details
            // arrive, so the deep link is only run once a plan is known.
            subs += viewModel.buttonUpgrade
                    .withLatestFrom(subscriptionDetailsObs, takeSecond())
                    .subscribe { DeepLink(it.purchaseInfo.paywallCta).executeAction() }
            subs += subscriptionDetailsObs.bind(viewModel.renderSubscriptionDetails)
            // Connect runs only after both subscribers are attached, so neither the button nor the
            // renderer misses the first emission from the shared source.
            subs += subscriptionDetailsObs.connect()

            // Output order follows QUOTAS_TO_DISPLAY rather than the DAO's order, and names the
            // DAO does not return are dropped. For example, a result of STORAGE and INVOICES
            // renders as INVOICES then STORAGE. With duplicate keys, find keeps the first match.
            subs += quotaDao.all()
                    .async()
                    .takeResults()
                    .map { quotas ->
                        QUOTAS_TO_DISPLAY
                                .map { name -> quotas.find { it._name == name.key } }
                                .filterNotNull()
                    }
                    .bind(viewModel.renderQuotas)
        }
    }

    class Controller : BaseDataBindingController<ViewModel, PageSettingsSubscriptionInfoBinding>() {
        companion object {
            fun create() = Controller()
        }

        override val presenter = Presenter()

        override val toolbarTitle: String by bindString(R.string.toolbar_title_subscription_info)

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override val layoutId = R.layout.page_settings_subscription_info

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // The binding gets the app locale so that values in the layout are formatted for that
            // locale.
            dataBinding.setLocale(Locales.app)
        }

        override fun viewModel() = object : ViewModel {
            override val buttonUpgrade = dataBinding.buttonUpgrade.clicks()
            override val renderSubscriptionDetails = RxUi.ui<com.evmemex.datastore.model.SubscriptionDetails> { details ->
                dataBinding.setSubscriptionDetails(details)
                // The plan's window key is turned into a Window value, and that value supplies the
                // text resource for the paywall button.
                dataBinding.setPaywallButton(StringInfo(com.evmemex.datastore.model.SubscriptionDetails.Window.fromKey(details.currentPlan.window).buttonRes))
            }
            // Old rows are removed first, so that each new quota list replaces the previous rows
            // instead of adding to them.
            override val renderQuotas = RxUi.ui<List<Quota>> { quotas ->
                dataBinding.quotaContainer.removeAllViews()
                // The team members quota is only shown when more than one member is in use
                quotas.filter { it.name != Quota.Name.TEAM_MEMBERS || it.used > 1 }
                        .forEach {
                            // With attach set to true, each row is added straight into the
                            // container in list order.
                            val quotaBinding = inflateBinding<IncludeSubscriptionDetailsQuotaBinding>(
                                    dataBinding.quotaContainer.layoutInflater,
                                    R.layout.include_subscription_details_quota,
                                    dataBinding.quotaContainer,
                                    true
                            )
                            quotaBinding.quota = it
                            // Unlimited quotas show fixed text. Other quotas format their name's
                            // resource with used, remaining and limit, and a quota with no
                            // recognised name falls back to the empty resource.
                            quotaBinding.quotaDisplayString = when {
                                it.isUnlimited -> StringInfo(R.string.settings_subscription_unlimited)
                                else -> it.name?.let { name ->
                                    StringInfo(name.quotaDisplayRes, it.used, it.remaining, it.limit)
                                } ?: StringInfo(R.string.empty)
                            }
                        }
            }
        }
    }
}
