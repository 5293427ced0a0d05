/*
 * Maps navigation deep links to screens for creating time entries. Only URIs for which
 * isI2GNavigate holds are considered, and their first path segment picks either a tracked-time
 * draft or a new appointment. Each action reuses the URI's change handler. Any other URI makes the
 * callable return null, which leaves the Maybe empty without emitting an action.
 */
package com.evmemex.trackedtime

import android.net.Uri
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.trackedtime.appointment.AppointmentCreate
import io.reactivex.Maybe

class TimeCreateDeepLinkHandler : NavigateDeepLinkHandler {
    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> =
            Maybe.fromCallable {
                when {
                    uri.isI2GNavigate -> {
                        when (uri.firstPathSegment) {
                            "draft_tracked_time" -> {
                                // withNote is true only when the "note" query parameter equals
                                // "true" exactly. Any other value, or no value, gives false.
                                GoToDeepLinkAction(TrackedTimeCreate.Controller.create(
                                        withNote = uri.safeGetQueryParameter("note") == "true"),
                                        changeHandler = uri.changeHandler)
                            }
                            "appointment_create" -> {
                                GoToDeepLinkAction(AppointmentCreate.Controller.create(),
                                        changeHandler = uri.changeHandler)
                            }
                            else -> null
                        }
                    }
                    else -> null
                }
            }

    companion object
}
