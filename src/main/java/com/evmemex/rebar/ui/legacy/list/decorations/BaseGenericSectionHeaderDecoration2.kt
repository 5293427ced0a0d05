/*
 * Section-header decoration that uses plain view binding with `SimpleAdapter2` lists. It builds a
 * `ViewMethod.Binding` and routes its `headerProvider` to an overridable property that maps every
 * item to null unless a subclass overrides it.
 */
package com.evmemex.rebar.ui.legacy.list.decorations

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evmemex.rebar.ui.decorators.BasicSectionHeaderDecoration
import com.evmemex.rebar.ui.decorators.ViewMethod
import com.evmemex.widget.SimpleAdapter2

open class BaseGenericSectionHeaderDecoration2<DataType, HeaderData: Any?, HeaderBinding : ViewBinding> (
    onCreateViewBinding: (ViewGroup) -> HeaderBinding,
    renderHeader: (HeaderBinding, HeaderData?) -> Unit,
    private val viewBindingMethod: ViewMethod.Binding<DataType, HeaderData, HeaderBinding> = ViewMethod.Binding(onCreateViewBinding, renderHeader)
) : BasicSectionHeaderDecoration<HeaderData>(viewBindingMethod) {

    protected open val headerProvider: (DataType, Int, SimpleAdapter2<DataType>) -> HeaderData? = { _, _, _ -> null }

    init {
        // Delegate through the property so an overriding headerProvider in a subclass is used
        viewBindingMethod.headerProvider = { data, position, adapter -> headerProvider(data, position, adapter)}
    }

    /**
     * Reads the method's `lateinit` binding, so it throws until the header has been inflated.
     */
    protected val binding: HeaderBinding
        get() = viewBindingMethod.binding
}
