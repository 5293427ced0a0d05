/*
 * Streams item clicks of an autocomplete text view as events. It replaces the view's item click
 * listener until the subscription is disposed.
 */
package com.evmemex.widget.rx

import android.widget.AdapterView
import android.widget.AutoCompleteTextView

import com.evmemex.widget.hideKeyboard

import io.reactivex.Observable

internal fun AutoCompleteTextView.onItemClicks(): Observable<AutoCompleteTextViewEvent> {
  return Observable.create { emitter ->
    onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, position, id ->
      emitter.onNext(AutoCompleteTextViewEvent(adapterView, view, position, id))
      // The keyboard is hidden after the event is emitted, once per click.
      hideKeyboard()
    }

    emitter.setCancellable { onItemClickListener = null }
  }
}
