package com.evmemex.widget

import com.evmemex.app.databinding.IncludeSectionHeader2Binding
import com.evmemex.rebar.ui.legacy.list.decorations.GenericSectionHeaderDecoration2

/** Section header decoration whose label text comes from [simpleHeaderProvider] */
class SectionHeaderDecoration2<DataType>(
    private val drawImmediately: () -> Boolean = { false },
    private val simpleHeaderProvider: (data: DataType?) -> String
) : GenericSectionHeaderDecoration2<DataType, String, IncludeSectionHeader2Binding>(
    headerViewInflater = { parent ->
        IncludeSectionHeader2Binding.inflate(parent.layoutInflater, parent, /* attachToRoot= */ false)
    },
    headerViewSetter = { binding, header -> binding.label.text = header }
) {
    // Position and adapter are ignored; the header text depends only on the item.
    override val headerProvider: (DataType, Int, SimpleAdapter2<DataType>) -> String =
        { data, _, _ -> simpleHeaderProvider(data) }

    override fun drawImmediately(): Boolean = drawImmediately.invoke()
}
