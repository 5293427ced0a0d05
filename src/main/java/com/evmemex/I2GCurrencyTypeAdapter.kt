/*
 * Gson adapter that stores a Currency as its upper-cased currency code and reads codes back, with
 * JSON null mapping to null.
 */
package com.evmemex

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.util.Currency
import java.util.Locale

class I2GCurrencyTypeAdapter : TypeAdapter<Currency>() {
    override fun write(out: JsonWriter, value: Currency?) {
        if (value == null || out.value(value.currencyCode.uppercase(Locale.US)) == null) {
            out.nullValue()
        }
    }

    override fun read(input: JsonReader): Currency? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }

        // Input is upper-cased and trimmed, so " usd " reads as USD. A blank code reads as null,
        // and an unknown code makes Currency.getInstance throw.
        val code = input.nextString()?.uppercase(Locale.US)?.trim()

        return if (code.isNullOrEmpty()) {
            null
        } else {
            Currency.getInstance(code)
        }
    }
}
