/*
 * Watches adapter changes and shows or hides an emptyStateView. Each callback reads the count
 * again through the supplied lambda and then stores it. A transition is animated only when a known
 * size moves into or out of zero. emptyStateView must be set before changes arrive; while it is
 * null, updates are skipped and lastSize is not recorded.
 */
package com.evmemex.widget

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

class EmptyStateDataObserver(private val itemCount: () -> Int) : RecyclerView.AdapterDataObserver() {

    var emptyStateView: View? = null
    /**
     * This is null until the first check, so the first update sets visibility without animating.
     */
    private var lastSize: Int? = null

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        toggleEmptyState()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        toggleEmptyState()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        toggleEmptyState()
    }

    override fun onChanged() {
        super.onChanged()
        toggleEmptyState()
    }

    private fun toggleEmptyState() {
        val emptyStateView = emptyStateView ?: return

        val newSize = itemCount()
        val emptyStateShouldBeVisible = newSize == 0

        // A change between two non-zero sizes, such as 3 to 5, skips this block, since visibility
        // is already correct. First runs, and changes into or out of zero, enter it.
        if (lastSize == null || lastSize == 0 || newSize == 0) {
            if (lastSize != null && lastSize != newSize) {
                val parent = emptyStateView.parent as ViewGroup

                val transition = AutoTransition()
                // Excluding RecyclerView children keeps the auto transition from animating the
                // list's own item views.
                transition.excludeChildren(RecyclerView::class.java, true)

                TransitionManager.beginDelayedTransition(parent, transition)
            }

            when {
                // INVISIBLE rather than GONE keeps the view's space reserved in the layout.
                emptyStateShouldBeVisible -> emptyStateView.visibility = View.VISIBLE
                else -> emptyStateView.visibility = View.INVISIBLE
            }
        }

        lastSize = newSize
    }
}
