/*
 * Lets through only touch events whose action is ACTION_UP, so a press counts once, on release.
 */
package com.evmemex.surveys

import android.view.MotionEvent
import io.reactivex.functions.Predicate

object SubIndustryTouchFilter : Predicate<MotionEvent> {

    override fun test(motionEvent: MotionEvent): Boolean {
        return motionEvent.action == MotionEvent.ACTION_UP
    }
}
