/*
 * Launches the held intent as an activity; when nothing can handle it, the error is logged and a
 * toast is shown.
 */
package com.evmemex.deeplink

import android.content.ActivityNotFoundException
import android.content.Intent
import com.evmemex.App
import com.evmemex.StringInfo
import com.evmemex.common.R
import com.evmemex.rx.Bus
import timber.log.Timber

class IntentDeepLinkAction(private val intent: Intent) : DeepLinkAction, AutoDismissDeepLink {

    override fun execute() {

        // Starting an activity from a context that is not an Activity needs this flag; it also
        // changes the held intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            App.INSTANCE.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
            Bus.Notification.send(
                Bus.Notification.Event.Toast(
                    text = StringInfo(R.string.intent_activity_resolution_failure)
                )
            )
        }

    }

}
