/*
 * Extension operators that run a per-item observable for each AdapterItem2 and merge all results
 * into one stream. Each inner subscription is added to that item's holder.subs and relayed through
 * a fresh PublishSubject, so its lifetime follows the holder rather than the downstream
 * subscriber.
 */
package com.evmemex.widget

import com.evmemex.rx.toDisposableObserver
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

/**
 * Maps an Observable<ChildItem> into an Observable<Pair<ChildItem, R>>
 */
fun <DataType, R>
        Observable<AdapterItem2<DataType>>.flatMapWithItem(
        func: (AdapterItem2<DataType>) -> Observable<R>):
        Observable<Pair<DataType, R>> {
    // Reuses the adapter-item variant and only unwraps .item, so an inner emission of 5 for an
    // item wrapping x becomes Pair(x, 5).
    return flatMapWithAdapterItem(func)
            .map { Pair(it.first.item, it.second) }
}

/**
 * Maps an Observable<ChildItem> into an Observable<Pair<AdapterItem2<ChildItem>, R>>
 */
fun <DataType, R>
        Observable<AdapterItem2<DataType>>.flatMapWithAdapterItem(
        func: (AdapterItem2<DataType>) -> Observable<R>):
        Observable<Pair<AdapterItem2<DataType>, R>> {
    return flatMap { holderItemDelegate: AdapterItem2<DataType> ->
        val subject = PublishSubject.create<Pair<AdapterItem2<DataType>, R>>()
        val subs = holderItemDelegate.holder.subs
        // Subscribed here rather than by flatMap, so clearing the holder's CompositeDisposable
        // stops this item's stream; errors are passed on to the subject.
        subs += func(holderItemDelegate)
                .map { Pair(holderItemDelegate, it) }
                .subscribe({ subject.onNext(it) }, { subject.onError(it) })
        subject
    }
}

/**
 * Emits the item of each adapter item whenever the observable returned by [func] emits.
 */
fun <DataType>
        Observable<AdapterItem2<DataType>>.flatMapAsItem(func:
        (AdapterItem2<DataType>) -> Observable<*>): Observable<DataType> {
    return flatMap { holderItemDelegate ->
        val subject = PublishSubject.create<DataType>()
        val subs = holderItemDelegate.holder.subs
        subs += func(holderItemDelegate).map { holderItemDelegate.item }.subscribeWith(subject.toDisposableObserver())
        subject
    }
}
