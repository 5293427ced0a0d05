/*
 * Shows a QR code page. QrCodeScreen gets a QrCodeScreenViewModel built for the given id, collects
 * its state, and passes each user action back to the view model as a callback. QrCodeScreenContent
 * puts a Scaffold inside a modal bottom sheet layout. Both the body and the bottom button switch
 * on whether showSuccessOrError is an Error. On the success path an education sheet is raised
 * once, half a second after first-run data arrives, and the user cannot drag it away.
 */
package com.evmemex.qrcode.pages.showqr

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.qrcode.R
import com.evmemex.qrcode.common.TopAppBarComponent
import com.evmemex.qrcode.pages.showqr.QrCodeScreenViewModel.QrCodeScreenState
import com.evmemex.qrcode.pages.showqr.QrCodeScreenViewModel.QrCodeStates
import com.evmemex.qrcode.pages.showqr.ui.QrCodeActions
import com.evmemex.qrcode.pages.showqr.ui.QrCodeEducation
import com.evmemex.qrcode.pages.showqr.ui.QrCodeError
import com.evmemex.qrcode.pages.showqr.ui.QrCodeSuccess
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun QrCodeScreenContent(
    state: QrCodeScreenState,
    customerReadySheetCancelClicked: () -> Unit,
    customerReadySheetYesClicked: () -> Unit,
    closeClicked: () -> Unit,
    doneClicked: () -> Unit,
) {
    // Remembered across recompositions, so the effect below, which restarts whenever isFirstRun
    // changes, shows the sheet at most once while this composition lives.
    val educationShown = remember { mutableStateOf(false) }
    val educationSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        // The sheet can't be dragged or swiped away by the user
        confirmValueChange = { false }
    )

    // The nearly opaque gray scrim almost fully hides the screen behind the sheet while it is
    // shown.
    ModalBottomSheetLayout(
        sheetContent = {
            QrCodeEducation(
                { customerReadySheetCancelClicked() },
                { customerReadySheetYesClicked() },
                educationSheetState
            )
        },
        sheetState = educationSheetState,
        scrimColor = Color.Gray.copy(alpha = 0.97f)
    ) {
        Scaffold(
            modifier = Modifier
                .fillMaxWidth()
                .background(RebarTheme.colors.primaryBackgroundColor)
                .systemBarsPadding(),
            topBar = {
                TopAppBarComponent(
                    Modifier.fillMaxWidth(),
                    R.string.qr_screen_title,
                    onCloseClicked = { closeClicked() },
                    elevation = RebarTheme.dimens.toolbarElevation
                )
            },
            bottomBar = {
                val isError = state.showSuccessOrError is QrCodeStates.Error
                QrCodeActions(
                    Modifier,
                    if (isError) R.string.qr_action_go_back else R.string.qr_action_done,
                    { doneClicked() }
                )
            }
        ) {
            // Any state that is not Error takes the success branch. There the data fields may be
            // null, and isFirstRun falls back to false.
            if (state.showSuccessOrError is QrCodeStates.Error) {
                QrCodeError(
                    Modifier,
                    it,
                    stateIcon = R.drawable.ic_qr_code_error,
                    textLine1 = R.string.qr_screen_error_msg_1,
                    textLine2 = R.string.qr_screen_error_msg_2
                )
            } else {
                // Show the education sheet once, after a short delay, on the first run
                LaunchedEffect(state.data?.isFirstRun) {
                    // Example: isFirstRun starts as null, so the effect returns at once. When data
                    // arrives with true, the key changes, the effect restarts, waits 500 ms, sets
                    // the flag and shows the sheet.
                    if (educationShown.value || state.data?.isFirstRun != true) return@LaunchedEffect
                    // If the key changes or the branch leaves composition during the delay, the
                    // coroutine is cancelled before the flag is set.
                    delay(500L)
                    educationShown.value = true
                    educationSheetState.show()
                }

                QrCodeSuccess(Modifier,
                    it,
                    state.data?.companyName,
                    state.data?.invoiceDisplayNumber,
                    state.data?.qrCodeImage,
                    state.data?.isFirstRun ?: false
                )
            }
        }
    }
}

@Composable
fun QrCodeScreen(id: String) {
    // The factory only matters when the view model is first created. Later recompositions get the
    // same instance from the owner.
    val viewModel: QrCodeScreenViewModel = viewModel(factory = QrCodeScreenViewModelFactory(id))
    val state by viewModel.state.collectAsState()
    // doneClicked forwards the current showSuccessOrError, so the view model can handle the button
    // by state, matching its Go back or Done label.
    QrCodeScreenContent(
        state,
        { viewModel.customerReadySheetCancelClicked() },
        { viewModel.customerReadySheetYesClicked() },
        { viewModel.closeClicked() },
        { viewModel.doneClicked(state.showSuccessOrError) },
    )
}
