/*
 * Stores an optional enum as the string that valueTransformer gives for it, and reads it back by
 * finding the constant with a matching string.
 */
package com.evmemex.datastore.realm

import kotlin.reflect.KClass

class RealmNullableEnumDelegate<T, R : T>(
        private val enumClass: KClass<T>,
        realPropertyName: String? = null,
        private val valueTransformer: (T) -> String
) : RealmDelegate<String?, R?>(realPropertyName)
        where T : Enum<T> {
    /**
     * Null stays null, and text that matches no constant also gives null; if two constants
     * transform to the same string, the first one wins.
     */
    override fun convertGetValue(value: String?): R? {
        if (value == null) {
            return null
        }

        val enumValue: T? = enumClass.java.enumConstants?.find {
            valueTransformer(it) == value
        }

        return enumValue as R
    }

    override fun convertSetValue(value: R?) = value?.let(valueTransformer)
}
