/*
 * Maps View clicks, long clicks, focus changes and touches to RxJava streams. Each starts on the
 * main thread, sets the view's single listener of that kind, replacing any earlier one, and sets
 * it to null on dispose.
 */
package com.evmemex.widget.rx

import android.view.MotionEvent
import android.view.View
import io.reactivex.Observable

fun View.clicks(): Observable<Unit> {

    return Observable.create<Unit> { emitter ->
        throwIfNotOnMainThread()

        emitter.setCancellable { setOnClickListener(null) }

        setOnClickListener { if (!emitter.isDisposed) emitter.onNext(Unit) }
    }
}

fun View.longClicks(): Observable<Unit> {

    return Observable.create<Unit> { emitter ->
        throwIfNotOnMainThread()

        emitter.setCancellable { setOnLongClickListener(null) }

        setOnLongClickListener {
            if (!emitter.isDisposed) {
                emitter.onNext(Unit)
                // Returning true consumes the long press, so no further long-click handling
                // follows.
                true

            } else false
        }
    }
}

fun View.focusChanges(): Observable<Boolean> {

    return Observable.create<Boolean> { emitter ->
        throwIfNotOnMainThread()

        emitter.setCancellable { setOnFocusChangeListener(null) }

        setOnFocusChangeListener { _, hasFocus ->
            if (!emitter.isDisposed) {
                emitter.onNext(hasFocus)
            }
        }

        // Emits the current focus state first, so subscribers start from e.g. false before any
        // change.
        emitter.onNext(hasFocus())
    }
}

fun View.touches(): Observable<MotionEvent> {

    return Observable.create<MotionEvent> { emitter ->
        throwIfNotOnMainThread()

        emitter.setCancellable { setOnTouchListener(null) }

        setOnTouchListener { _, event ->
            if (!emitter.isDisposed) {
                emitter.onNext(event)
                // True consumes the touch, so the view's own touch handling does not run for it.
                true

            } else false
        }
    }
}
