/*
 * Both title and action text are required and cannot be null.
 */
package com.evmemex.rebar.ui.widgets.payments

import com.evmemex.rebar.ui.components.ComponentDataType

data class UnlinkedStateErrorData(
    val title: CharSequence,
    val action: CharSequence
) : ComponentDataType
