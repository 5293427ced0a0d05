/*
 * Wraps spinner touch and item-selection callbacks as RxJava observables. Each subscription
 * installs its own listener, replacing any earlier one, and clears it on dispose.
 */
package com.evmemex

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import io.reactivex.Observable

@SuppressLint("ClickableViewAccessibility")
fun Spinner.dropdownExpands() = Observable.create<Boolean> { emitter ->
    setOnTouchListener { view, event ->
        emitter.onNext(event.action == MotionEvent.ACTION_UP)
        // Returning false leaves the event to the spinner so its dropdown still opens.
        false
    }
    emitter.setCancellable { setOnTouchListener(null) }
}

/**
 * Emits the item at each position the user selects in the spinner.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Spinner.selectedItemClicks() = Observable.create<T> { emitter ->
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            emitter.onNext(parent.getItemAtPosition(position) as T)
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }
    emitter.setCancellable { onItemSelectedListener = null }
}
