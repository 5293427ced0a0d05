/*
 * Reports the adapter position a SnapHelper would snap to, either after each scroll step or once
 * scrolling settles. It calls back only when that position differs from the last one reported.
 */
package com.evmemex.widget

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollListener(
	private val snapHelper: SnapHelper,
	private val behavior: Behavior,
	private val onSnapPosition: (snapPosition: Int) -> Unit
): RecyclerView.OnScrollListener() {

	enum class Behavior {
		NOTIFY_ON_SCROLL,
		NOTIFY_ON_SNAP
	}

	/**
	 * Starts at NO_POSITION, so the first callback fires for the first real position found.
	 */
	private var snapPosition = RecyclerView.NO_POSITION

	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		if (behavior == Behavior.NOTIFY_ON_SNAP && newState == RecyclerView.SCROLL_STATE_IDLE) {
			handleScrollChanged(recyclerView)
		}

	}

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		if (behavior == Behavior.NOTIFY_ON_SCROLL) {
			handleScrollChanged(recyclerView)
		}

	}

	private fun handleScrollChanged(recyclerView: RecyclerView) {
		val snapPosition = snapHelper.getSnapPosition(recyclerView)
		if (this.snapPosition != snapPosition) {
			onSnapPosition(snapPosition)
			this.snapPosition = snapPosition
		}

	}

}
