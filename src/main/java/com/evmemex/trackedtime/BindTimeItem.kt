/*
 * Binds one time row by giving its binding the TrackedTime, the paint of the row's second content
 * line and an enabled billed-status flag.
 */
package com.evmemex.trackedtime

import com.evmemex.app.databinding.ListItemTimeItemBinding
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.widget.AdapterItem

internal object BindTimeItem : (ListItemTimeItemBinding, AdapterItem<TrackedTime, ListItemTimeItemBinding>) -> Unit {

    override fun invoke(binding: ListItemTimeItemBinding, item: AdapterItem<TrackedTime, ListItemTimeItemBinding>) =
            binding.run {
                time = item.item
                textPaint = item.dataBinding.content.secondRow.paint
                // Set to true on every bind, so this binder always enables billed status for its
                // rows.
                billedStatusEnabled = true
            }

}
