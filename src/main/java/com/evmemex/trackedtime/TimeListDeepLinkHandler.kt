/*
 * Maps id-less list URIs to a GoToDeepLinkAction that opens either the tracked time list or the
 * appointment schedule page with the URI's change handler. Any other URI makes fromCallable return
 * null, so the Maybe completes empty.
 */
package com.evmemex.trackedtime

import android.net.Uri
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.trackedtime.appointment.AppointmentSchedulePage
import io.reactivex.Maybe

/**
 * `NavigateDeepLinkHandler` for handling Tracked Time and Appointments list deep links without ids.
 *
 * E.g. `i2g://navigate/tracked_time_list`
 */
class TimeListDeepLinkHandler : NavigateDeepLinkHandler {
    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> =
        Maybe.fromCallable {
            if (uri.isI2GNavigate &&
                uri.firstPathSegment == "tracked_time_list") {
                GoToDeepLinkAction(
                    TrackedTimeList.Controller.create(),
                    uri.changeHandler
                )
            } else if (uri.isI2GNavigate &&
                uri.firstPathSegment == "appointment_list") {
                // appointment_list opens the schedule page, not a separate list controller.
                GoToDeepLinkAction(
                    AppointmentSchedulePage.Controller.create(),
                    uri.changeHandler
                )
            } else {
                null
            }
        }
}
