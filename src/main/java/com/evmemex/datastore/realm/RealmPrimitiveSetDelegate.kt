/*
 * Converts a RealmList property to and from Set<T> for RealmDelegate. Reads wrap the stored
 * RealmList in a RealmPrimitiveSet. Writes always build a new RealmList, wrapping each element of
 * the given set. getValue narrows the returned type to MutableSet.
 */
package com.evmemex.datastore.realm

import com.evmemex.datastore.model.Entity
import kotlin.reflect.KProperty
import io.realm.RealmList

class RealmPrimitiveSetDelegate<P, T> constructor(
    realPropertyName: String? = null
) : RealmDelegate<RealmList<P>, Set<T>>(realPropertyName)
    where P : RealmPrimitive<T>, T : Any {

    override fun convertGetValue(value: RealmList<P>): Set<T> =
        RealmPrimitiveSet(value as RealmList<RealmPrimitive<T>>)

    override fun getValue(thisRef: Entity, property: KProperty<*>) = super.getValue(thisRef, property) as MutableSet<T>

    @Suppress("UNCHECKED_CAST")
    override fun convertSetValue(value: Set<T>): RealmList<P> =
        RealmList<P>().apply {
            value.forEach { add(RealmPrimitive.wrap(it) as P) }
        }

}
