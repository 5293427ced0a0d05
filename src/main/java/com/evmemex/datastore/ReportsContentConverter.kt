/*
 * Gson adapter for polymorphic report content: each direction is handed to the concrete class that
 * the content's type selects.
 */
package com.evmemex.datastore

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evmemex.datastore.model.ReportsEntity.ReportsContent
import com.evmemex.datastore.model.ReportsEntity.ReportsContent.ContentType
import java.lang.reflect.Type

class ReportsContentConverter: JsonDeserializer<ReportsContent>, JsonSerializer<ReportsContent> {

    /**
     * Passing the concrete type from contentType, not typeOfSrc, lets Gson write the subtype's own
     * fields.
     */
    override fun serialize(src: ReportsContent, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? =
        context.serialize(src, src.contentType.type)

    /**
     * Input that is not a JSON object with a "type" key throws JsonParseException; otherwise
     * ContentType.from maps that string to the class to build.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ReportsContent =
        context
            .deserialize<ReportsContent>(
                json.takeIf { it.isJsonObject && it.asJsonObject.has("type") } ?: throw JsonParseException("Report content data is invalid"),
                ContentType.from(json.asJsonObject["type"].asString).type
            )
}
