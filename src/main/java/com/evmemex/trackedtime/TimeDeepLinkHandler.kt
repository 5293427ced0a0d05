/*
 * Turns navigate URIs whose first path segment is tracked_time_view or appointment_view into a
 * deep link action that opens the matching detail screen. actionForUri parses the URI inside
 * fromCallable into a (type, id) pair. If it returns null, the Maybe completes empty and flatMap
 * never runs. The pair then chooses a type-specific API fetch, controller factory and not-found
 * string, and these go with the shared time DAO to the helper. The companion builds the URIs that
 * this handler accepts.
 */
package com.evmemex.trackedtime

import android.net.Uri
import androidx.annotation.StringRes
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.evmemex.controller.BaseController
import com.evmemex.datastore.ServerDao
import com.evmemex.datastore.model.ServerEntity
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.model.TimeType
import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.deeplink.NavigateDeepLinkHelperImpl
import com.evmemex.di.LazyInjector
import com.evmemex.jobs.R
import com.evmemex.network.ApiManager
import com.evmemex.trackedtime.appointment.AppointmentDetails
import com.evmemex.trackedtime.detail.TrackedTimeDetail
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * `NavigateDeepLinkHandler` for handling Tracked Time and Appointments deep links with ids.
 *
 * E.g. `i2g://navigate/tracked_time_view?id=55555`
 */
class TimeDeepLinkHandler : NavigateDeepLinkHandler {
    /**
     * getDeepLinkActionFromServerId below only forwards to this helper, which does the actual
     * lookup by server id.
     */
    private val deepLinkHelper = NavigateDeepLinkHelperImpl()

    /**
     * One DAO serves both tracked times and appointments; only the API call, controller and error
     * string depend on the type.
     */
    private val timeDao: TimeDao by LazyInjector.instance()
    private val apiManager: ApiManager by LazyInjector.instance()

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> =
        Maybe.fromCallable {
            // The URI must pass the scheme check and match one of the two segments; otherwise null
            // makes the Maybe complete empty.
            if (uri.isI2GNavigate &&
                (uri.firstPathSegment == "tracked_time_view" ||
                        uri.firstPathSegment == "appointment_view")) {
                // The else branch exists only because a subject-less when used as an expression
                // needs it; the outer check already rules it out. For example,
                // `tracked_time_view?id=55555` gives (TRACKED_TIME, "55555").
                val type =
                    when {
                        uri.firstPathSegment == "tracked_time_view" ->
                            TimeType.TRACKED_TIME
                        uri.firstPathSegment == "appointment_view" ->
                            TimeType.APPOINTMENT
                        else ->
                            null
                    }
                // A missing id also yields null, so `appointment_view` with no query produces an
                // empty result.
                val s = uri.safeGetQueryParameter("id")

                if (type != null && s != null) {
                    Pair(type, s)
                } else {
                    null
                }
            } else {
                null
            }
        }.flatMap { (type, s) ->
            getDeepLinkActionFromServerId(
                serverId = s,
                dao = timeDao,
                apiCall = {
                    when (type) {
                        // The helper passes the id to this lambda, which picks the fetch endpoint
                        // by type.
                        TimeType.TRACKED_TIME -> apiManager.getTrackedTime(it)
                        TimeType.APPOINTMENT -> apiManager.getAppointment(it)
                    }
                },
                goToController = {
                    when (type) {
                        // The factory receives the id named localId by the helper's signature, not
                        // necessarily the server id from the URI.
                        TimeType.TRACKED_TIME ->
                            TrackedTimeDetail.Controller.create(it)
                        TimeType.APPOINTMENT ->
                            AppointmentDetails.Controller.create(it)
                    }
                },
                changeHandler = uri.changeHandler,
                errorResId =
                when (type) {
                    // The helper is given this string resource for the case where the record can't
                    // be found.
                    TimeType.TRACKED_TIME -> R.string.deeplink_tracked_time_not_found
                    TimeType.APPOINTMENT -> R.string.deeplink_appointment_not_found
                }
            )
        }

    companion object {
        /**
         * The URI built here is parsed by actionForUri as a TRACKED_TIME lookup with this
         * serverId.
         */
        fun createDeeplinkForTrackedTime(serverId: String): DeepLink =
            DeepLink("i2g://navigate/tracked_time_view?id=$serverId")

        fun createDeeplinkForAppointment(serverId: String): DeepLink =
            DeepLink("i2g://navigate/appointment_view?id=$serverId")
    }

    /**
     * All arguments are passed on unchanged; the type parameter ties the DAO's entity type to
     * ServerEntity.
     */
    fun <E : ServerEntity> getDeepLinkActionFromServerId(
        serverId: String,
        dao: ServerDao<E, *>,
        apiCall: (String) -> Observable<*>,
        goToController: (localId: String) -> BaseController<*>,
        changeHandler: ControllerChangeHandler,
        @StringRes errorResId: Int
    ): Maybe<DeepLinkAction> =
        deepLinkHelper.getDeepLinkActionFromServerId(
            serverId,
            dao,
            apiCall,
            goToController,
            changeHandler,
            errorResId
        )
}
