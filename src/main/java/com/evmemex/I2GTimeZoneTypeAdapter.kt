/*
 * Converts TimeZone values to and from their ID strings for Gson, with JSON null on either side
 * read or written as a Kotlin null.
 */
package com.evmemex

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.TimeZone

class I2GTimeZoneTypeAdapter : TypeAdapter<TimeZone?>() {
    override fun write(out: JsonWriter, value: TimeZone?) {
        if (value == null || out.value(value.id) == null) {
            out.nullValue()
        }
    }

    override fun read(input: JsonReader): TimeZone? {
        if (input.peek() == JsonToken.NULL) {
            // The null token must be consumed so the reader moves past it.
            input.nextNull()
            return null
        }

        // TimeZone.getTimeZone returns GMT for an ID it does not recognize, so a non-null string
        // never gives null here.
        return input.nextString()?.let { TimeZone.getTimeZone(it) }
    }
}
