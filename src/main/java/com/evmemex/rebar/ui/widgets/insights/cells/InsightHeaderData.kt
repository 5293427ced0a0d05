/*
 * Carries an insight header's title and button texts, plus an optional error title and subtitle
 * pair.
 */
package com.evmemex.rebar.ui.widgets.insights.cells

import com.evmemex.rebar.ui.components.ComponentDataType

data class InsightHeaderData(
    val titleText: CharSequence,
    val buttonText: CharSequence,
    val errorData: HeaderError?
) : ComponentDataType {
    data class HeaderError(
        val title: CharSequence,
        val subtitle: CharSequence
    )
}
