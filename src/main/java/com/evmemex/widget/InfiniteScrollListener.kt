/*
 * Signals once when a linear list is scrolled near the end of its data, then stays quiet until
 * updateData reports a new data size. That gap lets the caller load the next page without sending
 * repeated requests.
 */
package com.evmemex.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class InfiniteScrollListener : RecyclerView.OnScrollListener() {

    private var totalAdapterItems: Int? = null
    private var enabled = false

    private val subject: PublishSubject<Unit> = PublishSubject.create()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val totalRemoteItems = totalAdapterItems
        if (enabled && totalRemoteItems != null) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                val lastVisibleItem = layoutManager.childCount
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                // For 20 items, with the first visible item at 15 and 5 children on screen, 15 + 5
                // reaches 20 and the signal fires. A list with no visible position fires at once.
                if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem + firstVisibleItem >= totalRemoteItems) {
                    enabled = false
                    subject.onNext(Unit)
                }
            }
        }
    }

    fun updateData(dataSet: List<*>) {
        totalAdapterItems = dataSet.size
        enabled = true
    }

    fun asObservable() = subject.hide()
}
