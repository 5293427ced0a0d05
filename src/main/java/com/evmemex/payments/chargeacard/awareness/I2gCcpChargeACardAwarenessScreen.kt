/*
 * Shows a Compose awareness screen about charging a card. The stateful entry point takes a view
 * model and passes three click callbacks to stateless content. That content builds a Scaffold with
 * a closable top bar, a body listing two checked points, and a bottom bar with two action buttons.
 * Every user action goes back to the view model through these callbacks.
 */
package com.evmemex.payments.chargeacard.awareness

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evmemex.compose.common.bottombars.CanvasTwoButtonBottomBar
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.invoice2goplus.R
import com.evmemex.jobs.R as jobsR
import com.evmemex.qrcode.common.CanvasContent
import com.evmemex.qrcode.common.CanvasItemData
import com.evmemex.qrcode.common.TopAppBarComponent
import com.zopim.android.sdk.R as zopimR

/**
 * The default viewModel() gets or creates the view model scoped to the current
 * ViewModelStoreOwner. Each lambda wraps its call, so view model methods run only when the
 * matching control is clicked.
 */
@Composable
fun I2gCcpChargeACardAwarenessScreen(
    viewModel: I2gCcpChargeACardAwarenessViewModel = viewModel()
) {
    I2gCcpChargeACardAwarenessScreenContent(
        closeClicked = { viewModel.closeClicked() },
        tryItNowClicked = { viewModel.tryItNowClicked() },
        tellMeMoreClicked = { viewModel.tellMeMoreClicked() }
    )
}

/**
 * Takes only plain lambdas and no view model, so it can be rendered with stub callbacks. The
 * caller's modifier is applied to the Scaffold alone.
 */
@Composable
fun I2gCcpChargeACardAwarenessScreenContent(
    modifier: Modifier = Modifier,
    closeClicked: () -> Unit,
    tryItNowClicked: () -> Unit,
    tellMeMoreClicked: () -> Unit
) {
    // Scaffold measures the top and bottom bars and passes the remaining inner padding into the
    // content lambda as `it`. The body applies that padding so the bars don't cover it.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBarComponent(
                modifier = Modifier.systemBarsPadding(),
                title = R.string.i2g_ccp_cac_awareness_title,
                onCloseClicked = closeClicked,
                closeIcon = zopimR.drawable.ic_close_black_24dp,
                elevation = RebarTheme.spacing.none
            )
        },
        content = { AwarenessBody(paddingValues = it) },
        bottomBar = { AwarenessBottomBar(tryItNowClicked = tryItNowClicked, tellMeMoreClicked = tellMeMoreClicked) }
    )
}

@Composable
private fun AwarenessBottomBar(
    modifier: Modifier = Modifier,
    tryItNowClicked: () -> Unit,
    tellMeMoreClicked: () -> Unit
) {
    // The primary button maps to tryItNowClicked and the secondary to tellMeMoreClicked. Swapping
    // these arguments would swap the actions.
    CanvasTwoButtonBottomBar(
        modifier = modifier.padding(RebarTheme.spacing.plusHalf),
        primaryButtonText = R.string.qr_awareness_primary_action,
        primaryButtonClicked = tryItNowClicked,
        secondaryButtonText = R.string.qr_awareness_secondary_action,
        secondaryButtonClicked = tellMeMoreClicked
    )
}

@Composable
internal fun AwarenessBody(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues
) {
    // Both entries use the same check icon. The list is passed to CanvasContent in this order.
    val items = listOf(
        CanvasItemData(icon = jobsR.drawable.ic_check_black_24dp, text = R.string.i2g_ccp_cac_awareness_body_1),
        CanvasItemData(icon = jobsR.drawable.ic_check_black_24dp, text = R.string.i2g_ccp_cac_awareness_body_2)
    )
    // fillMaxSize comes before padding, so the Scaffold insets shrink the inner content area while
    // the outer bounds still fill the screen.
    CanvasContent(
        modifier = modifier
            .fillMaxSize()
            .padding(paddingValues),
        titleText = R.string.i2g_ccp_cac_awareness_message,
        footerText = R.string.i2g_ccp_cac_awareness_footer,
        items = items,
        image = R.drawable.vd_canvas_default_logo
    )
}
