package com.evmemex

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows

/** What the tests that start the app do with its screen: wait on the main looper, find and tap views by their text. */
object Screen {

    fun idle() = Shadows.shadowOf(Looper.getMainLooper()).idle()

    fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun <T> await(activity: Activity, found: () -> T?): T {
        for (wait in 0 until 100) {
            idle()
            found()?.let { return it }
            Thread.sleep(100)
        }
        error("not shown: " + texts(activity.window.decorView))
    }

    fun waitFor(done: () -> Boolean) {
        for (wait in 0 until 100) {
            idle()
            if (done()) return
            Thread.sleep(100)
        }
        error("not reached")
    }
}
