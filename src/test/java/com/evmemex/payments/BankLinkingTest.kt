package com.evmemex.payments

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/** Bank linking: Link now asks for the code sent to the verified number and, once the code is taken, hands over to the bank link's page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.payments.BankLinkingTest"])
class BankLinkingTest {

    @Test
    fun linkNowHandsOverToTheBankLinkPage() {
        // The server logs each code it sends, as a text message would bring it.
        val log = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(log, true))
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("bank@example.com")
        server.users.values.single().phoneNumber = "+14155550123"
        // A phone held upright, as the bank link's page requires.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_SCREEN_PORTRAIT, true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await(activity) { activity.findViewById<View>(R.id.navigation) }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/i2g_money_ccp_bank_linking")))
        await(activity) { nodes(activity.window.decorView).lastOrNull { activity.getString(R.string.ccp_bank_linking_button_link_now) in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val code = await(activity) { activity.findViewById<TextView>(R.id.mfa_verify_code_field) }
        waitFor { log.toString().contains("money verification code") }
        code.text = Regex("money verification code for .*: (\\d+)").find(log.toString())!!.groupValues[1]
        System.setOut(console)
        (activity.findViewById<ViewGroup>(R.id.confirm).getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(false)
            .first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()

        // The hand-over: a second after the code is taken, the bank link's page opens, for the company the code verified.
        val plaid = await(activity) { Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Shadows.shadowOf(activity).nextStartedActivityForResult }
        assertEquals(3364, plaid.requestCode)
        assertTrue(server.companies.values.single().entities.getValue("i2g_money").values.any { it["scope"]?.asString == "bank_linking" })
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        // Laid out first, as a frame would, so content composed since the last frame is in the tree.
        is RootForTest -> view.run {
            forceLayout()
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
            semanticsOwner.getAllSemanticsNodes(true)
        }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
