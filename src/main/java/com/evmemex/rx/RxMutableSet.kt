/*
 * Wraps a mutable set so each change made through add, remove, addAll, removeAll, retainAll or
 * clear is pushed to asObservable subscribers; other members go straight to the wrapped set.
 */
package com.evmemex.rx

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class RxMutableSet<T>(private val mutableSet: MutableSet<T>) : MutableSet<T> by mutableSet {

    private val subject = BehaviorSubject.create<Set<T>>()

    init {
        // BehaviorSubject replays its latest value, so emitting here gives new subscribers the
        // current contents at once.
        emitSelf()
    }

    override fun remove(element: T): Boolean {
        // Emits even when the call returns false and nothing changed.
        return mutableSet.remove(element)
            .also {
                emitSelf()
            }
    }

    override fun add(element: T): Boolean {
        return mutableSet.add(element)
            .also {
                emitSelf()
            }
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return mutableSet.addAll(elements)
            .also {
                emitSelf()
            }
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        return mutableSet.removeAll(elements)
            .also {
                emitSelf()
            }
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        return mutableSet.retainAll(elements)
            .also {
                emitSelf()
            }
    }

    override fun clear() {
        mutableSet.clear()
        emitSelf()
    }

    fun asObservable(): Observable<Set<T>> {
        return subject.hide()
    }

    private fun emitSelf() {
        // The live set is emitted, not a copy, so a held emission reflects later changes too.
        subject.onNext(this)
    }

}
