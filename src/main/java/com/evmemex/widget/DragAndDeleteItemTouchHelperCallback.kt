/*
 * Adds vertical drag reordering to the swipe-to-delete callback. Optional filters can veto
 * dragging a holder or dropping it over a target, and a null filter allows all. Long-press
 * dragging is off, so a drag starts only through an explicit ItemTouchHelper.startDrag call.
 */
package com.evmemex.widget

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.datastore.model.Feature

class DragAndDeleteItemTouchHelperCallback(
        feature: Feature.Name<*>,
        filterSwipes: ((RecyclerView, RecyclerView.ViewHolder) -> Boolean)?,
        private val filterDrags: ((RecyclerView.ViewHolder) -> Boolean)?,
        private val filterDrops: ((RecyclerView.ViewHolder, RecyclerView.ViewHolder) -> Boolean)?
) : DeleteItemTouchHelperCallback(
        feature,
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        filter = filterSwipes
) {
    /**
     * If filterDrags returns false, this returns 0 directions and disables dragging for that
     * holder; null or true keeps the inherited UP or DOWN directions.
     */
    override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            if (filterDrags?.invoke(viewHolder) != false) super.getDragDirs(recyclerView, viewHolder) else 0

    /**
     * If filterDrops returns false the target is rejected; otherwise the inherited check decides.
     */
    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
            if (filterDrops?.invoke(current, target) != false) super.canDropOver(recyclerView, current, target) else false

    override fun isLongPressDragEnabled(): Boolean = false
}
