/*
 * Gives a LinearLayoutManager a smooth scroll that moves at a fixed physical speed and lines the
 * target item's leading edge up with the list's start.
 */
package com.evmemex.widget

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmoothScrollLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {

	// Scrolls at a fixed speed per pixel and snaps the target item to the start
	override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) =
		object: LinearSmoothScroller(recyclerView.context) {
			// The milliseconds per pixel fall as density rises: at 420 dpi this is about 0.24, so
			// 1000 px takes about 238 ms.
			override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = 100/displayMetrics.densityDpi.toFloat()
			override fun getVerticalSnapPreference() = SNAP_TO_START
		}
		.run {
			targetPosition = position
			startSmoothScroll(this)
		}

}
