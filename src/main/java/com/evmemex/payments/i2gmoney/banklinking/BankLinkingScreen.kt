/*
 * Renders the bank-linking prompt screen in Compose and routes every user action back to
 * BankLinkingViewModel. The trigger-reason overload builds the view model through a factory and
 * passes it to the main screen composable. The main composable collects uiState, sends lifecycle
 * create and resume events to the view model, and lays out a top bar with a close button above a
 * body. The body shows a progress dialog or an RTP-ineligible alert, chosen by
 * bankLinkingViewType, next to a canvas that is always drawn. The canvas holds a pictogram, a
 * title, a description with a learn-more link, and a link-now button.
 */
package com.evmemex.payments.i2gmoney.banklinking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.insets.systemBarsPadding
import com.evmemex.compose.common.buttons.PrimaryButton
import com.evmemex.compose.common.dialogs.I2gAlertDialog
import com.evmemex.compose.common.dialogs.ProgressDialog
import com.evmemex.compose.common.texts.I2gClickableText
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.payments.i2gmoney.banklinking.data.BankLinkingTriggerReason
import com.evmemex.invoice2goplus.R as AppR
import com.evmemex.jobs.R as JobsR

/**
 * The alert has no negative button, and its single action calls onActionClicked; BankLinkingBody
 * wires that to onClosed, so acknowledging the alert closes the screen.
 */
@Composable
private fun InstantPayoutRtpIneligibleDialog(
    onActionClicked: () -> Unit
) {
    I2gAlertDialog(
        title = stringResource(AppR.string.instant_payout_setting_linked_account_rtp_ineligible_title),
        message = stringResource(AppR.string.instant_payout_setting_linked_account_rtp_ineligible_message),
        positiveButton = stringResource(AppR.string.ok),
        negativeButton = null,
        action = { onActionClicked() }
    )
}

@Composable
fun BankLinkingScreen(
    triggerReason: BankLinkingTriggerReason
) {
    // viewModel() returns the instance already held by the current ViewModelStoreOwner when one
    // exists. The factory, and so triggerReason, is only used the first time the view model is
    // created.
    val viewModel = viewModel<BankLinkingViewModel>(factory = BankLinkingViewModelFactory(triggerReason))
    BankLinkingScreen(viewModel = viewModel)
}

@Composable
fun BankLinkingScreen(
    modifier: Modifier = Modifier,
    viewModel: BankLinkingViewModel = viewModel()
) {
    // Delegating through collectAsState recomposes the screen each time the view model emits a new
    // uiState.
    val uiState by viewModel.uiState.collectAsState()
    // onScreenPresented is tied to the create event and onScreenShown to resume, so the view model
    // can tell first presentation apart from the screen becoming visible again.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onCreate = { viewModel.onScreenPresented() },
        onResume = { viewModel.onScreenShown() }
    )

    // The background and system-bar insets are applied to the Scaffold itself, while the inner
    // paddingValues are passed to the body so its content starts below the top bar.
    Scaffold(
        modifier = modifier
            .background(RebarTheme.colors.primaryBackgroundColor)
            .systemBarsPadding(),
        topBar = {
            BankLinkingTopBar(
                modifier = Modifier.fillMaxWidth(),
                onCloseClicked = viewModel::onClosed
            )
        }
    ) { paddingValues ->
        BankLinkingBody(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            uiState = uiState,
            onLearnMoreClicked = viewModel::onLearnMoreClicked,
            onLinkNowClicked = viewModel::onLinkNowClicked,
            onClosed = viewModel::onClosed
        )
    }
}

