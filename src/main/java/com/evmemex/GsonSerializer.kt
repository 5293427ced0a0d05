/*
 * Adapts a Gson instance to the Serializer contract. Serialization is a plain toJson call.
 * Deserialization dispatches on the input's runtime type. It first turns a string-to-string map
 * into a JSON object so that Gson can bind it to the requested type.
 */
package com.evmemex

import android.annotation.SuppressLint

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.io.Reader
import java.lang.reflect.Type

class GsonSerializer(private val gson: Gson) : Serializer {
    override fun <T : Any?> serialize(what: T): String = gson.toJson(what)

    @SuppressLint("NewApi")
    override fun <T : Any?> deserialize(what: Any?, typeOfT: Type): T {
        // Unsupported inputs, null among them, throw IllegalArgumentException instead of returning
        // null.
        return when (what) {
            is String -> gson.fromJson<T>(what, typeOfT)
            is Reader -> gson.fromJson<T>(what, typeOfT)
            is JsonReader -> gson.fromJson<T>(what, typeOfT)
            is JsonElement -> gson.fromJson<T>(what, typeOfT)
            is ByteArray -> gson.fromJson<T>(InputStreamReader(ByteArrayInputStream(what), Charsets.UTF_8), typeOfT)
            is Map<*, *> -> {
                // Each value is parsed as JSON where possible. So {"n":"5"} binds n as the number
                // 5, and a string holding an object becomes a nested object.
                val json = JsonObject()
                what.forEach { (key, value) ->
                    if (key is String && value is String) {
                        // Values that aren't valid JSON are kept as plain strings
                        val element = try {
                            gson.fromJson<JsonElement>(value, object: TypeToken<JsonElement>() {}.type)
                        } catch (ex: JsonSyntaxException) {
                            JsonPrimitive(value)
                        }
                        json.add(key, element)
                    } else {
                        // Any key or value that is not a String stops the whole conversion, and a
                        // null value counts as not a String.
                        throw IllegalArgumentException("Only Map<String, String> is supported")
                    }
                }

                // The built object then goes through the same Gson binding as the other inputs.
                gson.fromJson<T>(json, typeOfT)
            }
            else -> throw IllegalArgumentException("Can't deserialize from object of type ${what?.javaClass?.simpleName}")
        }
    }
}
