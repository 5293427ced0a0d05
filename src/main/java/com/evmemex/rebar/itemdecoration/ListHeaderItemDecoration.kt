/*
 * Labelled section header decoration placed at TOP. The caller's function supplies the title for
 * each item, and renderHeader writes that title into the binding's label. Position and adapter are
 * not used.
 */
package com.evmemex.rebar.itemdecoration

import com.evmemex.app.databinding.ComponentListHeaderItemDecorationBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.BaseGenericSectionHeaderDecoration
import com.evmemex.widget.GenericSectionHeaderDecoration
import com.evmemex.widget.SimpleAdapter

class ListHeaderItemDecoration<DataType>(private val headerProviderFunc: (DataType) -> String) :
    GenericSectionHeaderDecoration<DataType, String, ComponentListHeaderItemDecorationBinding>(
        layoutId = R.layout.component_list_header_item_decoration,
        renderHeader = { title ->
            label.text = title
        }
    ) {

    private var _placement = BaseGenericSectionHeaderDecoration.Direction.TOP
    override val headerPlacement: BaseGenericSectionHeaderDecoration.Direction get() {
        return _placement
    }

    // The provider never returns null, so every item has a header key.
    private var _headerProvider: (DataType, Int, SimpleAdapter<DataType, *>) -> String? = { item, pos, adapter ->
        headerProviderFunc(item)
    }

    override val headerProvider: (DataType, Int, SimpleAdapter<DataType, *>) -> String? get() {
        return _headerProvider
    }
}
