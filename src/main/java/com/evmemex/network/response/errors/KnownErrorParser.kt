/*
 * Gson deserializer for KnownError: it reads the numeric code, picks a typed metadata class for
 * that code, and falls back to a generic map when the code is unknown.
 */
package com.evmemex.network.response.errors

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.evmemex.network.response.errors.KnownErrorResponse.KnownError
import java.lang.reflect.Type

class KnownErrorParser : JsonDeserializer<KnownError> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): KnownError {

        // Throws if json is null or not an object.
        val jsonObject = json!!.asJsonObject

        // A missing code field throws here.
        val code = jsonObject[CODE_FIELD].asInt

        val metaClass = KnownErrorMetadatas[code]
        val metadataElement = jsonObject[METADATA_FIELD]
        // A code with a registered subclass is parsed into that subclass; an unknown code, a null
        // context or a null result is wrapped in UndefinedMetadata as a raw map.
        val metadataObject = (metaClass?.let { metadataClass ->
            context?.deserialize<KnownErrorMetadata>(metadataElement, metadataClass)
        } ?: UndefinedMetadata(context?.deserialize(metadataElement, object : TypeToken<Map<String, *>>() {}.rawType)))

        // A missing or JSON-null description becomes null.
        return KnownError(
            code,
            jsonObject[DESCRIPTION_FIELD]?.takeUnless { it.isJsonNull }?.asString,
            metadataObject
        )
    }

    companion object {
        const val CODE_FIELD = "code"
        const val DESCRIPTION_FIELD = "description"
        const val METADATA_FIELD = "metadata"
    }
}
