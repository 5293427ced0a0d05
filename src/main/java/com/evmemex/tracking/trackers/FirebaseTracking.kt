/*
 * Sends app analytics to Firebase Analytics and gets the signed-in account from the injected
 * identifyAccount function. identify sets the Firebase user id and an email user property, and
 * logout clears both. track logs allowlisted events under their own name. It also maps sign-in and
 * sign-up outcomes to Firebase's login and sign_up events with a success flag. screen logs each
 * screen as view_item. Every payload is filled into a map by the element's dataMapping and then
 * converted to a Bundle by putExtraData.
 */
package com.evmemex.tracking.trackers

import android.accounts.Account
import android.app.Application
import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.evmemex.auth.accountId
import com.evmemex.auth.userName
import com.evmemex.tracking.InputIdentifier.CustomActions
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingElementScreen
import com.evmemex.tracking.TrackingEvent

import java.util.HashMap

class FirebaseTracking(
    private val application: Application,
    private val identifyAccount: () -> Account
) : Tracking {

    /**
     * Not cached: getInstance is called with the application on every access.
     */
    private val anlaytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(application)


    override fun identify() {
        val account = identifyAccount()
        anlaytics.apply {
            setUserId(account.accountId)
            setUserProperty("email", account.userName)
        }
    }


    @Suppress("OverridingDeprecatedMember")
    override fun track(trackingEvent: TrackingEvent) {
        // Exact name match against ALLOWED_EVENT_NAMES. This check is separate from the when
        // below, so one event can be logged both under its own name and as login or sign_up.
        if (trackingEvent.name in ALLOWED_EVENT_NAMES)
            anlaytics.logEvent(trackingEvent.name, putExtraData {
                trackingEvent.dataMapping(this)
            })

        // Suffix match where the first matching branch wins. A name that matches no branch logs
        // nothing here.
        when {
            trackingEvent.name.endsWith(CustomActions.SIGN_IN_COMPLETED.trackingValue) ->
                anlaytics.logEvent("login", putExtraData {
                    // Set before dataMapping runs, so a mapping that writes its own success key
                    // replaces this value.
                    put("success", true)
                    trackingEvent.dataMapping(this)
                })

            trackingEvent.name.endsWith(CustomActions.SIGN_IN_FAILED.trackingValue) ->
                anlaytics.logEvent("login", putExtraData {
                    put("success", false)
                    trackingEvent.dataMapping(this)
                })

            trackingEvent.name.endsWith(CustomActions.SIGN_UP_COMPLETED.trackingValue) ->
                anlaytics.logEvent("sign_up", putExtraData {
                    put("success", true)
                    trackingEvent.dataMapping(this)
                })

            trackingEvent.name.endsWith(CustomActions.SIGN_UP_FAILED.trackingValue) ->
                anlaytics.logEvent("sign_up", putExtraData {
                    put("success", false)
                    trackingEvent.dataMapping(this)
                })
        }
    }

    override fun screen(trackingElementObject: TrackingElementScreen) {
        FirebaseAnalytics.getInstance(application).logEvent(
            "view_item",
            putExtraData {
                // dataMapping runs after item_name is set and can overwrite it.
                put("item_name", trackingElementObject.name)
                trackingElementObject.dataMapping(this)
            }
        )
    }

    /**
     * Clears the Firebase user id and email set in identify().
     */
    override fun logout() {
        anlaytics.apply {
            setUserId(null)
            setUserProperty("email", null)
        }
    }

    // Collects the extra data into a map and turns it into a Bundle
    private fun putExtraData(extraData: MutableMap<String, Any>.() -> Unit): Bundle {
        val map = HashMap<String, Any>()
        map.extraData()
        // bundleOf throws IllegalArgumentException when a value's type cannot be stored in a
        // Bundle.
        return bundleOf(*map.toList().toTypedArray())
    }

    companion object {
        private val ALLOWED_EVENT_NAMES = setOf(
            "account_sign_up_completed",
            "mobile_purchase_completed",
            "mobile_paywall_presented",
            "home_screen_presented",
        )
    }

}
