/*
 * Gson adapter that writes any CharSequence as its string form and reads JSON strings back. JSON
 * null maps to null in both directions.
 */
package com.evmemex

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class I2GCharSequenceTypeAdapter : TypeAdapter<CharSequence>() {
    override fun write(out: JsonWriter, value: CharSequence?) {
        // Styling spans are dropped, because only toString() is written.
        if (value == null || out.value(value.toString()) == null) {
            out.nullValue()
        }
    }

    override fun read(input: JsonReader): CharSequence? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }

        return input.nextString()
    }
}
