package com.evmemex.widget

import android.view.Menu

import androidx.appcompat.view.ActionMode

import com.evmemex.StringInfo
import com.evmemex.common.R
import com.evmemex.rx.Bus

/**
 * Holds various parameters for bulk mode in SimpleAdapter
 */
interface BulkModeParams<T> {

    val menuResId: Int

    /**
     * Reference to bulk mode on/off boolean properly in dataBinding
     */
    val bulkEnabledDatabindingVariable: Int

    /**
     * Reference to multiple selection boolean properly in dataBinding
     */
    val bulkCheckedDatabindingVariable: Int

    /**
     * Max amount of items for multiple selection.
     */
    val maxSelectableItems: Int

    /**
     * Called when bulk gets enabled at first time & disabled.
     * Supply menu with required bulk mode items.
     */
    fun onBulkModeVisible(visible: Boolean, menu: Menu, mode: ActionMode)

    /**
     * Called when item is selected/unselected in bulk mode
     *
     * @param items map with index: item
     */
    fun onBulkSelectionChanged(items: Map<Int, T>, menu: Menu, mode: ActionMode) {}

    /**
     * Called when limit was reached.
     */
    fun onSelectionLimitReached() {
        // By default a snackbar event is posted on the shared bus. Override this to react to the
        // limit differently.
        Bus.Notification.send(
                Bus.Notification.Event.Snackbar(
                        null,
                        StringInfo(R.string.bulk_selection_limit_reached),
                        null,
                        0
                )
        )
    }

    /**
     * Return bulk mode title for specified amount of selected items.
     */
    fun titleProvider(itemCount: Int): CharSequence {
        // itemCount is both the plural selector and the format argument, so different counts can
        // pick different wordings.
        return StringInfo(
                R.plurals.bulk_selected_title,
                args = *arrayOf(itemCount),
                quantity = itemCount
        )
    }

    /**
     * Called to filter item when showing in bulk mode
     * Should return true if item is relevant for supplied tab.
     */
    fun itemFilter(adapterItem: AdapterItem<T, *>): Boolean = true

}
