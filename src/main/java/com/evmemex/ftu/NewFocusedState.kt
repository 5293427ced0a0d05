/*
 * Creates a separate unfocused Boolean state on every call, so callers never share one instance.
 */
package com.evmemex.ftu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object NewFocusedState : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> =
        mutableStateOf(false)
}
