/*
 * Gson adapter for report date-range filters that hands each direction to the concrete filter
 * class chosen by the filter's type.
 */
package com.evmemex.datastore

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evmemex.datastore.model.ReportsEntity.ReportsDateRangeFilter
import java.lang.reflect.Type

class ReportsDateRangeFilterConverter : JsonDeserializer<ReportsDateRangeFilter>, JsonSerializer<ReportsDateRangeFilter> {

    /**
     * Serializes with src.type.clazz instead of typeOfSrc, so the fields of the concrete filter
     * class are written.
     */
    override fun serialize(src: ReportsDateRangeFilter, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(src, src.type.clazz)

    /**
     * Input that is not a JSON object with a "type" key throws JsonParseException; otherwise
     * Type.from turns that string into the target class.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ReportsDateRangeFilter =
        context
            .deserialize<ReportsDateRangeFilter>(
                json.takeIf { it.isJsonObject && it.asJsonObject.has("type") }
                    ?: throw JsonParseException("Report filter data is invalid"),
                ReportsDateRangeFilter.Type.from(json.asJsonObject["type"].asString).clazz
            )
}
