/*
 * Captures a generic type at runtime, either passed in or read from the first type argument of an
 * anonymous subclass, and records its raw class and, for collections, the element's raw class.
 */
package com.evmemex

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeToken<T>(what: Type?) {
    private val type: Type
    private val rawType: Class<*>
    val collectionParameterRawType: Class<*>?
    init {
        // A subclass whose superclass carries no type arguments throws IllegalArgumentException.
        type = what ?: javaClass.genericSuperclass.let { supertype ->
            if (supertype is ParameterizedType) supertype.actualTypeArguments[0]
            else throw IllegalArgumentException("Missing type parameter")
        }
        rawType = type.rawType
        // For example, List<String> gives String, while a raw List or a non-collection gives null.
        collectionParameterRawType = if (COLLECTION_RAW_TYPE.isAssignableFrom(rawType)) {
            (type as? ParameterizedType)?.let { it.actualTypeArguments[0].rawType }
        } else null
    }
    override fun toString(): String =
        StringBuilder().apply {
            append("[TypeToken: ")
            append(rawType.simpleName)
            collectionParameterRawType?.let { rawType ->
                append("<")
                append(rawType.simpleName)
                append(">")
            }
            append("]")
        }.toString()
    private val Type.rawType: Class<*>
        get() = getRawType(this)

    companion object {
        private val COLLECTION_RAW_TYPE by lazy {
            Collection::class.java
        }
        // Wraps a Type obtained elsewhere without the caller declaring a subclass.
        fun <T> from(what: Type): TypeToken<T> = object : TypeToken<T>(what) {
        }
    }
}
