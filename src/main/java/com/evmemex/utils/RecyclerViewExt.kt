/*
 * Turns RecyclerView scroll callbacks into RxJava streams of ScrollEvent values. onScrolled adds a
 * listener per subscription and removes it on disposal; onScrollDirection combines two
 * subscriptions to it.
 */
package com.evmemex.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.widget.SimpleViewHolder2
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * Emits nothing until the list has gone idle once after subscribing, then repeats the latest
 * direction on each later scroll or idle event.
 */
fun RecyclerView.onScrollDirection(): Observable<ScrollEvent.Scroll> = Observables.combineLatest(onScrolled().ofType(ScrollEvent.Scroll::class.java), onScrolled().ofType(ScrollEvent.NewState::class.java).filter { it.state == ScrollEvent.State.IDLE }) { t1, _ -> t1 }

/**
 * Returns null when the holder is another type; DataType goes unchecked because of erasure.
 */
fun <DataType> RecyclerView.getChildSimpleViewHolder2(child: View): SimpleViewHolder2<DataType>? = getChildViewHolder(child) as? SimpleViewHolder2<DataType>

fun RecyclerView.onScrolled(): Observable<ScrollEvent> = Observable.create<ScrollEvent> { emitter ->
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Positive dy maps to UP, zero or negative dy to DOWN.
            val direction = if (dy > 0) ScrollEvent.Direction.UP else ScrollEvent.Direction.DOWN
            emitter.onNext(ScrollEvent.Scroll(direction))
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Unknown states map to null and emit nothing.
            val state = when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> ScrollEvent.State.IDLE
                RecyclerView.SCROLL_STATE_DRAGGING -> ScrollEvent.State.DRAGGING
                RecyclerView.SCROLL_STATE_SETTLING -> ScrollEvent.State.SETTLING
                else -> null
            }
            state?.let {
                emitter.onNext(ScrollEvent.NewState(it))
            }
        }
    }

    // Disposing the subscription removes the listener, so it does not outlive the stream.
    emitter.setCancellable { removeOnScrollListener(listener) }
    addOnScrollListener(listener)
}
