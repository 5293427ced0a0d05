/*
 * Tests logging out from Home. The test starts a local server with one signed-in account and opens
 * MainActivity until Home's account button appears. It clicks that button, finds and clicks the
 * Log out row in settings, and accepts the confirmation dialog. It then checks that Main finishes
 * and that the next started activity is LoginActivity.
 */
package com.evmemex.shell

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.views
import com.evmemex.Screen.waitFor
import com.evmemex.activity.LoginActivity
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
import org.robolectric.shadows.ShadowDialog

/** Log out from the settings that Home's account button opens: the app returns to the landing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own, so the app reads this test's server and account.
@Config(instrumentedPackages = ["com.evmemex.shell.LogOutTest"])
class LogOutTest {

    @Test
    fun logOutReturnsToTheLanding() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("logout@example.com")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.findViewById<View>(R.id.menu_account) != null }
        main.findViewById<View>(R.id.menu_account).performClick()
        // The settings list ends with Log out.
        waitFor {
            // Each poll scrolls every list to its last position, so a lazily bound last row gets
            // laid out even if the list fills late. For example, 12 items scrolls to 11, and a
            // list with no adapter scrolls to 0.
            views(main.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            views(main.window.decorView).any { it is TextView && it.text.toString() == main.getString(R.string.logout) }
        }
        // The matching TextView need not take clicks itself, so the code walks up its parents to
        // the first clickable one. first throws if no view on that chain is clickable.
        views(main.window.decorView).first { it is TextView && it.text.toString() == main.getString(R.string.logout) }.let { row ->
            generateSequence(row) { it.parent as? View }.first { it.isClickable }.performClick()
        }
        // Idling lets the dialog posted by the click show before getLatestDialog reads it. The
        // cast fails if the latest dialog is not an AlertDialog.
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { main.isFinishing }
        // nextStartedActivity takes the intent off the queue. component!! throws for an intent
        // with no explicit component.
        assertEquals(LoginActivity::class.java.name, Shadows.shadowOf(main).nextStartedActivity.component!!.className)
    }
}
