package com.evmemex.surveys

import android.view.MotionEvent
import io.reactivex.functions.Function

/**
 * Turns each filtered touch into Unit, so subscribers get a bare tap event.
 */
object IndustryTouchHandler : Function<MotionEvent, Unit> {

    // Only the signal matters; the event itself is discarded.
    override fun apply(motionEvent: MotionEvent) {
    }
}
