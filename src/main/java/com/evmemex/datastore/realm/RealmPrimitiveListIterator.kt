/*
 * Adapts a ListIterator over RealmPrimitive wrappers into one over plain values. Movement, indexes
 * and remove pass straight through to the wrapped iterator. add and set wrap the element first,
 * while next and previous unwrap the value they return.
 */
package com.evmemex.datastore.realm

class RealmPrimitiveListIterator<T>(
    private val wrapped: MutableListIterator<RealmPrimitive<T>>
) : MutableListIterator<T> where T : Any {

    override fun add(element: T) =
        wrapped.add(RealmPrimitive.wrap(element))

    override fun hasNext(): Boolean =
        wrapped.hasNext()

    override fun next(): T =
        wrapped.next().value

    override fun remove() =
        wrapped.remove()

    override fun set(element: T) =
        wrapped.set(RealmPrimitive.wrap(element))

    override fun hasPrevious(): Boolean =
        wrapped.hasPrevious()

    override fun nextIndex(): Int =
        wrapped.nextIndex()

    override fun previous(): T =
        wrapped.previous().value

    override fun previousIndex(): Int =
        wrapped.previousIndex()
}
