/*
 * Gson adapter for copy results, stored as a JSON object that holds the updated source under
 * updated_source and the copy under copied_document. Deserializing reads header.type from each
 * document, maps that DocumentType to its concrete model class and lets the context parse the
 * document as that class, so the source and the copy may be different document kinds. Serializing
 * writes both documents through the context and relies on their own serialized form to carry
 * header.type for a later read.
 */
package com.evmemex.datastore

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evmemex.datastore.model.CopyDocumentResult
import com.evmemex.datastore.model.CreditMemo
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.PurchaseOrder
import java.lang.reflect.Type

class CopyDocumentResultTypeAdapter : JsonDeserializer<CopyDocumentResult<*, *>>,
                                      JsonSerializer<CopyDocumentResult<*, *>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CopyDocumentResult<*, *> {
        if (!json.isJsonObject) {
            throw JsonParseException("Yakka copied result is invalid")
        }

        val sourceJson: JsonElement = json.asJsonObject.get("updated_source")
        val sourceClassType = sourceJson.asJsonObject.get("header").asJsonObject.get("type").toDocumentClassType(context)

        val destinationJson = json.asJsonObject.get("copied_document")
        val destinationClassType = destinationJson.asJsonObject.get("header").asJsonObject.get("type").toDocumentClassType(context)

        // Deserializing through the context with the concrete class applies any adapters
        // registered for that model type.
        val source: Document = context.deserialize(sourceJson, sourceClassType)
        val destination: Document = context.deserialize(destinationJson, destinationClassType)

        val copiedResult = CopyDocumentResult<Document, Document>()
        copiedResult.source = source
        copiedResult.destination = destination

        return copiedResult
    }

    override fun serialize(src: CopyDocumentResult<*, *>, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.add("updated_source", context.serialize(src.source))
        jsonObject.add("copied_document", context.serialize(src.destination))
        return jsonObject
    }

    /**
     * The context parses the element as a DocumentType, so any enum name mapping registered with
     * Gson applies, and a value mapped to INVOICE yields Invoice::class.java. An unrecognised
     * value comes back null and raises IllegalArgumentException. Because the when is an exhaustive
     * expression, adding a DocumentType constant needs a new branch here.
     */
    private fun JsonElement.toDocumentClassType(context: JsonDeserializationContext): Type {
        val type: DocumentType? = context.deserialize(this, DocumentType::class.java)
        return when (type) {
            null -> throw IllegalArgumentException("Document type of $asString cannot be identified")
            DocumentType.INVOICE -> Invoice::class.java
            DocumentType.ESTIMATE -> Estimate::class.java
            DocumentType.PURCHASE_ORDER -> PurchaseOrder::class.java
            DocumentType.CREDIT_MEMO -> CreditMemo::class.java
        }
    }
}
