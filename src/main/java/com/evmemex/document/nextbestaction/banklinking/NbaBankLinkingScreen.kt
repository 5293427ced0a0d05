/*
 * Shows a full-screen prompt that invites the user to link a bank account, backed by
 * NbaBankLinkingViewModel. NbaBankLinkingScreen collects the view model's UI state and registers
 * onScreenShown as the lifecycle start handler. It then passes that state and four click callbacks
 * down to a stateless scaffold. The scaffold puts a close icon in the top bar and link-now and
 * not-now buttons in the bottom bar, with a scrollable illustrated body between them. The body
 * reads only the loading flag from the state, and each click is forwarded straight to the matching
 * view model method.
 */
package com.evmemex.document.nextbestaction.banklinking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.insets.systemBarsPadding
import com.evmemex.compose.common.appbars.CloseNavigationIcon
import com.evmemex.compose.common.appbars.TopAppBar
import com.evmemex.compose.common.bottombars.BottomBar
import com.evmemex.compose.common.buttons.PrimaryButton
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.common.dialogs.ProgressDialog
import com.evmemex.compose.common.texts.I2gClickableText
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.invoice2goplus.R

/**
 * The view model defaults to the one returned by viewModel() for the enclosing owner, so callers
 * such as previews or tests can supply their own instance.
 */
@Composable
fun NbaBankLinkingScreen(
    modifier: Modifier = Modifier,
    viewModel: NbaBankLinkingViewModel = viewModel()
) {
    // collectAsState recomposes this function on each new uiState emission, and the delegated
    // value is passed down so the child composables take plain data rather than the view model.
    val uiState: NbaBankLinkingUiState by viewModel.uiState.collectAsState()

    // onScreenShown is tied to the lifecycle owner's start event rather than to first composition,
    // so it is not fired merely by recomposition.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onStart = { viewModel.onScreenShown() },
    )

    // systemBarsPadding is applied before the scaffold so its top and bottom bars are not drawn
    // under the status and navigation bars.
    NbaBankLinkingScaffold(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding(),
        uiState = uiState,
        onCloseClicked = { viewModel.onCloseClicked() },
        onLearnMoreClicked = { viewModel.onLearnMoreClicked() },
        onLinkNowClicked = { viewModel.onLinkNowClicked() },
        onNotNowClicked = { viewModel.onNotNowClicked() },
    )
}

/**
 * Takes only state and callbacks and reaches no view model itself, which keeps it usable in
 * previews.
 */
@Composable
fun NbaBankLinkingScaffold(
    modifier: Modifier = Modifier,
    uiState: NbaBankLinkingUiState,
    onCloseClicked: () -> Unit,
    onLearnMoreClicked: () -> Unit,
    onLinkNowClicked: () -> Unit,
    onNotNowClicked: () -> Unit,
) {
    // The theme background is set on the scaffold's modifier, so it covers the area behind the
    // bars as well as the content.
    Scaffold(
        modifier = modifier
            .background(color = RebarTheme.colors.primaryBackgroundColor),
        topBar = {
            NbaBankLinkingTopBar(
                modifier = Modifier.fillMaxWidth(),
                onCloseClicked = onCloseClicked,
            )
        },
        bottomBar = {
            NbaBankLinkingBottomBar(
                modifier = Modifier.fillMaxWidth(),
                onLinkNowClicked = onLinkNowClicked,
                onNotNowClicked = onNotNowClicked,
            )
        },
        content = { paddingValues ->
            NbaBankLinkingBody(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                uiState = uiState,
                onLearnMoreClicked = onLearnMoreClicked,
            )
        }
    )
}

/**
 * The caller applies the scaffold's paddingValues to this modifier, so the body starts below the
 * top bar and ends above the bottom bar.
 */
@Composable
fun NbaBankLinkingBody(
    modifier: Modifier = Modifier,
    uiState: NbaBankLinkingUiState,
    onLearnMoreClicked: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The progress dialog is added alongside the canvas rather than replacing it, so the
        // canvas stays composed and keeps its scroll position while isLoading is true.
        if (uiState.isLoading) {
            ProgressDialog()
        }

        NbaBankLinkingCanvas(
            modifier = Modifier.fillMaxWidth(),
            onLearnMoreClicked = onLearnMoreClicked,
        )
    }
}

@Composable
fun NbaBankLinkingCanvas(
    modifier: Modifier = Modifier,
    onLearnMoreClicked: () -> Unit,
) {
    // Vertical scrolling lets the image and text still be reached when they are taller than the
    // space between the two bars.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The drawable comes from the jobs module's R while the strings come from the
        // invoice2goplus R, and the null content description marks the image as decorative.
        Image(
            painter = painterResource(id = com.evmemex.jobs.R.drawable.ic_nba_bank_linking),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        Text(
            text = stringResource(id = R.string.ccp_invoice_sent_canvas_heading),
            modifier = Modifier
                .padding(top = RebarTheme.spacing.plusHalf)
                .padding(horizontal = RebarTheme.spacing.default),
            style = RebarTheme.typography.headline6,
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(id = R.string.ccp_invoice_sent_canvas_bank_linking_title),
            modifier = Modifier
                .padding(top = RebarTheme.spacing.plusHalf)
                .padding(horizontal = RebarTheme.spacing.default),
            style = RebarTheme.typography.headline4,
            textAlign = TextAlign.Center,
        )

        // The first padding adds vertical space around the description and the second adds
        // horizontal insets; both are outer padding, so the clickable text area sits inside them.
        NbaBankLinkingDescriptionText(
            modifier = Modifier
                .padding(top = RebarTheme.spacing.double, bottom = RebarTheme.spacing.default)
                .padding(horizontal = RebarTheme.spacing.default),
            onLearnMoreClicked = onLearnMoreClicked,
        )
    }
}

@Composable
fun NbaBankLinkingTopBar(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit
) {
    TopAppBar(
        modifier = modifier,
        navigationIcon = {
            CloseNavigationIcon(
                onClick = { onCloseClicked() },
            )
        },
    )
}

@Composable
fun NbaBankLinkingDescriptionText(
    modifier: Modifier = Modifier,
    onLearnMoreClicked: () -> Unit,
) {
    // The trailing newline puts the learn-more link on its own line, and the tag and annotation
    // mark that span so a tap on it calls onLearnMoreClicked.
    I2gClickableText(
        textBeforeClickable = "${stringResource(id = R.string.ccp_invoice_sent_canvas_bank_linking_description)}\n",
        clickableText = stringResource(id = R.string.ccp_invoice_sent_canvas_bank_linking_description_learn_more),
        stringAnnotation = "learn_more",
        annotationTag = "link",
        textStyle = RebarTheme.typography.body1.merge(
            TextStyle(
                textAlign = TextAlign.Center
            )
        ),
        onClick = onLearnMoreClicked,
        modifier = modifier
    )
}

@Composable
fun NbaBankLinkingBottomBar(
    modifier: Modifier = Modifier,
    onLinkNowClicked: () -> Unit,
    onNotNowClicked: () -> Unit,
) {
    BottomBar(
        modifier = modifier,
    ) {
        // Both buttons fill the width and are stacked inside BottomBar, with linking as the
        // primary action and skipping as the secondary one.
        PrimaryButton(
            text = stringResource(id = R.string.ccp_invoice_sent_canvas_bank_linking_action),
            onClick = onLinkNowClicked,
            modifier = Modifier.fillMaxWidth(),
        )
        SecondaryButton(
            text = stringResource(id = R.string.ccp_invoice_sent_canvas_skip),
            onClick = onNotNowClicked,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
