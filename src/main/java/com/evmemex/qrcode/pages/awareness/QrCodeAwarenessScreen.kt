/*
 * Builds the QR code awareness screen in Jetpack Compose: a top bar with a close icon, a body of
 * title, image, two check-marked lines and a footer, and a bottom bar with two buttons.
 * QrCodeAwarenessScreen links the three user actions to the view model, while
 * QrCodeAwarenessScreenContent and its helpers only take lambdas and hold no state.
 */
package com.evmemex.qrcode.pages.awareness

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
import com.evmemex.qrcode.R
import com.evmemex.qrcode.common.CanvasContent
import com.evmemex.qrcode.common.CanvasItemData
import com.evmemex.qrcode.common.TopAppBarComponent

/**
 * The view model comes from viewModel(), so by default it is scoped to the nearest
 * ViewModelStoreOwner. Each click is wrapped in a lambda, so the content never holds the model.
 */
@Composable
fun QrCodeAwarenessScreen(
    model: QrCodeAwarenessViewModel = viewModel()
) {
    QrCodeAwarenessScreenContent(
        closeClicked = { model.closeClicked() },
        tryItNowClicked = { model.tryItNowClicked() },
        tellMeMoreClicked = { model.tellMeMoreClicked() }
    )
}

@Composable
fun QrCodeAwarenessScreenContent(
    modifier: Modifier = Modifier,
    closeClicked: () -> Unit,
    tryItNowClicked: () -> Unit,
    tellMeMoreClicked: () -> Unit
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBarComponent(
                modifier = Modifier.systemBarsPadding(),
                title = R.string.qr_education_message,
                onCloseClicked = { closeClicked() },
                closeIcon = R.drawable.ic_close_black_24dp,
                elevation = RebarTheme.spacing.none
            )
        },
        bottomBar = {
            AwarenessBottomBar(
                tryItNowClicked = tryItNowClicked,
                tellMeMoreClicked = tellMeMoreClicked
            )
        }) {
        // The value `it` is the Scaffold's inner padding, which covers the top and bottom bars.
        // The caller's modifier is applied only to the Scaffold, not to this body.
        AwarenessBody(
            modifier = Modifier,
            values = it
        )
    }
}

@Composable
private fun AwarenessBottomBar(
    modifier: Modifier = Modifier,
    tryItNowClicked: () -> Unit,
    tellMeMoreClicked: () -> Unit
) {
    val spacing = RebarTheme.spacing
    // The plusHalf padding surrounds both buttons on every side. The primary button triggers
    // try-it-now and the secondary button triggers tell-me-more.
    CanvasTwoButtonBottomBar(
        modifier = modifier.padding(spacing.plusHalf),
        primaryButtonText = R.string.qr_awareness_primary_action,
        primaryButtonClicked = { tryItNowClicked() },
        secondaryButtonText = R.string.qr_awareness_secondary_action,
        secondaryButtonClicked = { tellMeMoreClicked() }
    )
}

@Composable
internal fun AwarenessBody(
    modifier: Modifier = Modifier,
    values: PaddingValues
) {
    // This list is rebuilt on each recomposition, and its order is the order handed to
    // CanvasContent.
    val canvasItems = listOf(
        CanvasItemData(
            icon = R.drawable.ic_check_black_24dp,
            text = R.string.qr_awareness_body_1
        ),
        CanvasItemData(
            icon = R.drawable.ic_check_black_24dp,
            text = R.string.qr_awareness_body_2
        )
    )

    // The fillMaxSize modifier comes first, so the scaffold padding insets the content within the
    // full area and does not shrink it.
    CanvasContent(
        modifier = modifier
            .fillMaxSize()
            .padding(values),
        titleText = R.string.qr_awareness_message,
        footerText = R.string.qr_awareness_footer,
        items = canvasItems,
        image = R.drawable.qr_code_awareness
    )
}
