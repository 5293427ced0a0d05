/*
 * Draws list section headers from the include_section_header layout and writes each header string
 * into the binding's label. The header text depends only on the item, because headerProvider
 * ignores the position and the adapter. drawImmediately defers to the constructor lambda, which
 * returns false by default.
 */
package com.evmemex.widget

import com.evmemex.app.databinding.IncludeSectionHeaderBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.legacy.list.decorations.GenericSectionHeaderDecoration

/** Section header decoration whose label text comes from [simpleHeaderProvider] */
class SectionHeaderDecoration<DataType : Any>(
    private val drawImmediately: () -> Boolean = { false },
    private val simpleHeaderProvider: (data: DataType?) -> String
) : GenericSectionHeaderDecoration<DataType, String, IncludeSectionHeaderBinding>(
    layoutId = R.layout.include_section_header,
    renderHeader = { header -> label.text = header }
) {
    override val headerProvider: (DataType, Int, SimpleAdapter<DataType, *>) -> String =
        { data, _, _ -> simpleHeaderProvider(data) }

    override fun drawImmediately(): Boolean = drawImmediately.invoke()
}
