/*
 * Wraps plain values (String, Int, Long, Double, Boolean, Float, Date) in Realm model objects so
 * they can sit in a RealmList. It also gives those wrappers equality and hashing based on the
 * value alone. The collection adapters call wrap or wrapAll on every write and lookup and read
 * value back out.
 */
package com.evmemex.datastore.realm

import io.realm.RealmModel
import java.util.Date

interface RealmPrimitive<T> : RealmModel {
    val value: T

    companion object {

        /**
         * The wrapper class is chosen by the element's runtime type. Any other type, such as a
         * Short, throws RuntimeException naming its class.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> wrap(element: T): RealmPrimitive<T> =
            when (element) {
                is String -> RealmStringPrimitive(element)
                is Int -> RealmIntPrimitive(element)
                is Long -> RealmLongPrimitive(element)
                is Double -> RealmDoublePrimitive(element)
                is Boolean -> RealmBooleanPrimitive(element)
                is Float -> RealmFloatPrimitive(element)
                is Date -> RealmDatePrimitive(element)
                else -> throw RuntimeException("Not a Realm primitive type: ${element::class.java.canonicalName}")
            } as RealmPrimitive<T>


        fun <T : Any> wrapAll(elements: Collection<T>): Collection<RealmPrimitive<T>> =
            elements.map { wrap(it) }

        fun hashCodeOf(what: RealmPrimitive<*>): Int =
            what.value.hashCode()

        /**
         * Two wrappers holding 3 compare equal even when they are distinct objects.
         */
        fun equalsOf(what: RealmPrimitive<*>, other: Any?): Boolean =
            other is RealmPrimitive<*> && what.value == other.value
    }
}
