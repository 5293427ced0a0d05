/*
 * Builds a Plaid Link launch intent from a link token and starts it for a result, from either a
 * Conductor controller or a Compose activity starter. Both launch paths register the Plaid event
 * tracker before launching and pass the same request code, so result handling can treat either
 * path the same way.
 */
package com.evmemex.payments.i2gmoney

import android.content.Context
import android.content.Intent
import com.bluelinelabs.conductor.Controller
import com.evmemex.compose.navigation.ComposeActivityStarter
import com.plaid.link.OpenPlaidLink
import com.plaid.link.configuration.LinkTokenConfiguration

internal object PlaidHelper {
    fun createPlaidIntent(context: Context, token: String): Intent {
        return OpenPlaidLink().createIntent(
            context,
            LinkTokenConfiguration.Builder()
                .token(token)
                .build()
        )
    }

    fun startPlaid(controller: Controller, token: String) {
        PlaidTracker().trackPlaidEvents()
        // The activity!! throws if the controller is not attached to an activity at the time of
        // the call.
        controller.startActivityForResult(
            createPlaidIntent(
                controller.activity!!,
                token
            ),
            3364
        )
    }

    fun startPlaid(activityStarter: ComposeActivityStarter, token: String) {
        // When no activity is available, nothing happens: no tracker is registered and Plaid is
        // not launched.
        activityStarter.getActivity()?.let {
            PlaidTracker().trackPlaidEvents()
            activityStarter.startActivityForResult(
                createPlaidIntent(
                    it,
                    token
                ),
                3364
            )
        }
    }
}
