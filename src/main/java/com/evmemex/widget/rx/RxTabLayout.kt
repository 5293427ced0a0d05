/*
 * Turns a TabLayout's selection callbacks into RxJava streams: selectionEvents wraps each
 * Selected, Unselected or Reselected callback in an event, and selections keeps only the tabs that
 * become selected. Each subscription must start on the main thread, adds its own listener and
 * removes it on dispose, so several subscribers can listen at once.
 */
package com.evmemex.widget.rx

import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable

fun TabLayout.selectionEvents(): Observable<TabLayoutSelectionEvent> {

    return Observable.create<TabLayoutSelectionEvent> { emitter ->
        throwIfNotOnMainThread()

        val listener = object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab) {
                if (!emitter.isDisposed) {
                    emitter.onNext(TabLayoutSelectionEvent.Reselected(this@selectionEvents, tab))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (!emitter.isDisposed) {
                    emitter.onNext(TabLayoutSelectionEvent.Unselected(this@selectionEvents, tab))
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                if (!emitter.isDisposed) {
                    emitter.onNext(TabLayoutSelectionEvent.Selected(this@selectionEvents, tab))
                }
            }
        }

        // Registered before the listener is added, so a dispose during the initial emission below
        // still removes the listener.
        emitter.setCancellable { removeOnTabSelectedListener(listener) }

        addOnTabSelectedListener(listener)

        // Emit the currently selected tab right away, if there is one
        if (selectedTabPosition != TabLayout.Tab.INVALID_POSITION) {
            // The !! throws if getTabAt finds no tab at this valid position.
            val t = getTabAt(selectedTabPosition)!!
            emitter.onNext(TabLayoutSelectionEvent.Selected(this, t))
        }
    }
}

fun TabLayout.selections(): Observable<TabLayout.Tab> =
    selectionEvents().filter { it is TabLayoutSelectionEvent.Selected }.map { it.tab }
