package com.evmemex.shell

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import java.time.Duration

/** With the app's server down, a signed-in start shows the splash error page with its texts; Retry, once it is back, reaches Main. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own, so the app reads this test's server and account.
@Config(instrumentedPackages = ["com.evmemex.shell.ServerDownTest"])
class ServerDownTest {

    @Test
    fun aStartWithTheServerDownShowsTheSplashErrorAndRetryReachesMain() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("down@example.com")
        server.down = true

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.findViewById<TextView>(R.id.body) != null }
        assertEquals(main.getString(R.string.splash_error_title), main.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(main.getString(R.string.splash_error_body), main.findViewById<TextView>(R.id.body).text.toString())

        // The server is back: Retry starts Main again, which reaches Home.
        server.down = false
        val retry = main.findViewById<View>(R.id.action)
        waitFor { retry.width > 0 && retry.height > 0 }
        assertEquals(listOf(main.getString(R.string.splash_error_action)), ((retry as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner
            .getAllSemanticsNodes(true).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text })
        press(retry)
        waitFor { Shadows.shadowOf(main).peekNextStartedActivity()?.getBooleanExtra("arg_reset_root", false) == true }
        val again = Robolectric.buildActivity(MainActivity::class.java, Shadows.shadowOf(main).nextStartedActivity).setup().get()
        waitFor { again.findViewById<View>(R.id.swipe_refresh_layout) != null }
    }

    // The button draws itself (Compose), so it is pressed as a finger would: down and up at its centre.
    private fun press(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
    }

    private fun waitFor(done: () -> Boolean) {
        for (wait in 0 until 200) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(100)
        }
        error("not reached")
    }
}
