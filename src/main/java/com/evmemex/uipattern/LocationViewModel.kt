/*
 * View model contract for location features. It exposes location updates, a user trigger for the
 * permission prompt, a grant check, and soft and system dialogs whose Boolean results drive
 * LocationPresenter.
 */
package com.evmemex.uipattern

import com.google.android.gms.maps.model.LatLng
import com.evmemex.PageResultViewModel
import com.evmemex.StartActivityViewModel
import com.evmemex.ViewModel
import com.evmemex.rx.Optional
import io.reactivex.Observable

interface LocationViewModel : com.evmemex.ViewModel, com.evmemex.PageResultViewModel<Unit>, PermissionViewModel, StartActivityViewModel {
    val locationChanges: Observable<Optional<LatLng>>
    val triggerPermission: Observable<Unit>
    fun isPermissionGranted(): Observable<Boolean>
    fun showSoftPermissionDialog(): Observable<Boolean>
    fun showSystemPermissionDialog(source: Observable<*>): Observable<Boolean>
}
