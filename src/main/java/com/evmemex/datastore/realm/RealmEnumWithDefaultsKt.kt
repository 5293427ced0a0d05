/*
 * Builds a RealmEnumWithDefaults and takes the enum class from the reified type, so callers pass
 * only the default and an optional property name.
 */
package com.evmemex.datastore.realm

import com.evmemex.datastore.commons.EnumWithDefault

inline fun <reified T> enumWithDefault(
        defaultValue: T,
        propertyName: String? = null): RealmDelegate<String, T>
        where T : Enum<T>, T : EnumWithDefault =
        RealmEnumWithDefaults(
                enumClass = T::class,
                defaultValue = defaultValue,
                realPropertyName = propertyName)
