/*
 * Shows the lock screen that enforces MFA by collecting the view model's state and either showing
 * a progress message, showing an error dialog, or closing the screen. EnforceMfaScreen connects
 * lifecycle events to the view model's tracking calls and passes close and dismiss callbacks into
 * a private content function. That function picks what to draw from the state's type. Dismissing
 * the error dialog goes back to the view model, which decides the next state.
 */
package com.evmemex.mfa.enforce.lock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.StringInfo
import com.evmemex.compose.common.screens.ProgressScreen
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper

@Suppress("MagicNumber")
@Composable
fun EnforceMfaScreen(
    model: EnforceMfaViewModel = viewModel()
) {
    // collectAsState recomposes whenever viewStateFlow emits, so each new state reselects the
    // branch drawn below.
    val state by model.viewStateFlow.collectAsState()

    // onCreate tracks presentation once per lifecycle creation, while onResume tracks the screen
    // on every resume, including returns from the background.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onCreate = model::trackPresented,
        onResume = model::trackScreen
    )

    EnforceMfaScreenContent(
        state = state,
        closeScreen = { model.closeScreen() },
        dialogDismiss = { model.dialogDismiss() }
    )
}

@Composable
@Suppress("MagicNumber")
fun ErrorScreen(
    type: EnforceMfaErrorType,
    dialogDismiss: () -> Unit
) {
    // Only the offline type gets the offline strings; every other error type falls back to the
    // generic title and message.
    val title =
        if (type === EnforceMfaErrorType.ERROR_TYPE_OFFLINE) {
            com.evmemex.jobs.R.string.offline_state_snackbar_title
        } else {
            com.evmemex.invoice2goplus.R.string.change_email_error_title
        }
    val description =
        if (type === EnforceMfaErrorType.ERROR_TYPE_OFFLINE) {
            com.evmemex.jobs.R.string.offline_state_snackbar_generic_message
        } else {
            com.evmemex.invoice2goplus.R.string.splash_error_action
        }
    // Tapping Ok and dismissing outside the dialog both call dialogDismiss, so the dialog never
    // hides itself and stays until the state changes.
    AlertDialog(
        onDismissRequest = { dialogDismiss.invoke() },
        confirmButton = { TextButton(onClick = { dialogDismiss.invoke() }, content = { Text(text = "Ok") }) },
        title = {
            @Suppress("MagicNumber")
            Text(
                text = StringInfo(title).toString(),
                fontWeight = FontWeight.Normal,
                style = RebarTheme.typography.headline6
            )
        },
        text = {
            Text(
                text = StringInfo(description).toString(),
                style = RebarTheme.typography.body1
            )
        }
    )
}

@Composable
private fun EnforceMfaScreenContent(
    state: EnforceMfaViewState,
    closeScreen: () -> Unit,
    dialogDismiss: () -> Unit
) {
    // The background is applied before systemBarsPadding, so its color also fills the area behind
    // the system bars.
    Scaffold(
        modifier = Modifier
            .background(RebarTheme.colors.primaryBackgroundColor)
            .systemBarsPadding()
    ) { paddings ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
        ) {
            // The branches are exclusive; a state of any other subtype draws nothing inside the
            // box but the background.
            if (state is EnforceMfaViewState.Loading) {
                ProgressScreen(
                    message = StringInfo(com.evmemex.invoice2goplus.R.string.enforce_mfa_lock_screen_loading).toString()
                )
            } else if (state is EnforceMfaViewState.Error) {
                ErrorScreen(state.type, dialogDismiss)
            } else if (state is EnforceMfaViewState.Idle) {
                // Idle has nothing to show, so composing it closes the screen; this call runs once
                // each time Idle enters the composition.
                LaunchedEffect(Unit) {
                    closeScreen.invoke()
                }
            }
        }
    }
}
