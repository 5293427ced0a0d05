/*
 * Builds the content of a modal bottom sheet that explains the QR code: a centred title and
 * subtitle, then two buttons. The primary button launches a coroutine to hide the given sheet and
 * calls showSuccessState, while the secondary button only calls closeClicked, so the caller
 * decides how cancelling closes the sheet.
 */
package com.evmemex.qrcode.pages.showqr.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.buttons.BottomSecondaryButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.qrcode.R

import kotlinx.coroutines.launch

/**
 * ModalBottomSheetState is an experimental Material API, so the opt-in is required to take it as a
 * parameter.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun QrCodeEducation(
    closeClicked: () -> Unit,
    showSuccessState: () -> Unit,
    educationSheetState: ModalBottomSheetState
) {
    // hide() suspends, so it needs a coroutine scope; this one survives recomposition and is
    // cancelled when the sheet content leaves composition.
    val scope = rememberCoroutineScope()
    val theme = RebarTheme
    Box(
        Modifier
            .background(color = theme.colors.primaryBackgroundColor)
            .fillMaxWidth()
            .padding(vertical = theme.spacing.plusHalf)
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = theme.spacing.default)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.qr_screen_education_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = theme.spacing.threeQuarter),
                textAlign = TextAlign.Center,
                style = theme.typography.headline5,
            )
            Text(
                text = stringResource(R.string.qr_screen_education_subtitle),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = theme.typography.body1,
            )
            // Square spacer whose height separates the text from the buttons.
            Spacer(modifier = Modifier.size(size = theme.spacing.plusHalf))
            BottomPrimaryButton(
                stringResource(R.string.qr_screen_education_show_code),
                {
                    // launch returns at once, so showSuccessState on the next line runs while the
                    // hide animation is still in progress, not after it.
                    scope.launch {
                        educationSheetState.hide()
                    }
                    showSuccessState()
                })
            // Cancel does not hide the sheet itself and leaves that to the closeClicked callback.
            BottomSecondaryButton(
                stringResource(R.string.cancel),
                { closeClicked() }
            )
        }
    }
}
