/*
 * Draws list section headers by inflating include_section_header through DataBindingUtil and
 * writing each header string into the binding's label. attachToRoot is false, so the view takes
 * the parent's layout params but is not added to the RecyclerView. The header text comes from the
 * item alone, because headerProvider ignores the position and the adapter. drawImmediately defers
 * to the constructor lambda, which returns false by default.
 */
package com.evmemex.widget

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.evmemex.app.databinding.IncludeSectionHeaderBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.legacy.list.decorations.GenericSectionHeaderDecoration2

/** Section header decoration whose label text comes from [simpleHeaderProvider] */
class SectionHeaderDecoration2<DataType : Any>(
    private val drawImmediately: () -> Boolean = { false },
    private val simpleHeaderProvider: (data: DataType?) -> String
) : GenericSectionHeaderDecoration2<DataType, String, IncludeSectionHeaderBinding>(
    onCreateViewBinding = { parent ->
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.include_section_header, parent, /* attachToRoot= */ false)
    },
    renderHeader = { header -> label.text = header }
) {
    override val headerProvider: (DataType, Int, SimpleAdapter2<DataType>) -> String =
        { data, _, _ -> simpleHeaderProvider(data) }

    override fun drawImmediately(): Boolean = drawImmediately.invoke()
}
