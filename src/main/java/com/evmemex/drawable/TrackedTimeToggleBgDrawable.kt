/*
 * Shows a stop icon while checked and a start icon otherwise, and reports one dimension resource
 * as both intrinsic width and height.
 */
package com.evmemex.drawable

import android.graphics.drawable.StateListDrawable
import com.evmemex.bindDimenPixelSize
import com.evmemex.bindDrawable
import com.evmemex.invoice2goplus.R

class TrackedTimeToggleBgDrawable : StateListDrawable() {

    private val startDrawable by bindDrawable(R.drawable.ic_tracked_time_start)
    private val stopDrawable by bindDrawable(R.drawable.ic_tracked_time_stop)
    private val size: Int by bindDimenPixelSize(R.dimen.tracked_time_toggle_size)

    init {
        addState(intArrayOf(android.R.attr.state_checked), stopDrawable)
        // The empty state set matches any state and StateListDrawable takes the first match, so
        // this entry must come after the checked one.
        addState(intArrayOf(), startDrawable)
    }

    override fun getIntrinsicWidth() = size

    override fun getIntrinsicHeight() = size
}
