/*
 * The same operators as the AdapterItem2 variants, but for AdapterItem values typed by a
 * ViewDataBinding and with non-null data and result types. Each emitted item's inner observable is
 * subscribed at once, and its Disposable is stored in the item's holder.subs. Its values are
 * forwarded through a new PublishSubject that flatMap merges into the returned stream.
 */
package com.evmemex.widget

import androidx.databinding.ViewDataBinding
import com.evmemex.rx.toDisposableObserver
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

/**
 * Maps an Observable<ChildItem> into an Observable<Pair<ChildItem, R>>
 */
fun <DataType : Any, Binding : ViewDataBinding, R : Any>
        Observable<AdapterItem<DataType, Binding>>.flatMapWithItem(
        func: (AdapterItem<DataType, Binding>) -> Observable<R>)
        : Observable<Pair<DataType, R>> {
    // Delegates the pairing to flatMapWithAdapterItem and swaps the wrapper for its item, keeping
    // the inner value as second.
    return flatMapWithAdapterItem(func)
            .map { Pair(first = it.first.item, second = it.second) }
}

/**
 * Maps an Observable<ChildItem> into an Observable<Pair<AdapterItem<ChildItem>, R>>
 */
fun <DataType : Any, Binding : ViewDataBinding, R : Any>
        Observable<AdapterItem<DataType, Binding>>.flatMapWithAdapterItem(
        func: (AdapterItem<DataType, Binding>) -> Observable<R>)
        : Observable<Pair<AdapterItem<DataType, Binding>, R>> {
    return flatMap { holderItemDelegate: AdapterItem<DataType, Binding> ->
        val subject = PublishSubject.create<Pair<AdapterItem<DataType, Binding>, R>>()
        val subs = holderItemDelegate.holder.subs
        // The Disposable goes to holder.subs, so disposing the holder's subscriptions ends this
        // inner stream even while the merged stream stays subscribed.
        subs += func(holderItemDelegate)
                .map { Pair(holderItemDelegate, it) }
                .subscribe({ subject.onNext(it) }, { subject.onError(it) })
        subject
    }
}

/**
 * Emits the item of each adapter item whenever the observable returned by [func] emits.
 */
fun <DataType : Any, Binding : ViewDataBinding>
        Observable<AdapterItem<DataType, Binding>>.flatMapAsItem(
        func: (AdapterItem<DataType, Binding>) -> Observable<*>)
        : Observable<DataType> {
    return flatMap { holderItemDelegate ->
        val subject = PublishSubject.create<DataType>()
        val subs = holderItemDelegate.holder.subs
        // Every inner emission is replaced by the item itself, so the inner values only act as
        // triggers.
        subs += func(holderItemDelegate).map { holderItemDelegate.item }.subscribeWith(subject.toDisposableObserver())
        subject
    }
}
