/*
 * Converts PostPurchaseState to and from Gson JSON, writing the state's key as a JSON string and
 * reading a string back through PostPurchaseState.fromKey.
 */
package com.evmemex.datastore

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evmemex.datastore.model.PostPurchaseState
import java.lang.reflect.Type

class PostPurchaseStateAdapter: JsonDeserializer<PostPurchaseState>,
    JsonSerializer<PostPurchaseState> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext)
            : PostPurchaseState? {
        // The element must be a JSON primitive, and whatever fromKey returns for its string is
        // returned unchanged.
        return PostPurchaseState.fromKey(json.asJsonPrimitive.asString)
    }

    override fun serialize(src: PostPurchaseState?, typeOfSrc: Type, context: JsonSerializationContext)
            : JsonElement {
        // A null state gives a null key here.
        return context.serialize(src?.key, String::class.java)
    }
}
