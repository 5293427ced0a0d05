/*
 * Puts a payload dated ten days ahead on the signed-in company held by the local server, then
 * sends the next-best-action link to the running MainActivity. The Compose prompt is found by
 * walking the semantics tree of any Compose root inside the window. Its Next is pressed by
 * invoking the click action of the nearest clickable ancestor, and the test then waits for the
 * Money page.
 */
package com.evmemex.document

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.LocalDate

/** For a company whose Stripe card payments end in 10 days, the next-best-action link shows the prompt with the days left; its Next leads on to the card payments' Money page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.document.NextBestActionTest"])
class NextBestActionTest {

    @Test
    fun theLinkShowsThePromptWithTheDaysLeft() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("nba@example.com")
        // The date is computed from today, so the prompt's count is always 10 days left. The
        // payload goes on the only company; single() fails if there is not exactly one.
        server.companies.values.single().payloads.add("stripe_decommission_2024", JsonParser.parseString(
            """{"date":"${LocalDate.now().plusDays(10)}","message_level":"hard","canvas_title":"STRIPE_MIGRATION_CANVAS_HEADER",
            "canvas_subtitle":"STRIPE_MIGRATION_CANVAS_SUBTITLE_INSTANT_TRANSFERS","canvas_terms_and_conditions":["STRIPE_MIGRATION_CANVAS_LEGAL_INSTANT_TRANSFERS"]}"""))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = activity.get()
        await(main) { main.findViewById<View>(R.id.navigation) }

        // newIntent delivers the link to the activity that is already set up.
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/stripe_ccp_next_best_action")))
        await(main) { node(main.window.decorView, "10 days left to switch") }
        // The text node itself may not be clickable, so parents are walked until one carries
        // OnClick. If node returns null, the sequence is empty and first throws.
        generateSequence(node(main.window.decorView, "Next")) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        await(main) { find(main.window.decorView, "Money") }
    }

    // The node of the shown Compose content whose text is this.
    private fun node(view: View, text: String): SemanticsNode? = when (view) {
        is RootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }
            .flatten().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { node(view.getChildAt(it), text) }
        else -> null
    }
}
