/*
 * Shows a retention offer when a subscription is being cancelled, and sends the user to the right
 * cancellation path when no offer exists or they choose to cancel. Controller builds the ViewModel
 * from the view binding. Presenter fetches one offer, shares that single response across several
 * subscriptions, renders it and turns button taps into deep links or a cancellation message. The
 * skip flag passes from create through the bundle into the Presenter and bypasses the offer
 * entirely. Each cancellation or button path ends by sending a BACK navigation event.
 */
package com.evmemex.offers

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageOffersBinding
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.getDI
import com.evmemex.dialog.showConfirmationDialogWithNeutral
import com.evmemex.network.ApiManager
import com.evmemex.network.response.OfferResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.services.NappyService
import com.evmemex.page.enableToolbarClose
import com.evmemex.paywall.billing.BillingService
import com.evmemex.paywall.billing.safeGetStoreCurrency
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.widget.loadImageUrl
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

class CancellationWithOffersPage {
    class Controller(
        bundle: Bundle? = null
    ) : BaseViewBindingController<ViewModel, PageOffersBinding>(bundle) {

        companion object {
            fun create(skipToCancellationMessage: Boolean): Controller {
                val bundle = Bundle()
                // The ".skip" key must match the key read when the presenter is built below.
                bundle.putBoolean(".skip", skipToCancellationMessage)
                return Controller(bundle)
            }
        }

        /**
         * Built once from the bundle args, so the skip flag stays fixed for the life of this
         * controller.
         */
        override val presenter: com.evmemex.Presenter<ViewModel> = Presenter(args.getBoolean(".skip"))

        override fun createViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup
        ) = PageOffersBinding.inflate(inflater, container, false)

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarClose(toolbar)
        }

        override val toolbarTitle: String = ""

        override fun viewModel(): ViewModel =
            object :
                ViewModel,
                LoadingViewModel by SimpleLoadingViewModel(activity!!) {

                override val primaryCtaClicks: Observable<Unit> = viewBinding.buttonCta1.clicks()
                override val secondaryCtaClicks: Observable<Unit> = viewBinding.buttonCta2.clicks()

                // Header, body and button titles are rendered as HTML. A button whose action is
                // null gets empty text and is hidden. The container becomes visible only once an
                // offer is rendered, so the empty layout never shows.
                override val renderOffer: Consumer<OfferResponse.Offer> = RxUi.ui {
                    loadImageUrl(viewBinding.image, it.image, 0f, com.evmemex.jobs.R.drawable.ic_logo_app_colour)
                    viewBinding.title.text = Html.fromHtml(it.header)
                    viewBinding.overview.text = Html.fromHtml(it.body)
                    viewBinding.buttonCta1.onData(Html.fromHtml(it.primary?.title.orEmpty()))
                    viewBinding.buttonCta1.visibility = if (it.primary != null) View.VISIBLE else View.GONE
                    viewBinding.buttonCta2.onData(Html.fromHtml(it.secondary?.title.orEmpty()))
                    viewBinding.buttonCta2.visibility = if (it.secondary != null) View.VISIBLE else View.GONE
                    viewBinding.container.visibility = View.VISIBLE
                }

                // Any dialog result is mapped to Unit. If the dialog observable completes without
                // emitting, switchIfEmpty still emits Unit, so callers go back either way.
                override fun showDialog(title: CharSequence?, message: CharSequence): Observable<Unit> =
                    activity!!
                        .showConfirmationDialogWithNeutral(title = title,
                            message = message,
                            positive = StringInfo(com.evmemex.invoice2goplus.R.string.manage_subscription_cancel_ok)
                        )
                        .map {}
                        .switchIfEmpty(Observable.just(Unit))
            }
    }

    class Presenter(
        private val skipToCancellationMessage: Boolean
    ) : com.evmemex.Presenter<ViewModel>, TrackingPresenter<TrackingObject.Offer> by SimpleTrackingPresenter(ScreenName.OFFER_SCREEN) {

        /**
         * Dependencies are resolved from DI when the presenter is constructed.
         */
        private val api: NappyService = getDI().instance()

        private val manager: ApiManager = getDI().instance()

        private val billing: BillingService = getDI().instance()

        private val settings: SettingsDao = getDI().instance()

        private val subscriptionDetailsDao: SubscriptionDetailsDao = getDI().instance()

        /**
         * defer delays the request until subscription and reads the store currency at that moment.
         * Any failure becomes OfferResponse(null), which the no-offer branch treats as no offer,
         * so errors lead to the cancellation message. replay(1).autoConnect(1) fires the request
         * on the first subscriber and replays the cached response to later ones, so there is one
         * request per presenter.
         */
        private val offers: Observable<OfferResponse> =
            Observable
                .defer { api.getOffer(billing.safeGetStoreCurrency(settings)).toObservable() }
                .map { it.bodyOrThrow() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(OfferResponse(null))
                .replay(1)
                .autoConnect(1)

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // The skip path goes straight to the cancellation message and never requests an offer.
            if (skipToCancellationMessage) {
                subs += showCancellationDialog(viewModel)
                    .subscribe { Bus.Navigation.send(Bus.Navigation.Event.BACK) }

                return
            }

            // Subscribed first, so it triggers the autoConnect request. doOnEach hides the loader
            // on a value, an error or completion.
            subs += offers
                .doOnSubscribe { viewModel.showLoading() }
                .doOnEach { viewModel.hideLoading() }
                .subscribe()

            // With no offer, including the error fallback, the cancellation message is shown and
            // then the page closes.
            subs += offers
                .filter { it.offer == null }
                .switchMap { showCancellationDialog(viewModel) }
                .subscribe { Bus.Navigation.send(Bus.Navigation.Event.BACK) }

            // Each offer also registers the tracking object, with an empty id when the offer has
            // none.
            val offer = offers
                .mapNotNull { it.offer }
                .doOnNext { provideTrackable(TrackingObject.Offer(it.id.orEmpty())) }

            subs += offer
                .bind(viewModel.renderOffer)

            // Each tap is paired with the latest offer and tracked, falling back to
            // "primary_no_id". A tap on an offer whose primary action has no uri is tracked but
            // then dropped.
            val primaryCta = viewModel
                .primaryCtaClicks
                .takeLatestFrom(offer)
                .onNextTrack { TrackingAction.ButtonTapped((it.primary?.id ?: "primary_no_id")) }
                .mapNotNull { it.primary?.uri }

            subs += primaryCta
                .subscribe {
                    // BACK is sent before the deep link runs, so this page is closed first.
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                    DeepLink(it).executeAction()
                }

            // share makes the two subscriptions below use one upstream, so each tap is tracked
            // once and not once per subscriber.
            val secondaryCta = viewModel
                .secondaryCtaClicks
                .takeLatestFrom(offer)
                .onNextTrack { TrackingAction.ButtonTapped(it.secondary?.id ?: "secondary_no_id") }
                .mapNotNull { it.secondary?.uri }
                .share()

            // Any uri other than the cancel-subscription one is opened as a normal deep link.
            subs += secondaryCta
                .filter { it != "i2g://navigate/settings?c=cancel_subscription" }
                .subscribe {
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                    DeepLink(it).executeAction()
                }

            // The cancel-subscription uri is intercepted and never opened. It shows the same
            // store-specific cancellation message as the no-offer path.
            subs += secondaryCta
                .filter { it == "i2g://navigate/settings?c=cancel_subscription" }
                .switchMap { showCancellationDialog(viewModel) }
                .subscribe { Bus.Navigation.send(Bus.Navigation.Event.BACK) }
        }

        /**
         * Loads or creates the subscription details and picks a path by subscription type. For
         * Google Play it opens the Play subscriptions page and emits at once. For Apple it shows
         * the iOS cancellation text, and for app-managed or Braintree plans the web text. Any
         * other type emits Unit at once. switchMap drops an open dialog stream if the details emit
         * again.
         */
        private fun showCancellationDialog(viewModel: ViewModel): Observable<Unit> {
            return subscriptionDetailsDao
                .getOrCreate()
                .async()
                .takeResults()
                .switchMap { details ->
                    when (details.currentPlan.subscriptionType) {
                        "recurring_google" -> {
                            DeepLink("https://play.google.com/store/account/subscriptions").executeAction()
                            Observable.just(Unit)
                        }
                        "recurring_apple" -> {
                            viewModel.showDialog(null, StringInfo(com.evmemex.invoice2goplus.R.string.manage_subscription_cancel_ios))
                        }
                        "evmemex_managed", "recurring_braintree" -> {
                            viewModel.showDialog(null, StringInfo(com.evmemex.invoice2goplus.R.string.manage_subscription_cancel_web))
                        }
                        else -> Observable.just(Unit)
                    }
                }
        }
    }

    /**
     * Contract between Presenter and Controller: two click streams, an offer renderer, and a
     * dialog that emits once it is closed.
     */
    interface ViewModel : com.evmemex.ViewModel, LoadingViewModel {
        val primaryCtaClicks: Observable<Unit>
        val secondaryCtaClicks: Observable<Unit>
        val renderOffer: Consumer<OfferResponse.Offer>

        fun showDialog(title: CharSequence?, message: CharSequence): Observable<Unit>
    }
}
