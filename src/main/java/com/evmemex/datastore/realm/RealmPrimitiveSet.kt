/*
 * Presents a RealmList of RealmPrimitive wrappers as a MutableSet of plain values. A HashSet cache
 * of those values answers contains and catches duplicates without scanning the list. add, remove
 * and clear update the cache first and then the list. The iterator removes from the cache the
 * value it last returned.
 */
package com.evmemex.datastore.realm

import io.realm.RealmList

class RealmPrimitiveSet<T>(
    private val wrapped: RealmList<RealmPrimitive<T>>
) : AbstractMutableSet<T>() where T : Any {

    /**
     * Filled once from the list's contents at construction.
     */
    private val cache: MutableSet<T> = wrapped
        .mapTo(HashSet(), { it.value })

    override val size: Int
        get() = wrapped.size

    /**
     * add(5) when 5 is already cached returns false and leaves the RealmList untouched.
     */
    override fun add(element: T): Boolean =
        if (cache.add(element)) wrapped.add(RealmPrimitive.wrap(element))
        else false

    override fun clear() {
        cache.clear()
        wrapped.clear()
    }

    override fun iterator(): MutableIterator<T> {
        val source = wrapped.iterator()
        return object : MutableIterator<T> {
            private var last: T? = null
            override fun hasNext(): Boolean = source.hasNext()
            override fun next(): T {
                val value = source.next().value
                last = value
                return value
            }
            override fun remove() {
                source.remove()
                last?.let { cache.remove(it) }
                // Cleared so a second remove without an intervening next cannot drop another cache
                // entry.
                last = null
            }
        }
    }

    override fun remove(element: T): Boolean =
        if (element == null) false
        else if (cache.remove(element)) wrapped.remove(RealmPrimitive.wrap(element))
        else false

    override fun contains(element: T): Boolean =
        if (element == null) false
        else cache.contains(element)
}
