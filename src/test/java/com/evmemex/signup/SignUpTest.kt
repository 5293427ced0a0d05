/*
 * Runs the landing's sign-up against a local server in Robolectric. MainActivity, with no account
 * signed in, starts LoginActivity, and the test builds that activity from the started intent.
 * Every step sets fields or clicks, then drains the main looper with idle or idleUntil so the
 * page's posted work runs before the next step reads the views. At the end the test checks the
 * next started intent, the locally synced settings and the server's company record, then builds
 * Main from that intent to see the first invoice.
 */
package com.evmemex.signup

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evmemex.DeviceState
import com.evmemex.Screen
import com.evmemex.activity.LoginActivity
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.page.Main
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** From the landing, a sign-up with a business name and industry, kept in the settings and on the server, goes on to the create-invoice page, which names the industry, and from there to Main. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.signup.SignUpTest"])
class SignUpTest {

    @Test
    fun aSignUpWithABusinessNameGoesOnToMain() {
        val server = LocalServer.start()
        DeviceState.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The landing is built from the intent MainActivity asked to start, so it gets whatever
        // extras Main put on it.
        val login = Robolectric.buildActivity(LoginActivity::class.java, Shadows.shadowOf(main).nextStartedActivity).setup().get()
        val view = { id: Int -> login.findViewById<TextView>(id) }
        idleUntil { view(R.id.primary_action) != null }
        view(R.id.primary_action).performClick()

        // A malformed email is refused on the page; the corrected one signs up.
        view(R.id.email).text = "new@"
        view(R.id.password).text = "s3cret!"
        // Drains the looper after setting the fields, so the page has read them before the button
        // is clicked.
        idle()
        view(R.id.primary_action).performClick()
        idle()
        // While company_name is still absent, the business-setup step has not been reached, so the
        // malformed email stopped the flow on the page.
        assertNull(view(R.id.company_name))
        view(R.id.email).text = "new@example.com"
        idle()
        view(R.id.primary_action).performClick()
        idleUntil { view(R.id.company_name)?.isShown == true }
        // The industry dropdown, with none chosen yet, prompts for one.
        val prompt = login.getString(R.string.business_setup_page_industry_chooser)
        idleUntil { prompt in Screen.texts(login.findViewById(R.id.industry_spinner)) }

        // The spinner's choices open in a dialog, so the industry is searched for in the latest
        // dialog's views, not in the activity.
        Screen.touch(login.findViewById<View>(R.id.industry_spinner).findViewById(R.id.spinner))
        Screen.tap(Screen.await(login) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { Screen.find(it, "Roofing contractors") } })
        view(R.id.company_name).text = "Acme Plumbing"
        idle()
        view(R.id.action).performClick()
        idleUntil { view(R.id.start_invoice)?.isShown == true }
        // The welcome names the chosen industry, and its button says what it starts.
        idleUntil { Screen.find(login.window.decorView, login.getString(R.string.onboarding_welcome_page_subtitle, "Roofing contractors")) != null }
        assertEquals(login.getString(R.string.customize_template_ready_get_start_with_invoice), view(R.id.start_invoice).text.toString())
        view(R.id.start_invoice).performClick()
        idle()
        val next = Shadows.shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Main reads this extra to decide where to go, and here it must lead to the create-invoice
        // page.
        assertEquals(Main.PendingIntent.RedirectType.CREATE_INVOICE, next.getSerializableExtra(Main.PendingIntent.ARGS_REDIRECTION_TYPE))
        // The same name must show up both in the device's synced settings and in the server's
        // company settings JSON.
        assertEquals("Acme Plumbing", getDI().instance<SettingsDao>().getSettings().sync().result.content.companyInfo.companyName)
        assertEquals("Acme Plumbing", server.companies.values.single().settings["content"].asJsonObject["company_info"].asJsonObject["name"].asString)
        val again = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        Screen.await(again) { Screen.find(again.window.decorView, "Invoice #0001") }
    }

    /**
     * Runs five rounds of a 100 ms sleep followed by a looper drain, about half a second, so that
     * background results posted back to the main thread get handled.
     */
    private fun idle() = repeat(5) { Thread.sleep(100); Shadows.shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Polls for up to 100 rounds of about 100 ms (about 10 s), draining the looper before each
     * check. If the check holds on the third round, it returns after two sleeps; if it never
     * holds, it throws an AssertionError.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (wait in 0 until 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("not reached")
    }
}
