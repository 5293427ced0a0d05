/*
 * Iterates RealmPrimitive wrappers as their unwrapped values. When a second iterator is given,
 * next and remove also step that iterator in lockstep, keeping a parallel collection aligned.
 */
package com.evmemex.datastore.realm

class RealmPrimitiveIterator<T>(
    private val wrapped: MutableIterator<RealmPrimitive<T>>,
    private val cacheIterator: MutableIterator<T>? = null
) : MutableIterator<T> {

    override fun hasNext(): Boolean =
        wrapped.hasNext()

    override fun next(): T {
        cacheIterator?.next()
        return wrapped.next().value
    }

    override fun remove() {
        cacheIterator?.remove()
        wrapped.remove()
    }
}
