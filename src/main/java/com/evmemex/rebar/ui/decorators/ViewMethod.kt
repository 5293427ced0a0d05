/*
 * Describes the two ways a RecyclerView section header can be built and filled: `Binding` creates
 * the header through a view-binding factory lambda, and `DataBinding` inflates a data-binding
 * layout from a resource id. In both, `inflate` must run before `view`, `binding` or
 * `renderHeader` are used, because those fields are `lateinit` and set only there.
 * `headerProvider` must be assigned before `provideHeader` or `compareHeaderDataToShow` is called.
 * Both methods cast the incoming adapter to the variant's `SimpleAdapter` type and look the item
 * up in its `data`, so an adapter of another class fails the cast.
 */
package com.evmemex.rebar.ui.decorators

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evmemex.databinding.inflateBinding
import com.evmemex.widget.SimpleAdapter
import com.evmemex.widget.SimpleAdapter2
import com.evmemex.widget.layoutInflater

sealed class ViewMethod<HeaderData> {
    abstract fun provideHeader(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int): HeaderData?
    abstract fun inflate(parent: ViewGroup)
    abstract val view: View
    abstract fun renderHeader(data: HeaderData?)
    /**
     * Returns true when the header for `position` should be treated as different from
     * `initialHeader`.
     */
    abstract fun compareHeaderDataToShow(
        initialHeader: HeaderData?,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        position: Int
    ): Boolean

    class Binding<DataType, HeaderData, V : ViewBinding> (
        private val onCreateViewBinding: (ViewGroup) -> V,
        private val renderHeader: (V, HeaderData?) -> Unit
    ) : ViewMethod<HeaderData>() {
        lateinit var headerProvider: (DataType, Int, SimpleAdapter2<DataType>) -> HeaderData?
        lateinit var binding: V
        override lateinit var view: View

        override fun compareHeaderDataToShow(
            initialHeader: HeaderData?,
            adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
            position: Int
        ) : Boolean {
            @Suppress("UNCHECKED_CAST")
            adapter as SimpleAdapter2<DataType>
            // `getOrNull` yields null both for an out-of-range position and for a null item, so
            // either case counts as a change. Otherwise the result is decided by `equals`: for
            // example, `initialHeader` "A" with the item at position 5 mapping to "B" gives true.
            return if (adapter.data.getOrNull(position) == null) true
            else {
                headerProvider(adapter.data[position], position, adapter) != initialHeader
            }
        }

        override fun provideHeader(
            adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
            position: Int
        ): HeaderData? {
            @Suppress("UNCHECKED_CAST")
            adapter as SimpleAdapter2<DataType>
            // Unlike `compareHeaderDataToShow`, this call does not check the range, so `position`
            // must index an existing item.
            return headerProvider(adapter.data[position], position, adapter)
        }

        override fun inflate(parent: ViewGroup) {
            // The header view is owned by this object and replaced on every call, so each
            // `inflate` discards the earlier binding.
            binding = onCreateViewBinding(parent)
            view = binding.root
        }

        override fun renderHeader(data: HeaderData?) {
            renderHeader.invoke(binding, data)
        }
    }

    class DataBinding<DataType, HeaderData, T: ViewDataBinding> (
        @LayoutRes private val layoutId: Int,
        private val renderHeader: (T, HeaderData?) -> Unit
    ) : ViewMethod<HeaderData>() {
        lateinit var headerProvider: (DataType, Int, SimpleAdapter<DataType, *>) -> HeaderData?
        lateinit var binding: T

        override lateinit var view: View

        override fun compareHeaderDataToShow(
            initialHeader: HeaderData?,
            adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
            position: Int
        ) : Boolean {
            @Suppress("UNCHECKED_CAST")
            adapter as SimpleAdapter<DataType, *>
            return if (adapter.data.getOrNull(position) == null) true
            else {
                headerProvider(adapter.data[position], position, adapter) != initialHeader
            }
        }

        override fun provideHeader(
            adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
            position: Int
        ): HeaderData? {
            @Suppress("UNCHECKED_CAST")
            adapter as SimpleAdapter<DataType, *>
            return headerProvider(adapter.data[position], position, adapter)
        }

        override fun inflate(parent: ViewGroup) {
            // Passing false for attach keeps the header view out of `parent`'s children; `parent`
            // only supplies layout parameters and the inflater.
            binding = parent.layoutInflater.inflateBinding<T>(layoutId, parent, false)
            view = binding.root
        }

        override fun renderHeader(data: HeaderData?) {
            renderHeader.invoke(binding, data)
            // Applies the bindings set by the callback now rather than on the next frame, so the
            // view already shows `data` when it is used right after this call.
            binding.executePendingBindings()
        }
    }

}
