package com.evmemex.rebar.ui.components.textfield

import android.view.View
import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ViewLayout

sealed class AdapterDataType<T>() {
    internal abstract val formatValue: (T) -> CharSequence
    internal abstract val filteredDataProvider: (query: CharSequence) -> List<T>
    internal abstract var data: List<T>

    internal abstract fun updateData(data: T, view: View)

    /**
     * A generic implementation of a dropdown component.
     * Its view factory is internal because it has a [ViewLayout] type,
     * which we don't want the external components to be aware of.
     *
     * This type should be instantiated only for dropdown view types.
     *
     * @param componentForData dropdown component view factory.
     * @param formatValue formatter for displaying in the EditText.
     * @param filteredDataProvider filter function for a given search query.
     */
    data class Component<T : ComponentDataType>(
        internal val componentForData: (T) -> ViewLayout<T>,
        override val formatValue: (T) -> CharSequence,
        override val filteredDataProvider: (CharSequence) -> List<T>
    ) : AdapterDataType<T>() {

        override var data: List<T> = ArrayList()

        override fun updateData(data: T, view: View) {
            (view as? ViewLayout<T>)?.onData(data)
        }
    }

    class FilterException(val currentMessage: CharSequence) : Exception()
}
