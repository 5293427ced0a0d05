/*
 * Gson adapter that stores a Locale as the string from toLanguageTagCompat and rebuilds it through
 * Locales.forLanguageTag. JSON null maps to null in both directions.
 */
package com.evmemex

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.util.Locale

class I2GLocaleTypeAdapter : TypeAdapter<Locale>() {
    override fun write(out: JsonWriter, value: Locale?) {
        if (value == null || out.value(value.toLanguageTagCompat()) == null) {
            out.nullValue()
        }
    }

    override fun read(input: JsonReader): Locale? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }

        val tag = input.nextString()

        // An empty string reads as null instead of being passed to Locales.forLanguageTag.
        if (tag.isNullOrEmpty()) {
            return null
        } else {
            return Locales.forLanguageTag(tag)
        }
    }
}
