/*
 * Turns settings navigation requests into side effects through the controller. Each consumer is
 * built with RxUi.ui and does one thing: open web chat, view a tel: number, push the comms
 * preferences screen through the navigation bus, or run a URL as a deep link. Only the dialer path
 * handles a failure.
 */
package com.evmemex.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.deeplink.DeepLink
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.settings.commspreferences.CommsPreferencesSettingsController
import kotlin.Pair
import timber.log.Timber

class SimpleSettingsNavigatorViewModel(private val controller: SettingsController) : SettingsNavigatorViewModel {

    /**
     * The map and string in the pair are never read. Web chat opens only when the controller
     * currently has an activity; otherwise nothing happens.
     */
    override val openChatBot: Consumer<Pair<Map<String, String>, String>> = RxUi.ui { pair ->
        controller.activity?.let(ZendeskHelper::openWebChat)
    }

    override val openDialer: Consumer<String> = RxUi.ui { phoneNumber ->
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // A number such as 5551234 becomes tel:5551234, and ACTION_VIEW asks for an app that
            // handles tel: URIs.
            data = Uri.parse("tel:$phoneNumber")
        }

        try {
            controller.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Can not make phone call")
            controller.activity!!.showConfirmationDialog(
                title = StringInfo(R.string.settings_error_unable_to_call_title),
                message = StringInfo(R.string.settings_error_unable_to_call_description, phoneNumber),
                positiveButton = StringInfo(R.string.ok)
            ).subscribe()
        }
    }

    override val openCommsPreferencesSettings: Consumer<Unit> = RxUi.ui {
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(CommsPreferencesSettingsController()))
    }

    override val openMfaSelfServeResetForm: Consumer<String> = RxUi.ui { urlLink ->
        DeepLink(urlLink).executeAction()
    }
}
