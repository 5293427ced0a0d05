package com.evmemex.widget

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.databinding.getOrCreateBinding
import io.reactivex.disposables.CompositeDisposable

/**
 * SimpleViewHolder is the default view holder created by the SimpleAdapter.
 * Is sets the inflated view and a generic data binding of the item.
 */
class SimpleViewHolder<DataType, out Binding : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {

	/**
	 * The binding is fetched or created once per holder, when the holder is constructed.
	 */
	val dataBinding: Binding = itemView.getOrCreateBinding()
	var item: DataType? = null
	val subs: CompositeDisposable = CompositeDisposable()

	fun updateBinding(block: Binding.() -> Unit, rxBulkActionCallback: RxBulkActionCallback<DataType>?) {
		itemView.clearDatabindingFlag()
		if (rxBulkActionCallback != null) {
			dataBinding.setVariable(rxBulkActionCallback.params.bulkEnabledDatabindingVariable, rxBulkActionCallback.isVisible)
			// When no item is bound yet, the checked variable is false.
			dataBinding.setVariable(rxBulkActionCallback.params.bulkCheckedDatabindingVariable, item?.let { rxBulkActionCallback.isSelected(it) } ?: false)
		}
		block(dataBinding)
		// Applies the new values immediately rather than on the next frame, so the row is measured
		// with current data.
		dataBinding.executePendingBindings()
	}

	fun clearSubscriptions() {
		// clear() disposes the held subscriptions but leaves the container usable for later
		// rebinds.
		subs.clear()
	}

}
