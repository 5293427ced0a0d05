/*
 * Builds the Compose screen that introduces a KYC update and lets the user continue into it, go
 * back, or close. KycUpdateEntryScreen takes its view model, hooks lifecycle start and resume to
 * the model's tracking methods, and hands the model's click handlers to KycUpdateEntryContent.
 * That content holds no state: a Scaffold with a close-icon top bar and a two-button bottom bar,
 * whose inner padding is passed to KycUpdateEntryBody so the image, title and subtitle sit between
 * the bars.
 */
package com.evmemex.settings.kyc

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evmemex.compose.common.bottombars.CanvasTwoButtonBottomBar
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.compose.utils.scaffoldModifier
import com.evmemex.qrcode.common.CanvasFooter
import com.evmemex.qrcode.common.CanvasImage
import com.evmemex.qrcode.common.TopAppBarComponent
import com.evmemex.invoice2goplus.R
import com.evmemex.jobs.R as JobsR

/**
 * KYC update entry screen where user can start the update flow or go back as needed.
 *
 */
@Composable
internal fun KycUpdateEntryScreen(model: KycUpdateEntryViewModel = viewModel()) {
    // The lifecycle owner comes from the composition, so the tracking calls follow whatever host
    // shows this composable; start and resume go to two separate tracking methods.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onStart = model::trackScreenPresented,
        onResume = model::trackScreen
    )
    // Only method references cross this boundary, so KycUpdateEntryContent never touches the view
    // model and can be called with plain lambdas.
    KycUpdateEntryContent(
        onCloseClicked = model::onCloseClicked,
        onGoBackClicked = model::onGoBackClicked,
        onContinue = model::onContinueClicked
    )
}

/**
 * The primary bottom button calls onContinue, the secondary one calls onGoBackClicked, and the
 * top-bar close icon calls onCloseClicked.
 */
@Composable
internal fun KycUpdateEntryContent(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
    onGoBackClicked: () -> Unit,
    onContinue: () -> Unit,
) {
    // The paddingValues given to the content lambda carry the space taken by the top and bottom
    // bars; applying them to the body keeps its content from drawing under either bar.
    Scaffold(
        modifier = modifier.scaffoldModifier.fillMaxSize(),
        topBar = {
            TopAppBarComponent(
                modifier = Modifier.systemBarsPadding(),
                onCloseClicked = { onCloseClicked() },
                closeIcon = R.drawable.ic_close_black_24dp,
                elevation = RebarTheme.spacing.none,
            )
        },
        bottomBar = {
            CanvasTwoButtonBottomBar(
                modifier = Modifier
                    .padding(horizontal = RebarTheme.spacing.plusHalf)
                    .padding(bottom = RebarTheme.spacing.default),
                primaryButtonText = R.string.kyc_update_entry_screen_button_primary,
                primaryButtonClicked = onContinue,
                secondaryButtonText = R.string.kyc_update_entry_screen_button_secondary,
                secondaryButtonClicked = onGoBackClicked
            )
        },
    ) { paddingValues ->
        KycUpdateEntryBody(modifier = Modifier.padding(paddingValues))
    }
}

/**
 * The caller's modifier is applied first, so padding passed in from the Scaffold wraps the width
 * and scroll modifiers added below.
 */
@Composable
internal fun KycUpdateEntryBody(
    modifier: Modifier = Modifier
) {
    // Vertical scrolling keeps the image and text reachable when the screen is short or the font
    // scale is large.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CanvasImage(
            modifier = Modifier.padding(top = RebarTheme.spacing.triple),
            image = JobsR.drawable.ic_update
        )
        // Only the font weight is overridden, so size and line height still come from the theme's
        // headline4.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = RebarTheme.spacing.plusHalf)
                .padding(bottom = RebarTheme.spacing.plusHalf),
            text = stringResource(R.string.kyc_update_entry_screen_title),
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.headline4.copy(fontWeight = FontWeight.Bold),
        )
        // The subtitle uses double horizontal padding against the title's plusHalf, so it wraps in
        // a narrower block.
        CanvasFooter(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = RebarTheme.spacing.double),
            footerText = R.string.kyc_update_entry_screen_subtitle
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}
