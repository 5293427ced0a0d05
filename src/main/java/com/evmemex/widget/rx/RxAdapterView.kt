/*
 * Turns an adapter view's item selections into an observable of positions. It replaces the view's
 * selection listener while subscribed and clears it on disposal.
 */
package com.evmemex.widget.rx

import android.view.View
import android.widget.Adapter
import android.widget.AdapterView

import io.reactivex.Observable

fun <T: Adapter> AdapterView<T>.itemSelections(): Observable<Int> =
  Observable.create { emitter ->
    throwIfNotOnMainThread()

    emitter.setCancellable { onItemSelectedListener = null }

    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(adatperView: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (!emitter.isDisposed) {
          emitter.onNext(position)
        }
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {
        if (!emitter.isDisposed) {
          // -1 stands for nothing being selected.
          emitter.onNext(-1)
        }
      }
    }

    // The current position is emitted first, so each subscriber starts with a value.
    emitter.onNext(selectedItemPosition)
  }
