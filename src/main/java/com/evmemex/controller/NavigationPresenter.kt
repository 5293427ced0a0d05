/*
 * Routes a view model's navigation events to its handlers, checking each GoTo destination against
 * network state, a blocking feature and a blocking quota first. bind() publishes the navigation
 * stream, splits it by event type and connects only after every branch is subscribed. All
 * subscriptions go into lifetimeSubs, which onCreate creates and onDestroy clears, so onCreate
 * must run before bind. A companion list of weak references lets each bind call onDestroy on every
 * other live presenter, clearing their subscriptions.
 */
package com.evmemex.controller

import com.evmemex.Presenter
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.LazyInjector
import com.evmemex.growth.BlockupPage
import com.evmemex.growth.QuotaPage
import com.evmemex.growth.blockingFeature
import com.evmemex.growth.blockingQuota
import com.evmemex.growth.getDeepLinkFor
import com.evmemex.network.NetworkBlockupPage
import com.evmemex.network.RxNetwork
import com.evmemex.page.OfflineStateInterstitial
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.rx.Quad
import com.evmemex.rx.bind
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.toQuad
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import java.lang.ref.WeakReference

open class NavigationPresenter<VM : NavigationViewModel> : Presenter<VM> {
    private val featureDao: FeatureDao by LazyInjector.instance()
    private val quotaDao: QuotaDao by LazyInjector.instance()
    private val canvasDao: CanvasDao by LazyInjector.instance()
    private val rxNetwork: RxNetwork by LazyInjector.instance()

    companion object {
        // Weak references keep this registry from holding presenters in memory; entries whose
        // presenter was collected are pruned whenever a new presenter is constructed.
        private val INSTANCES = ArrayList<WeakReference<NavigationPresenter<*>>>()
    }

    /**
     * Being non-empty means an earlier bind is still active.
     */
    private lateinit var lifetimeSubs: CompositeDisposable

    init {
        INSTANCES.removeAll { it.get() == null }
        INSTANCES.add(WeakReference(this))
    }

    override fun onCreate() {
        super.onCreate()
        lifetimeSubs = CompositeDisposable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Another presenter's bind may call this before onCreate has run here, so the property may
        // still be unset.
        if (::lifetimeSubs.isInitialized) {
            lifetimeSubs.clear()
        }
    }

    override fun bind(viewModel: VM, subs: CompositeDisposable) {
        // A repeated bind keeps the existing chain; only after onDestroy clears it does a later
        // bind rebuild everything.
        if (lifetimeSubs.size() > 0) {
            Timber.d("Skipping bind() since we have lifetime subscriptions active.")
            return
        }

        // Tear down every other live presenter; compared by reference
        INSTANCES.forEach { reference ->
            val presenter = reference.get()
            if (presenter != null && presenter !== this) {
                presenter.onDestroy()
            }
        }

        // Publishing lets all branches below share one upstream subscription, and nothing flows
        // until connect() at the end.
        val navigation = viewModel.navigationEvent.publish()

        val goToStream = navigation.filter {
            it is Bus.Navigation.Event.GoTo
        }.cast(Bus.Navigation.Event.GoTo::class.java)

        // switchMap drops the pending checks of an older GoTo when a newer one arrives; a failed
        // check is logged and that GoTo is dropped, so the outer stream survives.
        val blockers = goToStream.switchMap { goToEvent ->
            val destController = goToEvent.controller as BaseController<*>

            // (is blocked by being offline, title for the offline page)
            val offlineBlock: Single<Pair<Boolean, String>> = if (destController is NetworkBlockupPage) {
                rxNetwork.currentConnection().map { isConnected ->
                    !isConnected to destController.toolbarTitle
                }
            } else {
                Single.just(false to destController.toolbarTitle)
            }

            // (blocking feature, keep the page behind the blockup)
            val featureBlock: Single<Pair<Optional<Feature>, Boolean>> = if (destController is BlockupPage) {
                destController.blockingFeature(featureDao).map {
                    Pair(it, destController.keepPageBehindIfBlocked)
                }
            } else {
                Single.just(Pair(Optional.absent<Feature>(), false))
            }

            val quotaBlock: Single<Optional<Quota>> = if (destController is QuotaPage) {
                destController.blockingQuota(quotaDao)
            } else {
                Single.just(Optional.absent<Quota>())
            }

            Single.zip(Single.just(goToEvent), offlineBlock, featureBlock, quotaBlock, toQuad()).toObservable()
                .doOnError { Timber.e(it) }
                .onErrorResumeNext(Observable.empty())
        }.map { (goTo, offline, featureInfo, quota) ->
            val (isOffline) = offline
            val (feature, keepBehind) = featureInfo
            Quad(
                // null when the navigation must not happen as requested
                if (isOffline || (feature.isPresent || quota.isPresent) && (!feature.isPresent || !keepBehind)) {
                    null
                } else {
                    goTo
                },
                offline,
                feature,
                quota
            )
        }.share()

        // The shared blockers stream runs each GoTo's checks once for all three subscribers; this
        // branch forwards only GoTo values left non-null above.
        lifetimeSubs += blockers.mapNotNull { (goTo) ->
            goTo
        }.bind(viewModel.handleNavigationGoTo)

        // Online but blocked by a feature or quota: open the matching deep link instead
        lifetimeSubs += blockers.filter { (_, offline, feature, quota) ->
            !offline.first && (feature.isPresent || quota.isPresent)
        }.switchMap { (_, _, feature, quota) ->
            when {
                // A blocking feature takes precedence over a blocking quota when both are present.
                feature.isPresent -> canvasDao.getDeepLinkFor(feature.value!!)
                quota.isPresent -> canvasDao.getDeepLinkFor(quota.value!!)
                else -> Observable.empty<DeepLink>()
            }.doOnError { Timber.e(it) }.onErrorResumeNext(Observable.empty<DeepLink>())
        }.subscribe {
            // When keepBehind kept the GoTo, the destination is opened by the first branch and
            // this deep link runs as well.
            it.executeAction()
        }

        // Offline: show the offline interstitial instead
        lifetimeSubs += blockers.filter { (_, offline) ->
            offline.first
        }.map { (_, offline) ->
            Bus.Navigation.Event.GoTo(OfflineStateInterstitial.Controller.create(offline.second))
        }.bind(viewModel.handleNavigationGoTo)

        // PopTo and BottomSheet carry data and are matched by type, while BACK and RESTART are
        // matched by equality with single values.
        lifetimeSubs += navigation.filter {
            it is Bus.Navigation.Event.PopTo
        }.cast(Bus.Navigation.Event.PopTo::class.java).bind(viewModel.handleNavigationPopTo)

        lifetimeSubs += navigation.filter {
            it == Bus.Navigation.Event.BACK
        }.cast(Bus.Navigation.Event.BACK::class.java).bind(viewModel.handleNavigationBack)

        lifetimeSubs += navigation.filter {
            it == Bus.Navigation.Event.RESTART
        }.map { Unit }.bind(viewModel.handleNavigationRestart)

        lifetimeSubs += navigation.filter {
            it is Bus.Navigation.Event.BottomSheet
        }.cast(Bus.Navigation.Event.BottomSheet::class.java).bind(viewModel.handleNavigationBottomSheet)

        lifetimeSubs += navigation.ofType(Bus.Compose.Event::class.java).bind(viewModel.handleComposeEvent)

        // Connecting last means no event arrives before every branch is subscribed; adding the
        // connection to lifetimeSubs lets clear() disconnect the upstream.
        lifetimeSubs += navigation.connect()
    }
}
