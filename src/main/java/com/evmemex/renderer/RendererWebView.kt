/*
 * Extends WebView so touch input can be disabled entirely or only for scrolling, and reports
 * single taps as an Observable. Every permitted touch event reaches the gesture detector first.
 * Then moves are swallowed when scrolling is off, and all other events go to the normal WebView
 * handling.
 */
package com.evmemex.renderer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.WebView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RendererWebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    /**
     * When false, only ACTION_MOVE events are withheld from the WebView; taps still work.
     */
    var canScroll = true
    var canInteract = true

    private val touchSubject: PublishSubject<Unit> = PublishSubject.create()

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            touchSubject.onNext(Unit)
            return false
        }
    }

    private val gestureDetector = GestureDetector(context, gestureListener)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canInteract) return false
        // The detector's result is ignored; it only observes events so taps are emitted even while
        // scrolling is blocked.
        return gestureDetector.onTouchEvent(event).let {
            if (event.action == MotionEvent.ACTION_MOVE && !canScroll) true
            else super.onTouchEvent(event)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoading()
    }

    /**
     * Read-only view of the taps; as a PublishSubject it emits only taps that happen after
     * subscribing.
     */
    fun singleTaps(): Observable<Unit> = touchSubject.hide()
}
