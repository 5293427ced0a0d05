/*
 * Holds the values that SublineToggle.onData renders. A null infoImage or leftIcon hides that
 * view, and a null infoImage makes row taps flip the switch.
 */
package com.evmemex.rebar.ui.components.toggle

import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource

data class SublineToggleData(
    val title: CharSequence,
    val subtitle: CharSequence? = null,
    val checked: Boolean,
    val enabled: Boolean = true,
    val infoImage: ImageSource? = null,
    val leftIcon: ImageSource? = null
) : ComponentDataType
