/*
 * Emits a compound button's checked state through its change listener until disposal. The first
 * value is the button's current state.
 */
package com.evmemex.widget.rx

import android.widget.CompoundButton

import io.reactivex.Observable

fun CompoundButton.checkedChanges(): Observable<Boolean> {
  return Observable.create { emitter ->
    throwIfNotOnMainThread()

    emitter.setCancellable { setOnCheckedChangeListener(null) }

    setOnCheckedChangeListener { _, isChecked ->
      if (!emitter.isDisposed) {
        emitter.onNext(isChecked)
      }
    }

    emitter.onNext(isChecked)
  }
}
