/*
 * Turns ItemTouchHelper drag and swipe callbacks into RxJava streams. onMove and onSwiped push
 * each event into a PublishSubject, and moves() and swipes() expose those subjects. A subscriber
 * sees only events raised after it subscribes. One enabled flag turns off dragging and swiping
 * together.
 */
package com.evmemex.widget

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class RxItemTouchHelperCallback(
    dragDirs: Int,
    swipeDirs: Int
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    private val dragSubject = PublishSubject.create<Pair<RecyclerView.ViewHolder, RecyclerView.ViewHolder>>()
    private val swipeSubject = PublishSubject.create<Pair<RecyclerView.ViewHolder, Int>>()

    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Returning 0 while disabled means ItemTouchHelper allows no direction, so no swipe or drag
     * can start.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (enabled) super.getSwipeDirs(recyclerView, viewHolder) else 0
    }

    override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (enabled) super.getDragDirs(recyclerView, viewHolder) else 0
    }

    /**
     * Returning true tells ItemTouchHelper the move took place, and this class reorders no adapter
     * data itself.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        emitMove(viewHolder, target)
        // Always report the item as moved to the target position
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        emitSwipe(viewHolder, direction)
    }

    /**
     * Subclasses can call these from their own overrides to report events.
     */
    protected fun emitMove(viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        dragSubject.onNext(viewHolder to target)
    }

    protected fun emitSwipe(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        swipeSubject.onNext(viewHolder to direction)
    }

    /**
     * hide() stops callers from casting the stream back to a subject and emitting into it.
     */
    fun moves(): Observable<Pair<RecyclerView.ViewHolder, RecyclerView.ViewHolder>> = dragSubject.hide()

    fun swipes(): Observable<Pair<RecyclerView.ViewHolder, Int>> = swipeSubject.hide()
}
