package com.getkeepsafe.taptargetview

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Spotlights a view. Its bounds are read on screen once the view has been laid out; no icon is
 * copied from it, so the target shows the view itself only when it is transparent.
 */
class I2GViewTapTarget(
    private val view: View,
    title: CharSequence,
    description: CharSequence?
) : TapTarget(title, description) {

    override fun onReady(runnable: Runnable) {
        if (view.isLaidOut && view.width > 0 && view.height > 0) {
            measure(runnable)
        } else {
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    measure(runnable)
                }
            })
        }
    }

    private fun measure(runnable: Runnable) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        bounds = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        runnable.run()
    }
}
