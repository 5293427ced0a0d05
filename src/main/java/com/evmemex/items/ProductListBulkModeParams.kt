/*
 * Configures bulk selection for the product list: the bulk menu, a fixed selection cap, a
 * caller-supplied gate on which rows can join, and hiding the tabs, save-items toggle and create
 * button while selecting. Each view's visibility is recorded when bulk mode opens and restored
 * when it closes.
 */
package com.evmemex.items

import android.view.Menu
import android.view.View
import androidx.appcompat.view.ActionMode
import com.evmemex.app.databinding.PageProductListBinding
import com.evmemex.datastore.model.Product
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.BulkModeParams

class ProductListBulkModeParams(
        binding: PageProductListBinding,
        private val allowBulkMode: () -> Boolean) : BulkModeParams<Product> {

    override val menuResId = R.menu.bulk_product_list

    // Generated data binding variable ids
    override val bulkEnabledDatabindingVariable = 20

    override val bulkCheckedDatabindingVariable = 133

    override val maxSelectableItems = 10

    private val tabsView = binding.header.tabs

    private val saveItemsToggleView = binding.saveItemsToggle.root

    private val createItem = binding.create

    private val originalVisibilityMap = mutableMapOf<Int, Int>()


    /**
     * The adapter item is ignored, so every row gets the same answer, which the lambda works out
     * again on each call.
     */
    override fun itemFilter(adapterItem: AdapterItem<Product, *>): Boolean =
        allowBulkMode()


    override fun onBulkModeVisible(visible: Boolean, menu: Menu, mode: ActionMode) {
        if(visible) {
            originalVisibilityMap[tabsView.id] = tabsView.visibility
            originalVisibilityMap[saveItemsToggleView.id] = saveItemsToggleView.visibility
            originalVisibilityMap[createItem.id] = createItem.visibility
        }

        // Any view without a recorded value comes back as VISIBLE.
        tabsView.visibility = if(!visible) originalVisibilityMap[tabsView.id] ?: View.VISIBLE else View.GONE
        saveItemsToggleView.visibility = if(!visible) originalVisibilityMap[saveItemsToggleView.id] ?: View.VISIBLE else View.GONE
        createItem.visibility = if(!visible) originalVisibilityMap[createItem.id] ?: View.VISIBLE else View.GONE
    }
}
