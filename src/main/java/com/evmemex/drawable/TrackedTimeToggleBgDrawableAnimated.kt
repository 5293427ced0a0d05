/*
 * Defines a toggle background that shows a start icon when unchecked and a stop icon when checked,
 * playing a one-way animated drawable for each direction of change.
 */
package com.evmemex.drawable

import android.graphics.drawable.AnimatedStateListDrawable
import androidx.core.view.ViewCompat
import com.evmemex.bindAnimatedDrawable
import com.evmemex.bindDimenPixelSize
import com.evmemex.bindDrawable
import com.evmemex.jobs.R

class TrackedTimeToggleBgDrawableAnimated : AnimatedStateListDrawable() {

    /**
     * Generated per instance; they only need to be distinct so each transition links the right
     * pair of states.
     */
    private val ID_CHECKED = ViewCompat.generateViewId()
    private val ID_UNCHECKED = ViewCompat.generateViewId()

    private val startDrawable by bindDrawable(R.drawable.ic_tracked_time_start)
    private val stopDrawable by bindDrawable(R.drawable.ic_tracked_time_stop)
    private val startAnimatedDrawable by bindAnimatedDrawable(com.evmemex.invoice2goplus.R.drawable.anim_start_stop)
    private val stopAnimatedDrawable by bindAnimatedDrawable(com.evmemex.invoice2goplus.R.drawable.anim_stop_start)
    private val size by bindDimenPixelSize(R.dimen.tracked_time_toggle_size)

    override fun getIntrinsicWidth(): Int = size
    override fun getIntrinsicHeight(): Int = size

    init {
        // The checked entry precedes the catch-all empty state set so that it can ever match.
        addState(intArrayOf(android.R.attr.state_checked), stopDrawable, ID_CHECKED)
        addState(intArrayOf(), startDrawable, ID_UNCHECKED)

        // The !! throws if either animation fails to bind; false marks each transition as not
        // reversible, hence one per direction.
        addTransition(ID_UNCHECKED, ID_CHECKED, startAnimatedDrawable!!, false)
        addTransition(ID_CHECKED, ID_UNCHECKED, stopAnimatedDrawable!!, false)
    }

}
