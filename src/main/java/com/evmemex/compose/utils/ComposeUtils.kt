package com.evmemex.compose.utils

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.StringInfo
import com.evmemex.compose.R
import com.evmemex.rx.Bus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Runs the given callbacks on the lifecycle events of lifecycleOwner while this is in the
 * composition.
 */
@Composable
fun LifecycleEventsHelper(
    lifecycleOwner: LifecycleOwner,
    onCreate: () -> Unit = {},
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
) {
    val currentOnCreate by rememberUpdatedState(onCreate)
    val currentOnStart by rememberUpdatedState(onStart)
    val currentOnResume by rememberUpdatedState(onResume)
    val currentOnPause by rememberUpdatedState(onPause)
    val currentOnStop by rememberUpdatedState(onStop)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> currentOnCreate()
                Lifecycle.Event.ON_START -> currentOnStart()
                Lifecycle.Event.ON_RESUME -> currentOnResume()
                Lifecycle.Event.ON_PAUSE -> currentOnPause()
                Lifecycle.Event.ON_STOP -> currentOnStop()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/**
 * Collected in viewModelScope while the state has subscribers, and for 5 seconds after the last
 * one leaves.
 */
fun <T> ViewModel.toStateFlow(flow: Flow<T>, initialValue: T): StateFlow<T> =
    flow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), initialValue)

fun <T> Flow<T>.toStateFlow(viewModel: ViewModel, initialValue: T): StateFlow<T> =
    viewModel.toStateFlow(this, initialValue)

/**
 * Keeps a screen's scaffold clear of the system bars.
 */
val Modifier.scaffoldModifier: Modifier
    get() = systemBarsPadding()

/**
 * Not a composable, so it can run from a LaunchedEffect; dismissAction runs when the snackbar goes
 * away.
 */
fun showOfflineError(dismissAction: () -> Unit) {
    Bus.Notification.send(
        Bus.Notification.Event.Snackbar(
            message = StringInfo(R.string.offline_state_snackbar_title),
            dismissAction = { dismissAction() }
        )
    )
}

enum class I2GTestTag {
    LANDING_SIGN_UP_BUTTON,
    LANDING_LOGIN_BUTTON
}

fun Modifier.i2gTestTag(tag: I2GTestTag): Modifier = testTag(tag.name)
