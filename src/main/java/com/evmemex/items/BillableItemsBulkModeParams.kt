/*
 * Hides the items list's header tabs while bulk selection is active and restores them afterwards,
 * also switching the tracked-time decoration into and out of bulk mode. Whatever visibility the
 * tabs had on entry is what they get back on exit.
 */
package com.evmemex.items

import android.view.Menu
import android.view.View
import androidx.appcompat.view.ActionMode
import com.evmemex.app.databinding.PageItemsListBinding
import com.evmemex.datastore.model.Billable
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.BulkModeParams

class BillableItemsBulkModeParams(
        binding: PageItemsListBinding,
        private val timeDecoration: TrackedTimeBillableDecoration,
        maxSelectableItems: Int) : BulkModeParams<Billable> {

    override val menuResId = R.menu.bulk_billable

    // Generated data binding variable ids
    override val bulkEnabledDatabindingVariable = 20

    override val bulkCheckedDatabindingVariable = 133

    override val maxSelectableItems = maxSelectableItems

    private val tabsView = binding.header.tabs

    /**
     * Visibility per view id, recorded when bulk mode turns on.
     */
    private val originalVisibilityMap = mutableMapOf<Int, Int>()


    override fun onBulkModeVisible(visible: Boolean, menu: Menu, mode: ActionMode) {
        if(visible) {
            originalVisibilityMap[tabsView.id] = tabsView.visibility
        }

        // On exit, a view with no recorded value falls back to VISIBLE.
        tabsView.visibility = if(!visible) originalVisibilityMap[tabsView.id] ?: View.VISIBLE else View.GONE

        timeDecoration.bulkMode = visible
    }
}
