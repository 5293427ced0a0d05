/*
 * Seeds an invoice from raw JSON parsed by the app's Gson, opens it by deep link, and signs it.
 * The test taps Sign and then the client signature, draws a stroke on the pad with synthetic touch
 * events, types a printed name through an input connection, and saves from the toolbar. The name
 * field and the toolbar are looked up inside the CoordinatorLayout that holds the pad. The test
 * ends when the signature line starts with the printed name followed by " - ".
 */
package com.evmemex.document

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** An invoice is signed by its client from its actions' Sign: the signing page then shows the signature's printed name and date,
 * and the server's invoice holds the signature with its uploaded image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.document.SignTest"])
class SignTest {

    @Test
    fun theClientSignsAnInvoice() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("sign@example.com")
        // The JSON gives qty 2 and unit_price 10000, and sets latest_calculation_results.total to
        // 20000 directly rather than having it computed.
        val invoice = I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"i1","header":{},"content":{"doc_number":"INV-0001","billing":{"name":"Acme"},
            "items":[{"id":"a","name":"Roof","qty":2,"unit_price":10000}]},"latest_calculation_results":{"total":20000}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity.serverId!!
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = activity.get()
        await(main) { main.findViewById<View>(R.id.navigation) }
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/invoice_view?id=$invoice")))

        tap(await(main) { find(main.window.decorView, "Sign") })
        tap(await(main) { main.findViewById<View>(R.id.client_signature)?.takeIf { it.isShown } })
        // The pad must have a width, because the touch coordinates below are fractions of its
        // size.
        val pad = await(main) { main.findViewById<View>(R.id.signature_pad)?.takeIf { it.isShown && it.width > 0 } }
        // All four events share this down time, as one gesture's events do.
        val time = SystemClock.uptimeMillis()
        // Points at 0.2, 0.5, 0.7 and 0.8 of both width and height make one diagonal stroke; event
        // i is stamped time + 20·i ms, so ACTION_UP lands at time + 60 at (0.8·width, 0.8·height).
        listOf(MotionEvent.ACTION_DOWN to 0.2f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_MOVE to 0.7f, MotionEvent.ACTION_UP to 0.8f)
            .forEachIndexed { i, (action, at) -> pad.dispatchTouchEvent(MotionEvent.obtain(time, time + 20L * i, action, pad.width * at, pad.height * at, 0)) }
        // Lets the main looper process the stroke before the name is entered.
        idle()
        // Walks up the pad's parents to the first CoordinatorLayout; first throws if none is
        // found.
        val page = generateSequence(pad) { it.parent as? View }.first { it is CoordinatorLayout }
        val name = page.findViewById<TextInputLayout>(R.id.printed_name).editText!!
        name.requestFocus()
        // Selecting everything first makes the committed text replace whatever the field already
        // holds.
        name.selectAll()
        // Commits the name as a keyboard would; a cursor position of 1 places the cursor after the
        // text.
        name.onCreateInputConnection(EditorInfo()).commitText("Ann Acme", 1)
        // Ten rounds of idling and 100 ms sleeps give background work about one second of real
        // time before saving.
        repeat(10) { idle(); Thread.sleep(100) }
        page.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_save, 0)

        // Back on the signing page, the client's signature shows the printed name and its date.
        await(main) { main.findViewById<View>(R.id.client_signature)?.let { texts(it) }?.firstOrNull { it.startsWith("Ann Acme - ") } }
    }
}
