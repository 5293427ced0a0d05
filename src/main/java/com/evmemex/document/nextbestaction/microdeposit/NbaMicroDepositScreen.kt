/*
 * Builds a prompt screen with a close icon at the top, an image and three centred texts in a
 * scrollable body, and a primary and a secondary button at the bottom. NbaMicroDepositScreen is
 * the only function that touches the view model: it collects uiState, reports the screen's start
 * event, and passes three click handlers down. The scaffold, bars and body are stateless and
 * depend only on their parameters, so they can be driven without a view model. Of the state, only
 * isLoading is read.
 */
package com.evmemex.document.nextbestaction.microdeposit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.insets.systemBarsPadding
import com.evmemex.compose.common.appbars.CloseNavigationIcon
import com.evmemex.compose.common.appbars.TopAppBar
import com.evmemex.compose.common.bottombars.BottomBar
import com.evmemex.compose.common.buttons.PrimaryButton
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.common.dialogs.ProgressDialog
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.invoice2goplus.R

@Composable
fun NbaMicroDepositScreen(
    model: NbaMicroDepositViewModel = viewModel(),
) {
    // collectAsState recomposes this screen on each new uiState emission, and the delegate reads
    // its current value.
    val uiState by model.uiState.collectAsState()

    // onScreenShown is tied to the start event of the current lifecycle owner through the helper's
    // onStart callback, not to composition.
    LifecycleEventsHelper(
        LocalLifecycleOwner.current,
        onStart = { model.onScreenShown() }
    )

    // systemBarsPadding keeps the whole scaffold out of the system bar areas, and each lambda
    // forwards one click to the matching view-model method.
    NbaMicroDepositScaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        uiState = uiState,
        onVerifyNowClicked = { model.onVerifyNowClicked() },
        onNotNowClicked = { model.onNotNowClicked() },
        onCloseClicked = { model.onCloseClicked() }
    )
}

@Composable
fun NbaMicroDepositScaffold(
    modifier: Modifier = Modifier,
    uiState: NbaMicroDepositUiState,
    onCloseClicked: () -> Unit,
    onVerifyNowClicked: () -> Unit,
    onNotNowClicked: () -> Unit
) {
    // The background is chained after the caller's modifier, so it is drawn inside any padding the
    // caller added, such as the screen's systemBarsPadding. The content padding from the Scaffold
    // goes to the body, so the body is not covered by the two bars.
    Scaffold(
        modifier = modifier.background(RebarTheme.colors.primaryBackgroundColor),
        topBar = { NbaMicroDepositTopBar(modifier = Modifier.fillMaxWidth(), onCloseClicked = onCloseClicked) },
        bottomBar = { NbaMicroDepositBottomBar(modifier = Modifier.fillMaxWidth(), onVerifyNowClicked = onVerifyNowClicked, onNotNowClicked = onNotNowClicked) },
        content = { paddings: PaddingValues -> NbaMicroDepositBody(modifier = Modifier.padding(paddings).fillMaxSize(), uiState = uiState) }
    )
}

@Composable
fun NbaMicroDepositBody(modifier: Modifier = Modifier, uiState: NbaMicroDepositUiState) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The progress dialog is shown alongside the canvas, not instead of it, so the content
        // stays composed while isLoading is true.
        if (uiState.isLoading) ProgressDialog()
        // The canvas gets no state and always shows the same image and texts.
        NbaMicroDepositCanvas(modifier = Modifier.fillMaxWidth())
    }
}

@Composable
fun NbaMicroDepositCanvas(modifier: Modifier = Modifier) {
    // verticalScroll lets the image and texts scroll when they are taller than the space between
    // the bars.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This drawable comes from com.evmemex.jobs.R, while every string uses the imported
        // invoice2goplus R. A null contentDescription marks the image as decorative, and FillWidth
        // scales it to the full width while keeping its aspect ratio.
        Image(
            painter = painterResource(id = com.evmemex.jobs.R.drawable.ic_nba_micro_deposit),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // The chained padding modifiers add up: top spacing, then horizontal margins on both
        // sides.
        Text(
            text = stringResource(id = R.string.ccp_invoice_sent_canvas_heading),
            modifier = Modifier
                .padding(top = RebarTheme.spacing.plusHalf)
                .padding(horizontal = RebarTheme.spacing.default),
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.headline6
        )
        Text(
            text = stringResource(id = R.string.ccp_invoice_sent_canvas_bank_verification_title),
            modifier = Modifier
                .padding(top = RebarTheme.spacing.plusHalf)
                .padding(horizontal = RebarTheme.spacing.default),
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.headline4
        )
        // Only this last text has bottom padding, which leaves space at the end of the scrolling
        // column.
        Text(
            text = stringResource(id = R.string.ccp_invoice_sent_canvas_bank_verification_description),
            modifier = Modifier
                .padding(top = RebarTheme.spacing.double, bottom = RebarTheme.spacing.default)
                .padding(horizontal = RebarTheme.spacing.default),
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.body1
        )
    }
}

@Composable
fun NbaMicroDepositTopBar(modifier: Modifier = Modifier, onCloseClicked: () -> Unit) {
    TopAppBar(
        modifier = modifier,
        navigationIcon = { CloseNavigationIcon(onClick = { onCloseClicked() }) }
    )
}

/**
 * Unlike the other composables, modifier has no default here, so callers must pass one.
 */
@Composable
fun NbaMicroDepositBottomBar(modifier: Modifier, onVerifyNowClicked: () -> Unit, onNotNowClicked: () -> Unit) {
    BottomBar(modifier = modifier) {
        // The verify action comes first as the primary button and the skip action second as the
        // secondary button, in this order inside BottomBar's content. Both fill the width.
        PrimaryButton(
            text = stringResource(id = R.string.ccp_invoice_sent_canvas_bank_verification_action),
            onClick = onVerifyNowClicked,
            modifier = Modifier.fillMaxWidth()
        )
        SecondaryButton(
            text = stringResource(id = R.string.ccp_invoice_sent_canvas_skip),
            onClick = onNotNowClicked,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
