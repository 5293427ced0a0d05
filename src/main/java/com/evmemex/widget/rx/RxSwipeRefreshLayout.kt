/*
 * Emits Unit each time the layout's refresh listener fires. The listener is set on subscribe and
 * cleared on disposal.
 */
package com.evmemex.widget.rx

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.Observable

fun SwipeRefreshLayout.refreshes(): Observable<Unit> =
    Observable.create { emitter ->
      throwIfNotOnMainThread()

      emitter.setCancellable {
        setOnRefreshListener(null)
      }

      setOnRefreshListener {
        if (!emitter.isDisposed) {
          emitter.onNext(Unit)
        }
      }
    }
