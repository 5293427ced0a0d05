package com.evmemex

import java.lang.reflect.Type

interface Serializer {
    fun <T> serialize(what: T): String
    /**
     * The type is passed explicitly because T is erased, e.g. for List<String>.
     */
    fun <T> deserialize(what: Any?, typeOfT: Type): T
}
