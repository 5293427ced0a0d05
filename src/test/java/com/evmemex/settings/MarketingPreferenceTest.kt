package com.evmemex.settings

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.showsTitleWhole
import com.evmemex.Screen.tap
import com.evmemex.Screen.toolbar
import com.evmemex.activity.MainActivity
import com.evmemex.deeplink.DeepLink
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** From personal info, an email another user has is refused and the row still answers; the user changes the log-in email, which the
 *  page then shows, and unsubscribes from an email group in the communication preferences; the server keeps it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.settings.MarketingPreferenceTest"], qualifiers = "w393dp")
class MarketingPreferenceTest {

    @Test
    fun theEmailIsChangedAndAnEmailGroupTurnedOff() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("marketing@example.com")
        val company = server.companies.values.single()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<View>(R.id.navigation) }
        DeepLink("i2g://navigate/settings?c=personal_info").executeAction()
        // The log-in email, the one personal detail the page edits, changed and confirmed: first to one that another user has, which
        // the server refuses, then to a free one.
        server.users["taken@example.com"] = LocalServer.User("other", "taken@example.com", "s3cret", "Other")
        fun change(email: String) {
            tap(await(main) { find(main.window.decorView, "marketing@example.com") })
            val dialog = await(main) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            await(main) { edit(dialog.window!!.decorView) }.setText(email)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            await(main) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it != dialog && it.isShowing } }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        change("taken@example.com")
        await(main) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && find(it.window!!.decorView, "We couldn't change your email. Please try again.") != null } }
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        change("owner@example.com")
        await(main) { server.users["owner@example.com"]?.takeIf { "marketing@example.com" !in server.users } }
        await(main) { find(main.window.decorView, "owner@example.com") }
        // The row, below the section's heading of the same name.
        tap(await(main) { last(main.window.decorView, "Communication preferences") })
        tap(await(main) { find(main.window.decorView, "Tips and offers") })
        // The page's title reads whole at a phone's width.
        check(showsTitleWhole(toolbar(main.findViewById(R.id.cta))))
        touch(main.findViewById(R.id.cta))
        await(main) { company.entities["comms_preferences"]?.values?.single()?.getAsJsonObject("groups")
            ?.takeIf { it["tips"].asString == "Unsubscribed" && it["product_news"].asString == "Subscribed" } }
    }

    private fun edit(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { edit(view.getChildAt(it)) }
        else -> null
    }

    private fun last(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { last(view.getChildAt(it), text) }
        else -> null
    }

    // The button is drawn by Compose: touched as a finger does, down then up at its centre.
    private fun touch(view: View) {
        val (x, y) = view.width / 2f to view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }
}
