/*
 * Gson adapter that stores a DeepLink as its toString() text and rebuilds it by passing the JSON
 * string to the DeepLink constructor. JSON null maps to null in both directions.
 */
package com.evmemex

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.evmemex.deeplink.DeepLink

class I2GDeepLinkTypeAdapter: TypeAdapter<DeepLink>() {
    override fun write(out: JsonWriter, value: DeepLink?) {
        if (value == null || out.value(value.toString()) == null) {
            out.nullValue()
        }
    }

    override fun read(input: JsonReader): DeepLink? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }

        return DeepLink(input.nextString())
    }

}
