/*
 * Reduces a reflected Java Type to the Class it erases to, such as List<String> to List.
 */
@file:JvmName("PreferencesExtKt")

package com.evmemex

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * A type variable becomes Any, and a wildcard such as ? extends Number resolves through its first
 * upper bound to Number.
 */
internal fun getRawType(type: Type): Class<*> {
    return when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        is TypeVariable<*> -> Any::class.java
        is WildcardType -> getRawType(type.upperBounds[0] as Type)
        else -> throw IllegalArgumentException("Unknown type: $type")
    }
}
