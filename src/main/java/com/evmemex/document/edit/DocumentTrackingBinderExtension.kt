/*
 * Subscribes to the view model's internalTrackObject and forwards each pair to
 * trackingPresenter.trackAction, passing null in between; disposing ends forwarding.
 */
package com.evmemex.document.edit

import com.evmemex.tracking.TrackingPresenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

fun <VM : DocumentViewModels.Tracking> VM.bindTracking(trackingPresenter: TrackingPresenter<*>): Disposable = CompositeDisposable().apply {
    this += internalTrackObject.subscribe { trackingPresenter.trackAction(it.first, null, it.second) }
}
