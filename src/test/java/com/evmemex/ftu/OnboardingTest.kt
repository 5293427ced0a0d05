/*
 * Drives the sign-up setup from start to finish against a local server. The activity starts with
 * the onboarding extra, and each page is reached by tapping its primary button. Compose fields are
 * filled through their semantics actions instead of by typing keys. Each step waits with await
 * before acting, because pages appear asynchronously after a tap. The details typed on the first
 * page are checked twice: first as the next page reads them back from the store, then in the
 * server's company settings once the communication preferences end the setup.
 */
package com.evmemex.ftu

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.nodes
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
import com.evmemex.Screen.toolbar
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The first-time setup that sign-up leads to: its pages take the business's details through to the setup's end, and the server holds them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.ftu.OnboardingTest"], qualifiers = "h2000dp")
class OnboardingTest {

    @Test
    fun theSetupPagesSaveTheBusinessDetails() {
        // The server is kept because its companies map is what the last assertions read.
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("setup@example.com")
        // The arg_onboarding extra is what sets this start apart from a plain one; the welcome
        // page's primary button is tapped right after setup.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("arg_onboarding", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        tap(main, main.getString(R.string.onboarding_welcome_button_primary))
        // The business legal details page: its name and phone fields.
        val fields = await(main) { nodes(main.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.takeIf { it.size >= 2 } }
        // nodes returns the fields in tree order, so index 0 is taken as the name and index 1 as
        // the phone; await returns only once at least two SetText nodes exist, so neither index
        // can be out of range.
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Acme Roofing"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("555 0100"))
        // The mandatory address: its field opens the address page, where it is typed; Back returns it.
        val addressLabel = main.getString(R.string.business_legal_details_address_label)
        // The address field is found by a test tag equal to the label string, not by its text; its
        // click opens the address page instead of taking input.
        await(main) { nodes(main.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == addressLabel } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // It asks for the location first; after Cancel it shows its title, Back and its box named as the title.
        val cancel = main.getString(R.string.location_permission_dialog_soft_negative)
        // Cancel lives in the location dialog's own window, not the activity's, so it is searched
        // there; await retries until the latest dialog is showing and holds that button.
        tap(await(main) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { find(it.window!!.decorView, cancel) } })
        // isShown skips an edit_text that exists but is not yet visible, so the box found is the
        // address page's.
        val box = await(main) { main.findViewById<EditText>(R.id.edit_text)?.takeIf { it.isShown } }
        val title = main.getString(R.string.required_business_info_address_autofill_title)
        // The hint, toolbar title and navigation icon pin the address page's layout before
        // anything is typed.
        assertEquals(title, box.hint.toString())
        assertEquals(title, toolbar(box).title.toString())
        assertNotNull(toolbar(box).navigationIcon)
        box.setText("1 Main Street, Springfield")
        // Idling the main looper ten times, 100 ms apart, lets whatever the typed text triggers
        // run before Back is pressed.
        repeat(10) { Shadows.shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        main.onBackPressed()
        // A match on either visible text or a field's editable text finds the address however the
        // form shows it.
        await(main) { nodes(main.window.decorView).firstOrNull { "1 Main Street, Springfield" in texts(it) + it.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty() } }
        tap(main, main.getString(R.string.onboarding_business_details_primary_button))
        // The next page, the customers', reads the saved details back from the store.
        await(main) {
            // Editable texts are accepted only once the customer details title is on screen, so
            // values still on the previous page cannot pass; containsAll ignores order and extra
            // fields.
            nodes(main.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
                .takeIf { main.getString(R.string.onboarding_business_customer_details_title) in nodes(main.window.decorView).flatMap { texts(it) } }
                ?.takeIf { it.containsAll(listOf("Acme Roofing", "1 Main Street, Springfield", "555 0100")) }
        }
        // The same primary button string advances this page too.
        tap(main, main.getString(R.string.onboarding_business_details_primary_button))
        // The payment options page, under its heading, takes a way of getting paid; the communication preferences end the setup.
        await(main) { nodes(main.window.decorView).firstOrNull { main.getString(R.string.onboarding_payment_options_title) in texts(it) } }
        // The option named by ftu_payment_options_list_5_title is chosen; the last assertion
        // expects it stored as the only payment option, cash-and-check.
        tap(main, main.getString(R.string.ftu_payment_options_list_5_title))
        tap(main, main.getString(R.string.onboarding_payment_options_button_primary))
        await(main) { nodes(main.window.decorView).firstOrNull { main.getString(R.string.comms_pref_onboarding_heading) in texts(it) } }
        tap(main, main.getString(R.string.comms_pref_onboarding_cta))
        // This waits on the server, not the UI: content comes back only once
        // account_onboarding_info has date_completed, which marks the setup as finished.
        val content = await(main) {
            server.companies.values.single().settings.getAsJsonObject("content")
                ?.takeIf { it.getAsJsonObject("account_onboarding_info")?.has("date_completed") == true }
        }
        // single() on the payment options also fails if more than one option was saved.
        assertEquals("Acme Roofing", content.getAsJsonObject("company_info")["name"].asString)
        assertEquals("cash-and-check", content.getAsJsonObject("account_onboarding_info")["payment_options"].asJsonArray.single().asString)
    }
}
