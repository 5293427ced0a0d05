/*
 * Turns SnapOnScrollListener callbacks into an Observable of snap positions, and finds the adapter
 * position of the view a SnapHelper targets.
 */
package com.evmemex.widget

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.evmemex.Ui

import io.reactivex.Observable

fun RecyclerView.observeSnapPosition(snapHelper: SnapHelper, behavior: SnapOnScrollListener.Behavior): Observable<Int> {
	return Observable.create<Int> { emitter ->
		Ui.ensureOnUi()

		val listener = SnapOnScrollListener(snapHelper, behavior) { emitter.onNext(it) }
		// Disposing the subscription removes the listener, so each subscriber attaches and later
		// detaches its own listener.
		emitter.setCancellable {
			removeOnScrollListener(listener)
		}
		addOnScrollListener(listener)
	}
}

/**
 * Adapter position of the view this helper snaps to, or NO_POSITION when nothing is laid out.
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
	val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
	val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
	return layoutManager.getPosition(snapView)
}
