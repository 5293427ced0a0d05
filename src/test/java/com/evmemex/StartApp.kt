package com.evmemex

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The start command (README): runs I2GApp and MainActivity under Robolectric, prints what the first screen
 * shows and saves a screenshot to target/screenshot.png. Not part of the test run (no "Test" in its name).
 */
class StartApp {

    @Test
    fun start() {
        val missing = listOf("com.evmemex.I2GApp", "com.evmemex.activity.MainActivity").filter {
            runCatching { Class.forName(it) }.isFailure
        }
        if (missing.isNotEmpty()) {
            println("START: not in the build yet (see excluded-sources.txt): ${missing.joinToString()}")
            return
        }
        // The app's servers: the replacement in stubs/localserver, on a free port of this machine.
        val server = LocalServer.start()
        println("START: the app's servers answer at ${server.url}")
        JUnitCore.runClasses(Run::class.java).failures.forEach { println("START: stopped: ${it.trace}") }
        server.stop()
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    class Run {
        @Test
        fun run() {
            // As an install leaves the device: network permissions granted, online.
            DeviceState.install()
            // -Dstart.signedIn=true: start with a company signed in, as log-in leaves it (see page/MainTest).
            if (System.getProperty("start.signedIn") == "true") DeviceState.signIn("owner@example.com")
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName("com.evmemex.activity.MainActivity") as Class<out Activity>
            var activity = Robolectric.buildActivity(activityClass).setup().get()
            // Signed out, an activity hands over to the one it starts (the log-in landing) and finishes.
            while (activity.isFinishing) {
                val next = Shadows.shadowOf(activity).nextStartedActivity ?: break
                @Suppress("UNCHECKED_CAST")
                val nextClass = Class.forName(next.component!!.className) as Class<out Activity>
                activity = Robolectric.buildActivity(nextClass, next).setup().get()
            }
            // The first screen loads in the background (jobs, the servers), then posts to the main thread: let it settle.
            repeat(30) {
                Thread.sleep(100)
                Shadows.shadowOf(Looper.getMainLooper()).idle()
            }
            val root = activity.window.decorView
            println("START: ${activity.javaClass.name} shows:")
            texts(root).forEach { println("START:   $it") }
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screenshot.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("START: screenshot saved to ${file.absolutePath}")
        }

        private fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
