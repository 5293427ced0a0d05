/*
 * Shows one banner inside the host layout's AppBarLayout and lets only requests of equal or higher
 * priority restyle it. showBanner2 always emits PRESENTED on a shared relay, inflates the banner
 * on first use and, if the priority check passes, sets its text, icon, colour and click listeners,
 * which push TAPPED or DISMISSED. showBanner calls showBanner2, then turns the shared event stream
 * into BannerViewModel actions, reporting presentation and taps to an optional tracking presenter.
 * hideBanner hides the view and resets the priority to -1.
 */
package com.evmemex.uipattern

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.evmemex.getColorFromAttribute
import com.evmemex.app.databinding.IncludeBannerBinding
import com.evmemex.jobs.R
import com.evmemex.rx.filterPresent
import com.evmemex.rx.toOptional
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.layoutInflater
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * A [BannerViewModel] implementation whose banner is placed in android's AppBarLayout
 */
class AutoBannerViewModel(private val viewBinding: ViewBinding) : BannerViewModel {

    companion object {}

    private var bannerBinding: IncludeBannerBinding? = null
    /**
     * Resolved once at construction: it tries the network module's appbar_layout id, then
     * R.id.header, and throws if the root holds neither.
     */
    private val appBarLayout: AppBarLayout = with(viewBinding.root) {
        findViewById<AppBarLayout>(com.evmemex.network.R.id.appbar_layout) ?:
        findViewById<AppBarLayout>(R.id.header) ?:
                throw IllegalArgumentException("The given dataBinding doesn't contain an AppBarLayout.")
    }
    /**
     * -1 means no banner is currently held, so any request with priority -1 or higher passes the
     * check in showBanner2.
     */
    private var priority = -1
    enum class Event { PRESENTED, TAPPED, DISMISSED }
    /**
     * A single relay is shared by every banner shown through this instance, and a PublishRelay
     * only delivers events emitted after subscription.
     */
    private val eventRelay = PublishRelay.create<Event>()

    fun showBanner2(message: CharSequence,
                    @AttrRes color: Int = R.attr.reversedBackgroundColor,
                    @DrawableRes rightIcon: Int = R.drawable.ic_arrow_forward_black_24dp,
                    rightIconDismissesBanner: Boolean = false,
                    priority: Int = -1) {
        // Always send the event when called
        return eventRelay.accept(Event.PRESENTED).also {
            // The banner is inflated and attached to the app bar once, then reused by later calls.
            if (bannerBinding == null) {
                bannerBinding = IncludeBannerBinding.inflate(appBarLayout.layoutInflater, appBarLayout, true)
            }
            // Example: with priority 5 showing, a request at 3 is skipped and leaves the view
            // unchanged, yet PRESENTED was still emitted above.
            if (this.priority <= priority) {
                this.priority = priority

                with(bannerBinding!!) {
                    with(root) {
                        visibility = View.VISIBLE
                        // Tries the value as a theme attribute first and falls back to reading it
                        // as a colour state list resource.
                        setBackgroundColor((context.getColorFromAttribute(color) ?: context.getColorStateList(color)).defaultColor)
                    }
                    bannerRightIcon.setImageResource(rightIcon)
                    bannerText.text = message
                    // Listeners are replaced on each accepted call, and the hide uses the priority
                    // held at click time, not the one passed in here.
                    bannerRightIcon.setOnClickListener {
                        if (rightIconDismissesBanner) {
                            hideBanner(this@AutoBannerViewModel.priority)
                        }
                        // DISMISSED is emitted whether or not the icon actually hid the banner.
                        eventRelay.accept(Event.DISMISSED)
                    }
                    root.setOnClickListener { eventRelay.accept(Event.TAPPED) }
                }
            }
        }
    }

    fun events(): Observable<Event> = eventRelay.hide()

    override fun showBanner(message: CharSequence,
                            @AttrRes color: Int,
                            @DrawableRes rightIcon: Int,
                            rightIconDismissesBanner: Boolean,
                            priority: Int,
                            trackingPresenter: TrackingPresenter<in TrackingObject.Banner>?,
                            trackingTapTarget: String?): Observable<BannerViewModel.Action> {

        showBanner2(message, color, rightIcon, rightIconDismissesBanner, priority)

        return events()
                .startWith(Event.PRESENTED)
                .filter { this.priority == priority || this.priority == -1 }
                .map {
                    when (it) {
                        // Mapping to null lets filterPresent drop PRESENTED, so it only triggers
                        // tracking and never reaches the caller as an action.
                        Event.PRESENTED -> {
                            trackingPresenter?.trackAction(TrackingAction.Presented())
                            null
                        }
                        Event.TAPPED -> {
                            trackingPresenter?.trackAction(TrackingAction.Tapped(trackingTapTarget))
                            BannerViewModel.Action.BANNER_TAP
                        }
                        Event.DISMISSED -> {
                            BannerViewModel.Action.DISMISS
                        }
                    }.toOptional()
                }.filterPresent()
    }

    override fun hideBanner(priority: Int) {
        // Example: with priority 5 held, hideBanner(3) does nothing, while hideBanner(5) or higher
        // hides it.
        if (this.priority <= priority) {
            bannerBinding?.root?.visibility = View.GONE
            this.priority = -1
        }
    }
}
