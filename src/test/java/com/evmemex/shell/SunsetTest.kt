/*
 * Tests a start on an app version below the server's minimum. The test sets the local server's
 * minimum app version to "999" before install and sign-in, then starts MainActivity. It waits for
 * the update page's message to fill, then compares the title and message with fixed texts.
 */
package com.evmemex.shell

import android.os.Looper
import android.widget.TextView
import com.evmemex.DeviceState
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** A start of an app version below the server's lowest shows the update page with the server's texts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own, so the app reads this test's server and account.
@Config(instrumentedPackages = ["com.evmemex.shell.SunsetTest"])
class SunsetTest {

    @Test
    fun aStartBelowTheServersVersionShowsTheUpdatePage() {
        val server = LocalServer.start()
        // This is set before MainActivity starts, so the start-up check reads the raised minimum.
        server.minimumAppVersion = "999"
        DeviceState.install()
        DeviceState.signIn("old@example.com")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The safe calls cover both cases: the message view not existing yet and its text still
        // being empty.
        waitFor { main.findViewById<TextView>(R.id.message)?.text?.isNotEmpty() == true }
        assertEquals("Update required", main.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("This version of the app is no longer supported. Update it to keep working.",
            main.findViewById<TextView>(R.id.message).text.toString())
    }

    /**
     * This polls up to 200 times, idling the main looper and sleeping 100 ms between checks,
     * before error fails the test.
     */
    private fun waitFor(done: () -> Boolean) {
        for (wait in 0 until 200) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        error("not reached")
    }
}
