/*
 * Pairs an item with its holder, exposing the holder's view delegate and root view.
 */
package com.evmemex.widget

import android.view.View

data class AdapterItem2<ItemModel>(
        val item: ItemModel,
        val holder: SimpleViewHolder2<ItemModel>
) {
    val viewDelegate: ViewDelegate = holder.viewDelegate
    val viewRoot: View = holder.itemView
}
