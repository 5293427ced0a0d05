package com.evmemex.surveys

import android.view.MotionEvent
import io.reactivex.functions.Predicate

object IndustryTouchFilter : Predicate<MotionEvent> {

    override fun test(it: MotionEvent): Boolean {
        // Only ACTION_UP passes, so each tap gives one emission rather than several.
        return it.action == MotionEvent.ACTION_UP
    }
}
