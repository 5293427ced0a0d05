/*
 * Shows one location on a Google map, reports taps, and drives the MapView's own lifecycle from
 * the controller that owns it. On attach it finds that controller and forwards its view events to
 * onCreate, onResume, onPause and onDestroy, and on detach it drops that subscription. updateData
 * redraws the marker and camera, and clicks exposes each map or marker tap as a Unit.
 */
package com.evmemex.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.evmemex.controller.BaseController
import com.evmemex.controller.ControllerEvent
import com.evmemex.controller.findBaseController
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class I2GMapView(context: Context, attrs: AttributeSet?) : MapView(context, attrs) {

    private val clickSubject: PublishSubject<Unit> = PublishSubject.create()
    private var controllerLifecycleSubs: Disposable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Dropping any earlier subscription first keeps a re-attached view from forwarding each
        // event twice.
        controllerLifecycleSubs?.dispose()
        controllerLifecycleSubs = findBaseController()?.bindLifecycle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        controllerLifecycleSubs?.dispose()
    }

    private fun BaseController<*>.bindLifecycle(): Disposable {
        // takeUntil with a predicate still passes DESTROY_VIEW on before it completes, so
        // onDestroy is reached.
        return lifecycle()
            .takeUntil { it == ControllerEvent.DESTROY_VIEW }
            .subscribe {
                when (it) {
                    ControllerEvent.CREATE_VIEW -> onCreate(null)
                    ControllerEvent.ATTACH -> onResume()
                    ControllerEvent.DETACH -> onPause()
                    ControllerEvent.DESTROY_VIEW -> onDestroy()
                    else -> {}
                }
            }
    }

    fun updateData(latLng: LatLng?) = getMapAsync { map ->
        map.uiSettings.isMapToolbarEnabled = false
        // A null location only turns off the toolbar, so the previous marker and camera stay.
        if (latLng != null) {
            map.clear()
            map.addMarker(MarkerOptions().position(latLng))
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            map.setOnMapClickListener { clickSubject.onNext(Unit) }
            map.setOnMarkerClickListener {
                clickSubject.onNext(Unit)
                // Returning false leaves the map's default marker handling in place.
                false
            }
        }
    }

    fun clicks(): Observable<Unit> = clickSubject.hide()
}
