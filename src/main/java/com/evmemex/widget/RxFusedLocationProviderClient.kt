/*
 * Turns fused location updates into an RxJava stream, and each subscription runs its own request.
 * A subscription checks permission, then device location settings, and only then asks for
 * high-accuracy fixes every 5,000 ms. Fixes and settings failures both arrive through onNext as
 * [Result] values, while missing permission ends the stream with an error. Disposing the
 * subscription removes only that subscription's callback from the shared fused client.
 */
package com.evmemex.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.model.LatLng
import com.evmemex.controller.BaseController
import io.reactivex.Observable

/**
 * Exposes fused location updates as an [Observable] of [Result]s.
 */
class RxFusedLocationProviderClient(
    private val context: Context
) {
    /**
     * The controller must already have an activity attached when this runs, or the !! throws.
     */
    constructor(controller: BaseController<*>) : this(controller.activity!!)

    // Fused because it uses multiple providers (GPS, Wifi, etc.) to get the best location data
    private val locationProvider = LocationServices.getFusedLocationProviderClient(context)

    /**
     * The lint warning is suppressed because the lambda checks permission at runtime before it
     * requests any updates.
     */
    @SuppressLint("MissingPermission")
    fun locationResults(): Observable<Result> = Observable.create { emitter ->
        // Either fine or coarse location permission is needed for updates
        val hasFinePermission = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        val hasCoarsePermission = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

        val hasSufficientPermissions = hasFinePermission || hasCoarsePermission

        // Without permission the stream ends with an error, and no settings check or update
        // request is made.
        if (!hasSufficientPermissions) {
            emitter.onError(
                IllegalStateException("Location permission required")
            )
            return@create
        }

        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(5_000L)
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // lastLocation can be null, and a Success carrying a null LatLng is still emitted
                // in that case.
                val latLng = result.lastLocation?.let { LatLng(it.latitude, it.longitude) }
                emitter.onNext(Result.Success(latLng))
            }
        }

        val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        // Updates start only after the settings check succeeds, and they never start if the
        // subscriber disposed while the check was pending.
        val onLocationSettings: (LocationSettingsResponse) -> Unit = {
            if (!emitter.isDisposed) locationProvider.requestLocationUpdates(locationRequest, locationCallback, null)
        }

        // A settings failure is sent as a Failure value rather than as an error, so the stream
        // stays open but no updates are ever requested.
        LocationServices.getSettingsClient(context)
            .checkLocationSettings(settingsRequest)
            .addOnFailureListener { emitter.onNext(Result.Failure(it)) }
            .addOnSuccessListener(onLocationSettings)

        emitter.setCancellable { locationProvider.removeLocationUpdates(locationCallback) }
    }

    private fun hasPermission(name: String) =
        ContextCompat.checkSelfPermission(context, name) == PERMISSION_GRANTED

    sealed class Result {
        data class Success(val latLng: LatLng?) : Result() {
            /**
             * This is a latitude-to-longitude pair, or null when the fix carried no location.
             */
            val location get() = latLng?.let { it.latitude to it.longitude }
        }
        data class Failure(val exception: Exception) : Result()
    }
}
