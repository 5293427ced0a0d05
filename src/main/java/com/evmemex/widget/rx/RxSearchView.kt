/*
 * Emits a search view's query text: first the current text, then each change. Submits are reported
 * as not handled.
 */
package com.evmemex.widget.rx

import androidx.appcompat.widget.SearchView

import io.reactivex.Observable

fun SearchView.queryTextChanges(): Observable<CharSequence> =
  Observable.create { emitter ->
    throwIfNotOnMainThread()

    emitter.setCancellable { setOnQueryTextListener(null) }

    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      override fun onQueryTextChange(s: String?): Boolean {
        if (!emitter.isDisposed) {
          // A null text is sent as an empty string. After disposal, the listener returns false, so
          // the change counts as not handled.
          emitter.onNext(s ?: "")
          return true
        }

        return false
      }

      override fun onQueryTextSubmit(query: String): Boolean {
        return false
      }
    })

    emitter.onNext(query ?: "")
  }
