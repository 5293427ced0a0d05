/*
 * Reads and writes the polymorphic FeedbackScreen.Input by dispatching on its input_type key.
 * Deserialization reads input_type and then hands the same JSON back to Gson under the matching
 * concrete class. Serialization does the reverse by checking the runtime subclass. An unrecognised
 * type falls back to NotSupportedInput rather than failing the whole screen.
 */
package com.evmemex.datastore.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class FeedbackInputDeserializer: JsonDeserializer<FeedbackScreen.Input>, JsonSerializer<FeedbackScreen.Input> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FeedbackScreen.Input {
        val jsonObject: JsonObject = json.asJsonObject
        // A missing input_type key gives null here, so asString throws; a JSON element that is not
        // an object already throws on asJsonObject.
        val typeName: String = jsonObject["input_type"].asString
        return when (typeName) {
            FeedbackScreen.Input.RadioButton.NAME -> {
                // Naming the concrete subclass makes Gson bind its fields reflectively. The
                // JsonAdapter annotation sits only on Input, so this adapter is not entered again.
                context.deserialize(json, FeedbackScreen.Input.RadioButton::class.java)
            }
            FeedbackScreen.Input.RadiobuttonWithComment.NAME -> {
                context.deserialize(json, FeedbackScreen.Input.RadiobuttonWithComment::class.java)
            }
            FeedbackScreen.Input.Comment.NAME -> {
                context.deserialize(json, FeedbackScreen.Input.Comment::class.java)
            }
            FeedbackScreen.Input.SingleSelection.NAME -> {
                context.deserialize(json, FeedbackScreen.Input.SingleSelection::class.java)
            }
            else -> {
                // The raw name is kept. For input_type "input_rating" the result is
                // NotSupportedInput(type = "input_rating"), and the screen's other inputs still
                // load.
                FeedbackScreen.Input.NotSupportedInput(type = typeName)
            }
        }
    }

    override fun serialize(
        src: FeedbackScreen.Input?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement? {
        return when (src) {
            is FeedbackScreen.Input.RadioButton -> {
                context.serialize(src, FeedbackScreen.Input.RadioButton::class.java)
            }
            is FeedbackScreen.Input.RadiobuttonWithComment -> {
                context.serialize(src, FeedbackScreen.Input.RadiobuttonWithComment::class.java)
            }
            is FeedbackScreen.Input.Comment -> {
                context.serialize(src, FeedbackScreen.Input.Comment::class.java)
            }
            is FeedbackScreen.Input.SingleSelection -> {
                context.serialize(src, FeedbackScreen.Input.SingleSelection::class.java)
            }
            is FeedbackScreen.Input.NotSupportedInput -> {
                context.serialize(src, FeedbackScreen.Input.NotSupportedInput::class.java)
            }
            else -> {
                // Input is sealed and every subclass is matched above, so only a null src reaches
                // this branch.
                null
            }
        }
    }
}
