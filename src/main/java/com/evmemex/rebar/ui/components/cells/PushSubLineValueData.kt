/*
 * Title, subtitle and value texts that PushSubLineValueCell.onData writes into its three labels.
 */
package com.evmemex.rebar.ui.components.cells

import com.evmemex.rebar.ui.components.ComponentDataType

data class PushSubLineValueData(
    val title: CharSequence,
    val subtitle: CharSequence,
    val value: CharSequence
) : ComponentDataType
