/*
 * Stores an enum as its constant name string and rebuilds it on read by exact name match.
 */
package com.evmemex.datastore.realm

import kotlin.reflect.KClass

/**
 * Optional instring parameter to set property name
 */
class RealmEnumDelegate<T : Enum<T>>(
        private val enumClass: KClass<T>,
        realPropertyName: String? = null) : RealmDelegate<String, T>(realPropertyName) {
    /**
     * A name that matches no constant makes first throw NoSuchElementException; the
     * IllegalStateException covers only a class that has no enum constants array.
     */
    override fun convertGetValue(value: String) =
            enumClass.java.enumConstants
                    ?.first { it.name == value }
                    ?: throw IllegalStateException(enumClass.simpleName + " doesn't represent enum")

    override fun convertSetValue(value: T) = value.name
}
