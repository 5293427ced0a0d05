/*
 * Emits the checked radio button id of a group: first the current id, then each change. Any id
 * equal to the last one seen is skipped.
 */
package com.evmemex.widget.rx

import android.widget.RadioGroup

import io.reactivex.Observable

fun RadioGroup.checkedChanges(): Observable<Int> {
  return Observable.create { emitter ->
    throwIfNotOnMainThread()

    this.setOnCheckedChangeListener(null)

    // The listener reads and updates this value. If 3 is checked and 3 is reported again, nothing
    // is emitted.
    var lastCheckedId = this.checkedRadioButtonId

    this.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { radioGroup, element ->
      if (!emitter.isDisposed && element != lastCheckedId)
      {
        lastCheckedId = element
        emitter.onNext(element)
      }
    })

    emitter.setCancellable { this.setOnCheckedChangeListener(null) }

    emitter.onNext(this.checkedRadioButtonId)
  }
}
