/*
 * Shows the job details screen as one grid-based list of mixed JobDetailsItems rows on top of a
 * single RxDataAdapter2. Each item's view type is its viewType's encoded ordinal, and
 * getViewDelegate turns that number back into a view delegate by searching four ViewType enums.
 * The four interaction helpers and the view model all share that same adapter. Rows are bound by
 * each item's own updateView. Rows take both columns of the two-column grid, except grid-style
 * file attachments, which take one.
 */
package com.evmemex.jobs.pages.details.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.controller.BaseController
import com.evmemex.jobs.pages.details.feature.JobDetailsItems
import com.evmemex.jobs.pages.details.feature.JobDetailsViewTypeProvider
import com.evmemex.jobs.pages.details.feature.contacts.JobsContactItem
import com.evmemex.jobs.pages.details.feature.details.DetailsFormItem
import com.evmemex.jobs.pages.details.feature.files.JobsFileAttachment
import com.evmemex.jobs.pages.details.feature.notes.NotesItem
import com.evmemex.jobs.pages.details.ui.contacts.ContactItemsInteraction
import com.evmemex.jobs.pages.details.ui.details.DetailsItemsInteraction
import com.evmemex.jobs.pages.details.ui.files.FilesItemsInteraction
import com.evmemex.jobs.pages.details.ui.notes.NotesItemsInteraction
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate

class JobDetailsAdapter {
    /**
     * The view-type lambda must stay in step with getViewDelegate, which matches these encoded
     * ordinals; the third lambda yields Long.MIN_VALUE for every item.
     */
    private val adapter = RxDataAdapter2<JobDetailsItems>(
        { it.viewType.encodedOrdinal() },
        { viewType, parent -> getViewDelegate(viewType, parent.context) },
        { Long.MIN_VALUE }
    )

    /**
     * Joins all four enums into one list and takes the first entry whose encoded ordinal equals
     * viewType, so ordinals must be unique across the enums or the earlier enum wins; with no
     * match it throws.
     */
    private fun getViewDelegate(viewType: Int, context: Context): ViewDelegate =
        ((DetailsFormItem.ViewType.values() +
                NotesItem.ViewType.values() +
                JobsFileAttachment.ViewType.values() +
                JobsContactItem.ViewType.values())
            .firstOrNull { it.encodedOrdinal() == viewType } as JobDetailsViewTypeProvider?)?.getViewDelegate(context)
            ?: throw Exception("couldn't find view provider with ordinal")

    /**
     * Each interaction object gets the same adapter instance, so they all act on the one list
     * shown on screen.
     */
    val detailsItemsInteraction = DetailsItemsInteraction(adapter)

    val notesItemsInteraction = NotesItemsInteraction(adapter)

    val contactItemInteraction = ContactItemsInteraction(adapter)

    val filesItemsInteraction = FilesItemsInteraction(adapter)

    /**
     * The reference resolves to the private two-argument updateData, which binds each row through
     * its item.
     */
    val viewModel = SimpleAdapterViewModel2<JobDetailsItems>(adapter, ::updateData)

    /**
     * For example, two grid attachments in a row each return 1 of the 2 spans and sit side by
     * side, while any other item returns 2 and fills its row.
     */
    private val spanLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val item = adapter.getItemAt(position)
            return when {
                item is JobsFileAttachment && item.grid -> SPAN_SIZE_GRID
                else -> SPAN_SIZE_FULL
            }
        }
    }

    fun attach(controller: BaseController<*>, recyclerView: RecyclerView) {
        // The controller must be attached to an activity here, or the !! throws.
        val layoutManager = GridLayoutManager(controller.activity!!, 2)
        layoutManager.spanSizeLookup = spanLookup
        // A null animator turns off the adapter's item change animations.
        recyclerView.itemAnimator = null
        adapter.attach(controller, recyclerView, layoutManager)
    }

    private fun updateData(
        viewDelegate: ViewDelegate,
        adapterItem: AdapterItem2<JobDetailsItems>,
    ) {
        adapterItem.item.updateView(viewDelegate)
    }

    /**
     * Hands the new list to the adapter.
     */
    fun updateData(data: List<JobDetailsItems>) {
        adapter.updateData(data)
    }

    private companion object {
        @Deprecated("")
        const val SPAN_SIZE_FULL = 2

        @Deprecated("")
        const val SPAN_SIZE_GRID = 1
    }

}

// Joins two arrays whose element types may differ into a single list.
private operator fun <T> Array<out T>.plus(other: Array<out T>): List<T> = toList() + other
