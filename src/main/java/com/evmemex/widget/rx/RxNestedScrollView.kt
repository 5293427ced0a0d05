/*
 * Reports each scroll position change of a nested scroll view as an event holding the new and old
 * offsets. It takes over the view's only scroll listener slot and clears it on disposal.
 */
package com.evmemex.widget.rx

import androidx.core.widget.NestedScrollView

import io.reactivex.Observable

fun NestedScrollView.scrollChangeEvents(): Observable<ViewScrollChangeEvent> {
  return Observable.create<ViewScrollChangeEvent> { emitter ->
    throwIfNotOnMainThread()

    emitter.setCancellable {
      // The cast ties null to the NestedScrollView listener type, because a bare null would match
      // both setOnScrollChangeListener overloads.
      this.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
    }

    this.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView,
                                                                             scrollX: Int,
                                                                             scrollY: Int,
                                                                             oldScrollX: Int,
                                                                             oldScrollY: Int ->
      if (!emitter.isDisposed) {
        emitter.onNext(ViewScrollChangeEvent(v, scrollX, scrollY, oldScrollX, oldScrollY))
      }
    })
  }
}
