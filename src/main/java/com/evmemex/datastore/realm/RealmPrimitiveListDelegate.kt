/*
 * Converts a RealmList property to and from List<T> for RealmDelegate. Reads return a
 * RealmPrimitiveList view over the stored RealmList. Writes reuse a RealmList as it is, or copy
 * any other list into a new RealmList, wrapping each element.
 */
package com.evmemex.datastore.realm

import io.realm.RealmList

class RealmPrimitiveListDelegate<P, T> constructor(
    realPropertyName: String? = null
) : RealmDelegate<RealmList<P>, List<T>>(realPropertyName)
    where P : RealmPrimitive<T>, T : Any {

    override fun convertGetValue(value: RealmList<P>): List<T> =
        RealmPrimitiveList(value as RealmList<RealmPrimitive<T>>)

    @Suppress("UNCHECKED_CAST")
    override fun convertSetValue(value: List<T>): RealmList<P> =
        if (value is RealmList<*>) value as RealmList<P>
        else RealmList<P>().apply {
            value.forEach { add(RealmPrimitive.wrap(it) as P) }
        }
}
