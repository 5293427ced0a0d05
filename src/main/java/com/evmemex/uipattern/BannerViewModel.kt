/*
 * Contract for a screen that can show and hide a single banner. It reports the user's taps and
 * dismissals as a stream of Action values.
 */
package com.evmemex.uipattern

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.evmemex.jobs.R
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Observable

interface BannerViewModel {

    fun showBanner(
            message: CharSequence,
            @AttrRes color: Int = R.attr.reversedBackgroundColor,
            @DrawableRes rightIcon: Int = R.drawable.ic_arrow_forward_black_24dp,
            rightIconDismissesBanner: Boolean = false,
            priority: Int = -1,
            trackingPresenter: TrackingPresenter<TrackingObject.Banner>? = null,
            trackingTapTarget: String? = null
    ): Observable<Action>

    fun hideBanner(priority: Int = -1)

    /**
     * The values emitted by showBanner's observable, which callers map to their own results.
     */
    enum class Action {
        BANNER_TAP, DISMISS
    }
}