@Composable
fun BankLinkingBody(
    modifier: Modifier = Modifier,
    uiState: BankLinkingUiState,
    onLearnMoreClicked: () -> Unit,
    onLinkNowClicked: () -> Unit,
    onClosed: () -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // NONE and any other view type add nothing, so only LOADING and
        // INSTANT_PAYOUT_INELIGIBLE_DIALOG change what is shown besides the canvas.
        when (uiState.bankLinkingViewType) {
            BankLinkingViewType.LOADING -> ProgressDialog()
            BankLinkingViewType.INSTANT_PAYOUT_INELIGIBLE_DIALOG -> InstantPayoutRtpIneligibleDialog(onActionClicked = onClosed)
            BankLinkingViewType.NONE -> {}
            else -> {}
        }
        // The canvas is emitted after the when block in every state, so it stays composed while
        // loading or while the ineligible alert is up.
        BankLinkingCanvas(
            modifier = Modifier.fillMaxWidth(),
            onLearnMoreClicked = onLearnMoreClicked,
            onLinkNowClicked = onLinkNowClicked
        )
    }
}

@Composable
fun BankLinkingCanvas(
    modifier: Modifier = Modifier,
    onLearnMoreClicked: () -> Unit,
    onLinkNowClicked: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // weight(1F) gives this Box all the column height the button does not use. The
        // illustration block is centred in that space, and the button is pushed to the bottom.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(id = JobsR.drawable.ic_pictogram_bank_unlinked),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = RebarTheme.spacing.default)
                )
                Text(
                    text = stringResource(id = AppR.string.ccp_bank_linking_as_non_mandatory_title),
                    style = RebarTheme.typography.headline5,
                    modifier = Modifier
                        .padding(top = RebarTheme.spacing.half)
                        .padding(horizontal = RebarTheme.spacing.plusHalf),
                    textAlign = TextAlign.Center
                )
                BankLinkingDescriptionText(
                    onLearnMoreClicked = onLearnMoreClicked,
                    modifier = Modifier.padding(horizontal = RebarTheme.spacing.plusHalf, vertical = RebarTheme.spacing.default)
                )
                // This trailing spacer sits inside the centred block, so it shifts the block's
                // visual centre upward and keeps a gap above the button.
                Spacer(Modifier.height(RebarTheme.spacing.double))
            }
        }

        // Because the button sits outside the weighted Box, it keeps its own height and is always
        // laid out at the bottom of the column.
        PrimaryButton(
            modifier = Modifier
                .padding(top = RebarTheme.spacing.default, bottom = RebarTheme.spacing.plusHalf)
                .padding(horizontal = RebarTheme.spacing.plusHalf)
                .fillMaxWidth(),
            text = stringResource(id = AppR.string.ccp_bank_linking_button_link_now),
            onClick = onLinkNowClicked
        )
    }
}

@Composable
fun BankLinkingTopBar(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit
) {
    // Zero elevation and the same primary background colour as the Scaffold make the bar blend
    // into the screen, and the empty title leaves only the close icon.
    TopAppBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onCloseClicked,
                content = {
                    Icon(
                        painter = painterResource(id = com.evmemex.compose.R.drawable.clean_ic_close),
                        contentDescription = stringResource(id = com.evmemex.compose.R.string.clean_a11y_close)
                    )
                }
            )
        },
        title = {},
        elevation = 0.dp,
        backgroundColor = RebarTheme.colors.primaryBackgroundColor
    )
}

@Composable
fun BankLinkingDescriptionText(
    modifier: Modifier = Modifier,
    onLearnMoreClicked: () -> Unit
) {
    // The appended newline puts the clickable learn-more text on its own line. The merged
    // TextStyle centres both parts while keeping body1's other attributes.
    I2gClickableText(
        textBeforeClickable = stringResource(AppR.string.ccp_bank_linking_description) + "\n",
        clickableText = stringResource(AppR.string.ccp_bank_linking_description_link),
        annotationTag = "learn_more",
        stringAnnotation = "link",
        textStyle = RebarTheme.typography.body1.merge(TextStyle(textAlign = TextAlign.Center)),
        onClick = onLearnMoreClicked,
        modifier = modifier
    )
}
