/*
 * Holds the single description text for a static footer component.
 */
package com.evmemex.rebar.ui.components.cells

import com.evmemex.rebar.ui.components.ComponentDataType

data class StaticFooterData(
    val description: CharSequence
) : ComponentDataType
