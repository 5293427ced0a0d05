/*
 * Adapts the bulk-selection contract for the document list page: entering bulk mode hides the
 * tabs, sort bar, create button, totals and any banner, and leaving it shows them again. On entry,
 * the visibility of the tabs, totals and banner is saved in a map keyed by view id.
 * onBulkModeVisible(true) must therefore run before the matching false call, or those views fall
 * back to VISIBLE. The same call also trims the bulk menu by document type, the selected tab and
 * the estimate flag read from stateProvider.
 */
package com.evmemex.document

import android.view.Menu
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.view.ActionMode

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evmemex.app.databinding.PageDocumentListBinding
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.BulkModeParams
import com.evmemex.widget.I2GTabLayout

class DocumentListBulkModeParams(
    private val documentType: DocumentType,
    private val binding: PageDocumentListBinding,
    private val stateProvider: () -> BulkModeState
) : BulkModeParams<Document> {

    data class BulkModeState(val showEstimateBulkMode: Boolean)

    override val menuResId: Int = R.menu.bulk_document

    override val bulkEnabledDatabindingVariable: Int = 20

    override val bulkCheckedDatabindingVariable: Int = 133

    override val maxSelectableItems: Int = 10

    private val tabsView: I2GTabLayout = binding.tabs
    private val sortingContainer = binding.sortContainer.root
    private val fabButton: FloatingActionButton = binding.create
    private val totalContainer: FrameLayout = binding.totalContainer
    /**
     * View id to visibility, saved on entering bulk mode; the FAB and sort bar are not saved and
     * always come back VISIBLE.
     */
    private val originalVisibilityMap = mutableMapOf<Int, Int>()

    override fun itemFilter(item: AdapterItem<Document, *>): Boolean =
        super.itemFilter(item)

    override fun onBulkSelectionChanged(items: Map<Int, Document>, menu: Menu, mode: ActionMode) {
        super.onBulkSelectionChanged(items, menu, mode)
    }

    override fun onSelectionLimitReached() {
        super.onSelectionLimitReached()
    }

    override fun onBulkModeVisible(visible: Boolean, menu: Menu, mode: ActionMode) {

        // Looked up on every call because the banner may be absent; a null banner is neither saved
        // nor changed.
        val bannerView = binding.root.findViewById<View>(R.id.banner_layout)
        if (visible) {
            originalVisibilityMap[tabsView.id] = tabsView.visibility
            originalVisibilityMap[totalContainer.id] = totalContainer.visibility
            if (bannerView != null) {
                originalVisibilityMap.put(bannerView.id, bannerView.visibility)
            }
        }

        tabsView.visibility = if (visible) {
            View.GONE
        } else {
            originalVisibilityMap[tabsView.id] ?: View.VISIBLE
        }

        // selectedTabPosition is -1 when no tab is selected, which gives a null tab; otherwise it
        // indexes this document type's tab list, so position 1 picks its second tab.
        val activeTab = if (tabsView.selectedTabPosition > -1) {
            DocumentList.Tabs.valuesForDocumentType(documentType)[tabsView.selectedTabPosition]
        } else null

        // These status actions are only hidden here, never shown again: for every non-invoice
        // type, and for invoices on the Paid tab.
        if (documentType != DocumentType.INVOICE || activeTab == DocumentList.Tabs.PAID) {
            menu.findItem(R.id.menu_mark_as_paid)?.setVisible(false)
            menu.findItem(R.id.menu_mark_as_sent)?.setVisible(false)
            menu.findItem(R.id.menu_mark_as_unsent)?.setVisible(false)
        }

        // The flag is read again on each call, so the estimate group follows its current value
        // both when entering and when leaving bulk mode.
        menu.setGroupVisible(R.id.menu_group_estimate, stateProvider.invoke().showEstimateBulkMode)

        // Hide FAB
        fabButton?.visibility = if (visible) View.GONE else View.VISIBLE

        //Hide sorting
        sortingContainer.visibility = if (visible) View.GONE else View.VISIBLE

        //Hide total
        totalContainer.visibility = if (visible) View.GONE else originalVisibilityMap[totalContainer.id]
            ?: View.VISIBLE

        if (bannerView != null) {
            bannerView.visibility = if (visible) View.GONE else originalVisibilityMap[bannerView.id] ?: View.VISIBLE
        }
    }

    override fun titleProvider(selectedCount: Int): CharSequence {
        return super.titleProvider(selectedCount)
    }

}
