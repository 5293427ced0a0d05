/*
 * Drives the app from a new sign-in through the account menu to the company profile, picks the
 * euro among the currency choices and confirms it. It then checks that the same currency code is
 * held both in the app's own settings store and in the local server's copy of the company
 * settings. The choice list and the confirmation are both read through
 * ShadowDialog.getLatestDialog, so they are told apart by identity.
 */
package com.evmemex.settings

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.tap
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The company profile's currency is changed to the euro and confirmed; the store and the server hold it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.settings.CurrencyTest"], qualifiers = "h2000dp")
class CurrencyTest {

    @Test
    fun theCurrencyIsChangedToTheEuro() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("currency@example.com")
        // single() fails the test unless the sign-in left exactly one company on the server.
        val company = server.companies.values.single()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The account item exists only once the toolbar menu is inflated, so it is awaited before
        // performIdentifierAction opens it.
        await(main) { main.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.menu_account) }
            .let { main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_account, 0) }
        tap(await(main) { find(main.window.decorView, "Company profile") })
        tap(await(main) { find(main.window.decorView, "Currency") })
        // Only a dialog still showing is taken, so a dismissed earlier one that getLatestDialog
        // still returns is passed over.
        val choices = await(main) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // performItemClick needs both the row's view and its adapter position, and both come from
        // the same list.
        await(main) { find(choices.listView, "Euro") }.let { choices.listView.performItemClick(it, choices.listView.getPositionForView(it), 0) }
        // The confirmation is the newest showing dialog that is not the choice list, and its
        // positive button applies the change.
        await(main) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it != choices && it.isShowing } }
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        await(main) { find(main.window.decorView, "Euro") }
        // Reads the settings store that the app itself uses, taken from the DI container.
        assertEquals("EUR", getDI().instance<SettingsDao>().getSettings().sync().result.content.documentPresetSettings.currencyCode.currencyCode)
        // The server keeps the code under content, then document_preset_settings, then
        // currency_code.
        assertEquals("EUR", company.settings.getAsJsonObject("content").getAsJsonObject("document_preset_settings")["currency_code"].asString)
    }
}
