/*
 * Forwards tracking calls to Crashlytics and its Answers event logger. identify tags crash reports
 * with the current account's id and user name. track turns sign-in and sign-up outcomes into
 * Answers login and sign-up events, and screen logs content views. setKey stores typed custom keys
 * on the Crashlytics core. Event and screen data arrive as a callback that fills a map, which
 * putExtraData runs and copies into string attributes.
 */
package com.evmemex.tracking

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.AnswersEvent
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.LoginEvent
import com.crashlytics.android.answers.SignUpEvent
import com.evmemex.Session
import com.evmemex.auth.accountId
import com.evmemex.auth.userName
import com.evmemex.tracking.InputIdentifier.CustomActions.SIGN_IN_COMPLETED
import com.evmemex.tracking.InputIdentifier.CustomActions.SIGN_IN_FAILED
import com.evmemex.tracking.InputIdentifier.CustomActions.SIGN_UP_COMPLETED
import com.evmemex.tracking.InputIdentifier.CustomActions.SIGN_UP_FAILED

class FabricTracking : Tracking {

    override fun logout() {
    }

    override fun identify() {
        Session.currentAccount.run {
            Crashlytics.setUserIdentifier(accountId)
            Crashlytics.setUserEmail(userName)
        }
    }

    override fun track(trackingEvent: TrackingEvent) {
        val eventName = trackingEvent.name
        // Matching is by the suffix of the event name, and the first matching branch wins. An
        // event whose name ends with none of the four sign-in or sign-up values falls through the
        // when and is not sent to Answers.
        when {
            eventName.endsWith(SIGN_IN_COMPLETED.trackingValue) -> 
                Answers.getInstance().logLogin(LoginEvent()
                    .putSuccess(true)
                    .putExtraData(trackingEvent.dataMapping))
            eventName.endsWith(SIGN_IN_FAILED.trackingValue) -> 
                Answers.getInstance().logLogin(LoginEvent()
                    .putSuccess(false)
                    .putExtraData(trackingEvent.dataMapping))
            eventName.endsWith(SIGN_UP_COMPLETED.trackingValue) ->
                Answers.getInstance().logSignUp(SignUpEvent()
                    .putSuccess(true)
                    .putExtraData(trackingEvent.dataMapping))
            eventName.endsWith(SIGN_UP_FAILED.trackingValue) -> 
                Answers.getInstance().logSignUp(SignUpEvent()
                    .putSuccess(false)
                    .putExtraData(trackingEvent.dataMapping))
        }
    }

    override fun screen(trackingElementObject: TrackingElementScreen) {
        Answers.getInstance().logContentView(ContentViewEvent()
            .putContentId(trackingElementObject.name)
            .putExtraData(trackingElementObject.dataMapping))
    }

    override fun setKey(key: String, value: Any?) {
        Crashlytics.getInstance().core.run {
            // Int, Boolean, Float, Double and Long values go to the matching typed setter.
            // Anything else, such as a Short or a List, is stored as its toString text.
            when (value) {
                null -> setString(key, null)
                is String -> setString(key, value)
                is Int -> setInt(key, value)
                is Boolean -> setBool(key, value)
                is Float -> setFloat(key, value)
                is Double -> setDouble(key, value)
                is Long -> setLong(key, value)
                else -> setString(key, value.toString())
            }
        }
    }

    /**
     * Runs the caller's callback on a fresh HashMap and copies each entry as a custom attribute,
     * converting values with toString and passing null values as null. Returns the same event so
     * the call can close a builder chain.
     */
    private fun <T : AnswersEvent<T>> T.putExtraData(dataToExtract: (MutableMap<String, Any?>) -> Unit): T {
        HashMap<String, Any?>().apply(dataToExtract)
            .forEach { (key, value) ->
                putCustomAttribute(key, value?.toString())
            }

        return this
    }
}
