/*
 * Converts values to strings and back, taking an explicit reflected Type for decoding.
 */
package com.evmemex

import java.lang.reflect.Type

interface Serializer {
    fun <T> serialize(from: T): String
    fun <T> deserialize(from: Any?, withType: Type): T
}
