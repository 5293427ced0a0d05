package com.evmemex.home

import android.os.Looper
import android.view.View
import com.evmemex.DeviceState
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Home's "+" opens its menu, and its Invoice entry opens the invoice editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.home.QuickCreateTest"])
class QuickCreateTest {

    @Test
    fun plusOpensItsMenuAndTheInvoiceEditor() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("create@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val create = await(main) { main.findViewById<FloatingActionButton>(R.id.create)?.takeIf { it.isShown } }
        create.performClick()
        await(main) { create.takeIf { it.isExpanded } }
        // The Invoice entry opens the invoice editor.
        main.findViewById<View>(R.id.create_invoice).performClick()
        await(main) { main.findViewById<View>(R.id.container_edit_details)?.takeIf { it.isShown } }
    }

    private fun <T> await(main: MainActivity, found: () -> T?): T {
        for (wait in 0 until 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(100)
        }
        error("not shown")
    }
}
