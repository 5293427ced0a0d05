/*
 * Wraps the content of one first-time-use step with shared behaviour driven by the view model's
 * state. It reports screen-presented on start and screen-view on resume. It calls onNext once the
 * state is completed. Over the step's content it can show the prohibited-account dialog and a
 * progress dialog.
 */
package com.evmemex.payments.i2gmoney.ccp.ftu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.evmemex.asActivity
import com.evmemex.compose.common.dialogs.ProgressDialog
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.payments.i2gmoney.ComposeProhibitedAccountEvent
import com.evmemex.payments.i2gmoney.ProhibitedAccountComposable

@Composable
fun FtuI2gCcpCanvasFrame(
    viewModel: FtuI2gCcpViewModel,
    canvasContent: @Composable () -> Unit,
    onNext: () -> Unit
) {
    val state by viewModel.viewStateFlow.collectAsState()
    val context = LocalContext.current
    LifecycleEventsHelper(
            lifecycleOwner = LocalLifecycleOwner.current,
            onStart = viewModel::trackScreenPresented,
            onResume = viewModel::trackScreenView,
    )
    // Move on to the next step once the view state reports completion
    LaunchedEffect(state.isCompleted) {
        // The effect also runs on first composition and whenever the flag turns false, so it
        // advances only when the flag is true.
        if (state.isCompleted) {
            onNext()
        }
    }
    state.prohibitedAccountEvent?.let {
        // The `!!` throws if the context does not resolve to an activity. The trailing lambda
        // tells contact-support apart from dismissal.
        ProhibitedAccountComposable(it, onContactSupport = { event: ComposeProhibitedAccountEvent -> viewModel.openChatSupport(context.asActivity()!!, event) }) { isContactSupport ->
            if (isContactSupport) {
                viewModel.onProhibitedDialogContactSupport()
            } else {
                viewModel.onProhibitedDialogDismissed()
            }
        }
    }

    if (state.isLoading) {
        ProgressDialog()
    }

    // The content is composed on every pass, even while loading or while the dialog is up.
    canvasContent()
}
