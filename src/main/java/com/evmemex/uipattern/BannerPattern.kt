/*
 * Shows a stored banner through BannerViewModel and turns the user's banner actions into an
 * optional deep link. Its styling comes from the banner's urgency and whether it can be dismissed.
 * A dismiss also writes the dismissed flag back through the DAO.
 */
package com.evmemex.uipattern

import android.text.Html
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.Banner
import com.evmemex.datastore.model.BannerDao
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.getDI
import com.evmemex.jobs.R
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.toTrackingObject
import io.reactivex.Observable

fun BannerViewModel.showBanner(banner: Banner, sourceScreenName: ScreenName?): Observable<Optional<DeepLink>> {
    // Completes at once with no items, so a dismissed banner is never shown again.
    if (banner.dismissed) return Observable.empty()

    val trackingPresenter = SimpleTrackingPresenter<TrackingObject.Banner>(sourceScreenName, false)
    trackingPresenter.provideTrackable(banner.toTrackingObject() as TrackingObject.Banner)

    val bannerDao: BannerDao = getDI().instanceFromType(BannerDao::class, null)
    fun dismissBanner() {
        bannerDao.mutate(banner._id) {
            dismissed = true
        }.asyncSubscribe()
    }

    // Each emitted Action maps to Optional: a tap gives its cta link, and every other case gives
    // an empty Optional.
    return showBanner(
            message = Html.fromHtml(banner.message),
            color = when (banner.urgency) {
                Banner.Urgency.STANDARD -> R.attr.reversedBackgroundColor
                Banner.Urgency.URGENT -> R.attr.alertSupportColor
            },
            rightIcon = when {
                banner.isDismissible -> R.drawable.ic_close_black_24dp
                else -> R.drawable.ic_arrow_forward_black_24dp
            },
            rightIconDismissesBanner = banner.isDismissible,
            trackingPresenter = trackingPresenter,
            trackingTapTarget = banner.cta
    ).map { action ->
        when
        {
            action == BannerViewModel.Action.BANNER_TAP -> DeepLink(banner.cta)
            // A dismiss is stored only when the banner allows it. The write runs asynchronously
            // and this still emits an empty Optional.
            action == BannerViewModel.Action.DISMISS && banner.isDismissible -> {
                dismissBanner()
                null
            }
            else -> null
        }.toOptional()
    }
}
