/*
 * Listens to a RecyclerView's scrolling and publishes the first completely visible item position,
 * plus a swipe direction whenever that position changes. Both subjects are BehaviorSubjects, so a
 * late subscriber at once gets the latest value. currentItemPosition carries the last reported
 * position from one scroll callback to the next.
 */
package com.evmemex.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evmemex.tracking.TrackingAction

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class RxRecyclerScroll : RecyclerView.OnScrollListener() {
    private val itemPositionSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    private val swipeTrackingSubject: BehaviorSubject<TrackingAction.Swiped.SwipeDirection> = BehaviorSubject.create()
    private var currentItemPosition = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // A layout manager that is not a LinearLayoutManager yields 0 instead of -1, so every
        // scroll then reports position 0.
        val firstPosition = ((recyclerView.layoutManager as? LinearLayoutManager))
            ?.findFirstCompletelyVisibleItemPosition() ?: 0

        // -1 means no item is completely visible, for example midway between two items. Such
        // callbacks emit nothing and leave currentItemPosition unchanged.
        if (firstPosition != -1) {
            itemPositionSubject.onNext(firstPosition)

            when {
                // Moving from 2 to 3 emits RIGHT, from 3 to 2 emits LEFT, and an equal position
                // emits nothing. Because currentItemPosition starts at -1, the first reported
                // position, even 0, emits RIGHT.
                currentItemPosition < firstPosition -> {
                    swipeTrackingSubject.onNext(TrackingAction.Swiped.SwipeDirection.RIGHT)
                }
                currentItemPosition > firstPosition -> {
                    swipeTrackingSubject.onNext(TrackingAction.Swiped.SwipeDirection.LEFT)
                }
            }
            currentItemPosition = firstPosition
        }
    }

    /**
     * Emits what direction a swipe happened.
     */
    fun itemSwiped(): Observable<TrackingAction.Swiped.SwipeDirection> = swipeTrackingSubject.hide()

    /**
     * Emits the first completely visible item position.
     */
    fun itemPositionChanged(): Observable<Int> = itemPositionSubject.hide()
}
