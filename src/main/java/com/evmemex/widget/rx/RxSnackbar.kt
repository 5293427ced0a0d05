/*
 * Emits the dismiss event code each time the snackbar is dismissed. It uses a callback that is
 * added on subscribe and removed on disposal.
 */
package com.evmemex.widget.rx

import com.google.android.material.snackbar.Snackbar

import io.reactivex.Observable

fun Snackbar.dismisses(): Observable<Int> =
  Observable.create { emitter ->
    throwIfNotOnMainThread()

    val listener = object : Snackbar.Callback() {
      override fun onDismissed(snackbar: Snackbar, event: Int) {
        if (!emitter.isDisposed) {
          emitter.onNext(event)
        }
      }
    }

    emitter.setCancellable {
      removeCallback(listener)
    }

    addCallback(listener)
  }
