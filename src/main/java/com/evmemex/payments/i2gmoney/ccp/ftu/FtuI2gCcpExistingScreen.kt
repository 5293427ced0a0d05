/*
 * Renders a first-time-use onboarding screen inside the shared FtuI2gCcpCanvasFrame. The public
 * composable reads the view model's state flow and passes the availability flag into a private
 * canvas. The canvas sends the continue button and the two info taps straight to view model
 * methods. onNext is handed to the frame untouched, so when it fires is decided by the frame.
 */
package com.evmemex.payments.i2gmoney.ccp.ftu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.ccp.screens.I2gCcpOnboardingLayout

@Composable
fun FtuI2gCcpExistingScreen(
    viewModel: FtuI2gCcpViewModel,
    onNext: () -> Unit,
) {
    // collectAsState recomposes this screen on each new state emission, but only
    // isAdyenAppleGooglePayAvailable is read here.
    val viewState by viewModel.viewStateFlow.collectAsState()
    // The canvas lambda is passed as content rather than drawn directly, so the frame decides
    // where and when it appears.
    FtuI2gCcpCanvasFrame(
        viewModel = viewModel,
        canvasContent = {
            FtuI2gCcpExistingCanvas(
                isAdyenAppleGooglePayAvailable = viewState.isAdyenAppleGooglePayAvailable,
                onPrimaryClicked = viewModel::onPrimaryClicked,
                onPayoutInfoClicked = viewModel::onPayoutInfoClicked,
                onTransactionFeesInfoClicked = viewModel::onTransactionFeesInfoClicked,
            )
        },
        onNext = onNext,
    )
}

/**
 * Stateless apart from the remembered scroll state, so every value and callback comes from the
 * caller.
 */
@Composable
private fun FtuI2gCcpExistingCanvas(
    isAdyenAppleGooglePayAvailable: Boolean?,
    onPrimaryClicked: () -> Unit,
    onPayoutInfoClicked: () -> Unit,
    onTransactionFeesInfoClicked: () -> Unit,
) {
    // Remembered so the scroll position survives recomposition. It is passed to the layout, which
    // does the scrolling.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Passing a null banner with a no-op onBannerClicked means this screen shows no banner
        // action. The nullable availability flag is forwarded unchanged.
        I2gCcpOnboardingLayout(
            scrollState = scrollState,
            banner = null,
            isAdyenAppleGooglePayAvailable = isAdyenAppleGooglePayAvailable,
            onBannerClicked = {},
            onPayoutInfoClicked = onPayoutInfoClicked,
            onTransactionFeesInfoClicked = onTransactionFeesInfoClicked,
        )
        // Placed after the layout in the Column, so it comes below the onboarding content.
        BottomPrimaryButton(
            text = stringResource(R.string.ccp_ftu_continue),
            onClick = onPrimaryClicked,
            modifier = Modifier.padding(RebarTheme.spacing.default),
        )
    }
}
