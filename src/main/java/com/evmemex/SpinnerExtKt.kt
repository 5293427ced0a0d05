package com.evmemex

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.Spinner
import io.reactivex.Observable

@SuppressLint("ClickableViewAccessibility")
fun Spinner.dropdownExpands() = Observable.create<Boolean> { emitter ->
    setOnTouchListener { view, event ->
        emitter.onNext(event.action == MotionEvent.ACTION_UP)
        // Leaving the touch unconsumed lets the spinner still open its dropdown.
        false
    }
}
