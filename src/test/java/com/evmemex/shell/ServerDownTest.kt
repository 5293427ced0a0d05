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

/** With the app's server down, a signed-in start shows the splash error page with its texts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own, so the app reads this test's server and account.
@Config(instrumentedPackages = ["com.evmemex.shell.ServerDownTest"])
class ServerDownTest {

    @Test
    fun aStartWithTheServerDownShowsTheSplashError() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("down@example.com")
        server.stop()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.findViewById<TextView>(R.id.body) != null }
        assertEquals(main.getString(R.string.splash_error_title), main.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(main.getString(R.string.splash_error_body), main.findViewById<TextView>(R.id.body).text.toString())
    }

    private fun waitFor(done: () -> Boolean) {
        for (wait in 0 until 200) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        error("not reached")
    }
}
