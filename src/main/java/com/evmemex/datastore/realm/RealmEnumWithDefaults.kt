/*
 * Stores an enum as its EnumWithDefault value string and falls back to a fixed default when the
 * stored text matches no constant.
 */
package com.evmemex.datastore.realm

import com.evmemex.datastore.commons.EnumWithDefault
import kotlin.reflect.KClass

/**
 * Optional instring parameter to set property name
 */
class RealmEnumWithDefaults<T>(
        private val enumClass: KClass<T>,
        private val defaultValue: T,
        realPropertyName: String? = null
) : RealmDelegate<String, T>(realPropertyName)
        where T : Enum<T>, T : EnumWithDefault {
    /**
     * Unknown text, for example a string that no constant's value equals, yields defaultValue
     * instead of throwing.
     */
    override fun convertGetValue(value: String): T {
        return enumClass.java.enumConstants
                ?.firstOrNull { it.value == value }
                ?: defaultValue
    }

    override fun convertSetValue(value: T) = value.value
}
