/*
 * Exposes the device location as a stream of optional coordinates, together with
 * location-permission checks for a controller's screen. Page results, permissions and activity
 * starts are delegated to helpers. One SimplePermissionViewModel both serves PermissionViewModel
 * calls and backs the checks here. A failed location result yields absent, and when the failure
 * needs a settings change, the system resolution dialog is started at most once per instance.
 */
package com.evmemex.uipattern

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng
import com.evmemex.PageResultViewModel
import com.evmemex.StartActivityViewModel
import com.evmemex.StringInfo
import com.evmemex.controller.BaseController
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import com.evmemex.widget.RxFusedLocationProviderClient
import com.evmemex.widget.RxFusedLocationProviderClient.Result
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * The default permission helper reads controller.activity when it is constructed, so the
 * controller must already have an activity by then.
 */
class SimpleLocationViewModel(
    val controller: BaseController<*>,
    override val triggerPermission: Observable<Unit>,
    private val permissionViewModel: SimplePermissionViewModel = SimplePermissionViewModel(controller.activity!! as FragmentActivity)
) : LocationViewModel, PageResultViewModel<Unit> by controller.SimplePageResultViewModel<Unit>(),
        PermissionViewModel by permissionViewModel,
        StartActivityViewModel by SimpleStartActivityViewModel(controller) {
    /**
     * Once true it stays true, so later failures that need resolution only emit absent.
     */
    private var resolvedOnce = false

    private val locationProvider = RxFusedLocationProviderClient(controller)

    override val locationChanges: Observable<Optional<LatLng>> =
        locationProvider.locationResults().switchMap {
            when (it) {
                is Result.Success -> Observable.just(it.latLng.toOptional())
                is Result.Failure -> {
                    // True only for an ApiException whose status is RESOLUTION_REQUIRED; any other
                    // exception gives false.
                    val isClientError = it.exception
                            .let { it as? ApiException }
                            .let { it?.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED }
                    // Let the user fix the location settings, but only once
                    if (isClientError && !resolvedOnce) {
                        (it.exception as ResolvableApiException).startResolutionForResult(controller.activity!!,
                                938)
                        resolvedOnce = true
                    }
                    // Each failure becomes absent whether or not a resolution was started, so
                    // subscribers see a lost position rather than an error.
                    Observable.just(Optional.absent())
                }
            }
        }

    override fun isPermissionGranted(): Observable<Boolean> {
        // Emits once both streams have a value and again on each change; for example, fine false
        // and coarse true gives true.
        return Observable.combineLatest(
                permissionViewModel.isGranted(Manifest.permission.ACCESS_FINE_LOCATION),
                permissionViewModel.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION),
                BiFunction { fineLocationGranted: Boolean, coarseLocationGranted: Boolean ->
                    fineLocationGranted || coarseLocationGranted
                })
    }

    override fun showSystemPermissionDialog(source: Observable<*>): Observable<Boolean> {
        // Either permission is enough, which matches the OR used in isPermissionGranted.
        return permissionViewModel.ensureOneOfPermissions(source, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    override fun showSoftPermissionDialog(): Observable<Boolean> {
        return showConfirmationDialog(controller.activity!!,
                message = StringInfo(R.string.location_permission_dialog_soft_message),
                positive = StringInfo(R.string.location_permission_dialog_soft_positive),
                negative = StringInfo(R.string.location_permission_dialog_soft_negative))
    }
}
