/*
 * Gives presenters state held in a BehaviorSubject, plus Rx helpers that read or replace that
 * state. Implementers supply the subject and the Bundle save and restore.
 */
package com.evmemex.controller

import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import java.io.Serializable

interface StatefulPresenter<S : Serializable> {
    val stateSubject: BehaviorSubject<S>

    fun updateState(newState: S) {
        stateSubject.onNext(newState)
    }

    /**
     * Emits the latest state for each source item and drops the item itself; items that arrive
     * before any state exists are discarded by withLatestFrom.
     */
    fun <T> Observable<T>.takeLatestState(): Observable<S> = withLatestFrom(stateSubject, BiFunction { _: T, state: S -> state })

    fun <T : Any> Observable<T>.withLatestState(): Observable<Pair<T, S>> = withLatestFrom(stateSubject)

    /**
     * Each source item becomes a whole new state, not a merge; the caller owns the returned
     * Disposable and must dispose it.
     */
    fun <T> Observable<T>.updateState(replaceFunc: (T) -> S): Disposable = subscribe {
        stateSubject.onNext(replaceFunc(it))
    }

    /**
     * Null until the subject has received a value.
     */
    fun currentState(): S? {
        return stateSubject.value
    }

    fun handleSaveInstance(bundle: Bundle)

    fun handleRestoreInstance(bundle: Bundle)
}
