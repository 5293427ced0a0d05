package com.evmemex.widget

import io.reactivex.Observable

/**
 * Events of every bound view of type [V], paired with the item bound to it. [holderFilter] picks
 * the adapter items to listen on. Subscriptions end when the holder is recycled.
 */
inline fun <reified V, T> RxDataAdapter2<*>.observeWithView(
    noinline holderFilter: ((AdapterItem2<*>) -> Boolean)? = null,
    crossinline events: (V) -> Observable<T>
): Observable<Pair<Any?, T>> =
    observeWithView(V::class.java, holderFilter ?: { true }) { _, view -> events(view) }

/**
 * Same as above, but [filter] is given the item and [events] the (item, view) pair. [filter] is
 * passed by name only: the vararg ahead of it keeps positional lambdas on the overload above.
 */
inline fun <reified V, T> RxDataAdapter2<*>.observeWithView(
    vararg byNameOnly: Unit,
    noinline filter: (Any?) -> Boolean,
    crossinline events: (Pair<Any?, V>) -> Observable<T>
): Observable<Pair<Any?, T>> =
    observeWithView(V::class.java, { filter(it.item) }) { item, view -> events(item to view) }

/**
 * Events of every bound view of type [V], without their items.
 */
inline fun <reified V> RxDataAdapter2<*>.observeWithView(
    crossinline events: (Pair<Any?, V>) -> Observable<out Any>
): Observable<Any> =
    observeWithView(V::class.java, { true }) { item, view -> events(item to view) }.map { it.second }

@PublishedApi
internal fun <V, T> RxDataAdapter2<*>.observeWithView(
    viewClass: Class<V>,
    filter: (AdapterItem2<*>) -> Boolean,
    events: (Any?, V) -> Observable<T>
): Observable<Pair<Any?, T>> {
    @Suppress("UNCHECKED_CAST")
    return (this as RxDataAdapter2<Any?>).asObservable { filter(it) && viewClass.isInstance(it.boundView()) }
        .flatMap { adapterItem ->
            // Subscribed inside create, so values the events emit on subscription (startWith) are
            // kept. The subscription ends when the holder is recycled or the caller disposes.
            Observable.create<Pair<Any?, T>> { emitter ->
                val disposable = events(adapterItem.item, viewClass.cast(adapterItem.boundView()))
                    .subscribe({ emitter.onNext(adapterItem.item to it) }, { emitter.tryOnError(it) })
                adapterItem.holder.subs.add(disposable)
                emitter.setDisposable(disposable)
            }
        }
}

private fun AdapterItem2<*>.boundView(): Any = when (val delegate = viewDelegate) {
    is ViewDelegate.ComponentView -> delegate.view
    is ViewDelegate.ViewBinding -> delegate.binding
}
