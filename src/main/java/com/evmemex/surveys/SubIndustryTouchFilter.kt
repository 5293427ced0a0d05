package com.evmemex.surveys

import android.view.MotionEvent
import io.reactivex.functions.Predicate

object SubIndustryTouchFilter : Predicate<MotionEvent> {

    override fun test(it: MotionEvent): Boolean {
        // Ignores down and move events, so one tap yields a single emission.
        return it.action == MotionEvent.ACTION_UP
    }
}
