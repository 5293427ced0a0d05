/*
 * Presents a RealmList of RealmPrimitive wrappers as a MutableList of plain values. Writes wrap
 * each element before handing it to the RealmList, and reads unwrap it with value. Lookups such as
 * indexOf, remove and containsAll work by wrapping a fresh object for the argument. They then rely
 * on the wrappers' value-based equals to match a stored wrapper.
 */
package com.evmemex.datastore.realm

import io.realm.RealmList

class RealmPrimitiveList<T : Any> constructor(
    private val wrapped: RealmList<RealmPrimitive<T>>
) : MutableList<T> {

    override val size: Int
        get() = wrapped.size

    override fun add(element: T): Boolean =
        wrapped.add(RealmPrimitive.wrap(element))

    override fun add(index: Int, element: T) =
        wrapped.add(index, RealmPrimitive.wrap(element))

    override fun addAll(index: Int, elements: Collection<T>): Boolean =
        wrapped.addAll(index, RealmPrimitive.wrapAll(elements))

    override fun addAll(elements: Collection<T>): Boolean =
        wrapped.addAll(RealmPrimitive.wrapAll(elements))

    override fun clear() =
        wrapped.clear()

    override fun listIterator(): MutableListIterator<T> =
        RealmPrimitiveListIterator(wrapped.listIterator())

    override fun listIterator(index: Int): MutableListIterator<T> =
        RealmPrimitiveListIterator(wrapped.listIterator(index))

    /**
     * A null coming from Java callers matches nothing, so it returns false instead of being
     * wrapped.
     */
    override fun remove(element: T): Boolean =
        if (element == null) false
        else wrapped.remove(RealmPrimitive.wrap(element))

    override fun removeAll(elements: Collection<T>): Boolean =
        wrapped.removeAll(RealmPrimitive.wrapAll(elements))

    override fun removeAt(index: Int): T =
        wrapped.removeAt(index).value

    override fun retainAll(elements: Collection<T>): Boolean =
        wrapped.retainAll(RealmPrimitive.wrapAll(elements))

    override fun set(index: Int, element: T): T =
        wrapped.set(index, RealmPrimitive.wrap(element)).value

    /**
     * The result is a detached ArrayList copy, so changes to it never reach the stored RealmList.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> =
        wrapped.subList(fromIndex, toIndex)
            .mapTo(ArrayList(), { it.value })

    /**
     * Scans with the wrappers' equals, so contains(3) wraps 3 and matches any stored wrapper whose
     * value is 3.
     */
    override fun contains(element: T): Boolean =
        if (element == null) false
        else with(RealmPrimitive.wrap(element)) { wrapped.any { item -> item == this } }

    override fun containsAll(elements: Collection<T>): Boolean =
        wrapped.containsAll(RealmPrimitive.wrapAll(elements))

    /**
     * The !! turns a null slot into a NullPointerException rather than returning null.
     */
    override fun get(index: Int): T =
        wrapped[index]!!.value

    override fun indexOf(element: T): Int =
        if (element == null) -1
        else wrapped.indexOf(RealmPrimitive.wrap(element))

    override fun isEmpty(): Boolean =
        wrapped.isEmpty()

    override fun lastIndexOf(element: T): Int =
        if (element == null) -1
        else wrapped.lastIndexOf(RealmPrimitive.wrap(element))

    /**
     * No cache iterator is passed, so next and remove act only on the RealmList.
     */
    override fun iterator(): MutableIterator<T> =
        RealmPrimitiveIterator<T>(wrapped.iterator())
}
