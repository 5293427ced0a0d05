/*
 * Marks the server's company as on a paid plan before the app starts, then opens Settings through
 * the account menu. The survey is worked through in order: the industry is picked from a spinner's
 * dialog, one answer is tapped per question, and Done is tapped once it is enabled. The last wait
 * polls the server's stored settings until both the survey answers and the company info carry the
 * expected values. The class runs with the h2000dp qualifier, a 2000dp-tall screen.
 */
package com.evmemex.paywall

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.tap
import com.evmemex.activity.MainActivity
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

/** A company on a paid plan opens Settings, the survey shows, is answered and done; the server keeps the answers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.paywall.PostPurchaseSurveyTest"], qualifiers = "h2000dp")
class PostPurchaseSurveyTest {

    @Test
    fun aPaidCompanyAnswersTheSurvey() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("survey@example.com")
        val company = server.companies.values.single()
        // The company bought its plan before this run.
        company.plan.apply { addProperty("plan_name", "Premium"); addProperty("window", "Premium") }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.menu_account) }
            .let { main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_account, 0) }

        // The spinner inside the industry field is found by id and opened with a raw touch, which
        // the private helper below sends.
        touch(await(main) { main.findViewById<View>(R.id.industry_spinner)?.findViewById<View>(R.id.spinner) })
        tap(await(main) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, "Roofing contractors") } })
        // Each question and the chosen answers, by the words the page shows.
        listOf(R.string.post_purchase_years_in_business_title, R.string.post_purchase_num_of_employee_title, R.string.post_purchase_priorities_title)
            .map { await(main) { find(main.window.decorView, main.getString(it)) } }
        // The taps pick the second, first and third option of the three questions in turn; the
        // awaits above only confirm that the questions are shown.
        listOf(R.string.post_purchase_years_in_business_opt_2, R.string.post_purchase_num_of_employee_opt_1, R.string.post_purchase_priorities_opt_3)
            .forEach { tap(await(main) { find(main.window.decorView, main.getString(it)) }) }
        // Done is waited for until it is enabled, not merely shown.
        tap(await(main) { find(main.window.decorView, main.getString(R.string.menu_title_done))?.takeIf { it.isEnabled } })

        await(main) {
            company.settings.getAsJsonObject("content").takeIf {
                // The JSON objects are compared as text against quoted values, so the checks hold
                // whatever the key order. A missing object becomes an empty string and fails the
                // check until the server has it.
                it.getAsJsonObject("post_purchase_info")?.toString().orEmpty().let { info ->
                    "\"COMPLETED\"" in info && "\"1-3\"" in info && "\"get_paid_faster\"" in info
                } && it.getAsJsonObject("company_info")?.toString().orEmpty().let { info -> "\"238160\"" in info && "\"num_of_employees\":\"0\"" in info }
            }
        }
    }

    // The industry field opens its list on a finger's touch, down then up.
    private fun touch(view: View) {
        // Both events share the same down time; the up event's time is 50 ms later, a short press.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // idle() lets the main looper run what the touch posted.
        idle()
    }
}
