/*
 * Content for TooltipContent; helper and cta default to null, which hides those views.
 */
package com.evmemex.rebar.ui.components.message

import com.evmemex.rebar.ui.components.ComponentDataType

data class TooltipContentData(
    val title: CharSequence,
    val description: CharSequence,
    val helper: CharSequence? = null,
    val cta: CharSequence? = null
) : ComponentDataType
