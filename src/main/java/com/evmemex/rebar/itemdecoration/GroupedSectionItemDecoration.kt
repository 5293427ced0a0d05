/*
 * Bundles two section decorations that are both built from one caller function mapping an item to
 * its section title. One draws a labelled header placed at TOP, and the other draws an untitled
 * divider placed at BOTTOM. Because both share the same function, headers and dividers always
 * derive their section keys the same way.
 */
package com.evmemex.rebar.itemdecoration

import com.evmemex.app.databinding.ComponentGroupedSectionDividerItemDecorationBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.BaseGenericSectionHeaderDecoration
import com.evmemex.widget.GenericSectionHeaderDecoration
import com.evmemex.widget.SimpleAdapter

class GroupedSectionItemDecoration<DataType>(private val headerProviderFunc: (DataType) -> String) {

    /**
     * Builds fresh decoration instances on every call, with the header first and the divider
     * second, so the caller has to attach the whole returned array.
     */
    fun decorate(): Array<out GenericSectionHeaderDecoration<*, *, *>> {
        return arrayOf(
            ListHeaderItemDecoration(headerProviderFunc),
            GroupedSectionDividerItemDecoration(headerProviderFunc)
        )
    }

    /**
     * The renderHeader lambda ignores the title, so the divider layout is inflated without any
     * text being bound to it.
     */
    class GroupedSectionDividerItemDecoration<DataType>(private val headerProviderFunc: (DataType) -> String):
        GenericSectionHeaderDecoration<DataType, String, ComponentGroupedSectionDividerItemDecorationBinding>(
            layoutId = R.layout.component_grouped_section_divider_item_decoration,
            renderHeader = { title -> }
        ) {

        private var _placement = BaseGenericSectionHeaderDecoration.Direction.BOTTOM
        override val headerPlacement: BaseGenericSectionHeaderDecoration.Direction get() {
            return _placement
        }

        // Divider below every section except the last one in the list
        private var _headerProvider: (DataType, Int, SimpleAdapter<DataType, *>) -> String? = { item, pos, adapter ->
            val dataType = headerProviderFunc(item)
            val last = headerProviderFunc(adapter.data[adapter.data.size - 1])

            if (dataType == last) null else dataType
        }

        // The provider compares the item's title with the title of the adapter's last data item
        // and returns null when they match. For titles A, A, B it yields A, A, null, so the final
        // section gets no divider.
        override val headerProvider: (DataType, Int, SimpleAdapter<DataType, *>) -> String? get() {
            return _headerProvider

        }}

}
