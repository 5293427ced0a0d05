package com.evmemex.ftu

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.nodes
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/** The first invoice's design: the template prompt renders, its choice opens the template editor, and a template picked there is saved and reaches the server at the end of the get-started pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.ftu.CustomizeTemplateTest"], shadows = [CustomizeTemplateTest.LoadingWebView::class])
class CustomizeTemplateTest {

    /** A WebView that finishes loading each page, as a device's does (Robolectric's reports no page load). */
    @Implements(WebView::class)
    class LoadingWebView : ShadowWebView() {
        init {
            performSuccessfulPageLoadClientCallbacks()
        }
    }

    @Test
    fun aTemplateChosenForTheFirstInvoiceIsSaved() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("design@example.com")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        await(main) { main.findViewById<View>(R.id.navigation) }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/customize_first_invoice")))
        // Once the template has rendered, the prompt's button is enabled.
        val start = main.getString(R.string.customize_template_ready_get_start_with_invoice)
        await(main) {
            nodes(main.window.decorView).lastOrNull { start in texts(it) && it.config.getOrNull(SemanticsProperties.Disabled) == null }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // The template editor's Template tab lists the templates (Impact is the stored one): another is picked.
        val carousel = await(main) { main.findViewById<RecyclerView>(R.id.carousel)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 } }
        tap(await(main) {
            (0 until carousel.adapter!!.itemCount).firstNotNullOfOrNull {
                carousel.scrollToPosition(it)
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                find(carousel, "Modern")
            }
        })
        val settingsDao: SettingsDao = getDI(this).instance()
        await(main) {
            (settingsDao.getSettings().sync() as QueryDaoCall.QueryResult<Settings>).result.content.documentPresetSettings.rendering.template.styleV2
                .takeIf { it == "modern" }
        }
        // Next leads on to the get-started pages; charging no tax ends them, and their end sends the settings to the server.
        await(main) { toolbars(main.window.decorView).firstOrNull { it.menu.findItem(R.id.menu_next)?.isVisible == true } }
            .menu.performIdentifierAction(R.id.menu_next, 0)
        val no = main.getString(R.string.ftu_no_label)
        tap(main, no)
        await(main) {
            server.companies.values.single().settings.getAsJsonObject("content")?.getAsJsonObject("document_preset_settings")
                ?.getAsJsonObject("rendering")?.getAsJsonObject("template")?.get("style_v2")?.asString?.takeIf { it == "modern" }
        }
    }

    private fun toolbars(view: View): List<Toolbar> = when (view) {
        is Toolbar -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { toolbars(view.getChildAt(it)) }
        else -> emptyList()
    }
}
