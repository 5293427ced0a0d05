/*
 * Gson factory for entity types. Single entities are read into a map through EntityClassInfo, then
 * applied to an instance from a registered provider or to a newly created one, then validated.
 * Lists of entities reuse the element adapter per item, and JsonMapEntity only captures the parsed
 * map. The inner adapters share the factory's instanceProviders, so providers registered or
 * unregistered later affect adapters already handed to Gson. Entity reads that fail argument
 * application or validation return null instead of throwing.
 */
package com.evmemex.datastore

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.PartialEntity
import com.evmemex.datastore.model.ServerEntity

import java.lang.reflect.ParameterizedType

import timber.log.Timber

class ModelEntityGsonTypeAdapterFactory(
    private val includeLocalIds: Boolean = false
): TypeAdapterFactory {
    private val instanceProviders: MutableSet<ModelInstanceProvider> = HashSet()

    @Suppress("unchecked_cast")
    override fun <T> create(gson: Gson, type: com.google.gson.reflect.TypeToken<T>): TypeAdapter<T>? {
        return when {
            // Order matters: Entity types are matched first. A List is handled only if its element
            // raw type is an Entity subclass. Returning null lets Gson try its other factories.
            Entity::class.java.isAssignableFrom(type.rawType) -> {
                ModelEntityGsonTypeAdapter(
                    gson,
                    type.rawType as Class<Entity>,
                    includeLocalIds
                ) as TypeAdapter<T>
            }

            List::class.java.isAssignableFrom(type.rawType) -> {
                val collectionParameterRawType =
                    com.evmemex.TypeToken.from<Any>(type.type).collectionParameterRawType

                if (collectionParameterRawType != null && Entity::class.java.isAssignableFrom(
                        collectionParameterRawType
                    )
                ) {
                    // The element adapter comes from gson.getAdapter, which for Entity subclasses
                    // resolves back to this factory's ModelEntityGsonTypeAdapter.
                    ModelEntityCollectionGsonTypeAdapter(
                        gson.getAdapter(
                            collectionParameterRawType
                        ) as TypeAdapter<Entity>
                    ) as TypeAdapter<T>
                } else null
            }

            JsonMapEntity::class.java.isAssignableFrom(type.rawType) -> {
                JsonMapEntityGsonTypeAdapter(gson, type) as TypeAdapter<T>
            }

            else -> null
        }
    }

    fun registerInstanceProvider(instanceProvider: ModelInstanceProvider) {
        instanceProviders.add(instanceProvider)
    }

    fun unregisterInstanceProvider(instanceProvider: ModelInstanceProvider) {
        instanceProviders.remove(instanceProvider)
    }

    private inner class ModelEntityGsonTypeAdapter(
        private val gson: Gson,
        private val type: Class<Entity>,
        private val includeLocalIds: Boolean
    ): TypeAdapter<Entity>() {
        @Suppress("TooGenericExceptionCaught")
        override fun read(reader: JsonReader): Entity? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }

            // Converts any failure to build class info into a JsonParseException so callers see an
            // ordinary parse error.
            val classInfo = try {
                EntityClassInfo.from(type)
            } catch (throwable: Exception) {
                throw JsonParseException("Unable to process type: $type", throwable)
            }

            val map = classInfo.evaluateJsonMap(gson, reader)
            // Provider instances take precedence. The map is then applied onto whichever instance
            // is used, so existing fields not present in the map keep their values.
            val instance = fetch(classInfo, map) ?: classInfo.newInstance(true)

            var isNewEntity = true

            // The entity counts as not new only when revision_id matches and isPartial is already
            // false. An instance that is not a PartialEntity gives null == false, so it always
            // stays new.
            map["revision_id"]?.let { revisionId ->
                // We can only assume that the entity is not new if it matches the remote version
                // and is not a partial one.
                if ((instance as? ServerEntity)?.revisionId == revisionId &&
                    (instance as? PartialEntity)?.isPartial == false) {
                    isNewEntity = false
                }
            }

            try {
                // Only IllegalArgumentException is turned into a logged null. Other exceptions
                // from applying the map propagate to Gson.
                classInfo.applyJsonMap(instance, map, includeLocalIds)
            } catch (e: IllegalArgumentException) {
                Timber.e(
                    e,
                    "Unable to deserialize entity of type ${classInfo.entityClass} - data: ${map.entries.joinToString()}"
                )
                return null
            }

            // Sets isPartial back to false after the map was applied, so a matching, complete
            // entity stays complete whatever the map held.
            if (!isNewEntity && instance is PartialEntity) {
                instance.isPartial = false
            }

            // validate returns an error or null. Any error discards the instance, even one
            // supplied by a provider.
            val validationError = classInfo.validate(instance)
            if (validationError != null) {
                Timber.e(
                    validationError,
                    "Validation for entity of type ${classInfo.entityClass} failed - data: ${map.entries.joinToString()}"
                )
                return null
            }

            return instance
        }

        /**
         * Asks providers in HashSet order, which is unspecified. The first non-null result wins,
         * and null means none claimed the values.
         */
        private fun fetch(classInfo: EntityClassInfo<Entity>, values: Map<String, Any?>): Entity? {
            for (provider in instanceProviders) {
                val instance = provider.provide(classInfo, values)
                if (instance != null) return instance
            }

            return null
        }

        override fun write(writer: JsonWriter, value: Entity?) {
            if (value == null) {
                writer.nullValue()
                return
            }

            // Writing does not consult providers or validation; it copies the value's fields
            // through its class info.
            getClassInfo(value).copyToJson(value, gson, writer)
        }
    }

    private inner class JsonMapEntityGsonTypeAdapter(
        private val gson: Gson,
        private val typeToken: com.google.gson.reflect.TypeToken<*>
    ) : TypeAdapter<JsonMapEntity<Entity>>() {
        @Suppress("TooGenericExceptionCaught", "unchecked_cast")
        override fun read(reader: JsonReader): JsonMapEntity<Entity>? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }

            // Expects the token to be a parameterized JsonMapEntity and takes its first type
            // argument as the entity class.
            val genericClass = (typeToken.type as ParameterizedType).actualTypeArguments[0] as Class<Entity>
            val classInfo = try {
                EntityClassInfo.from(genericClass)
            } catch (throwable: Exception) {
                throw JsonParseException("Unable to process type: $genericClass", throwable)
            }

            // Only the raw map is kept. No instance is created, no provider is asked and nothing
            // is validated.
            val map = classInfo.evaluateJsonMap(gson, reader)

            return JsonMapEntity<Entity>().apply {
                this.map = map
            }
        }

        override fun write(out: JsonWriter, value: JsonMapEntity<Entity>?) {
            // This adapter is read-only; any attempt to serialize through it throws.
            throw UnsupportedOperationException("You should not use this class to serialize Entity")
        }
    }

    private inner class ModelEntityCollectionGsonTypeAdapter<E: Entity>(
        private val elementTypeAdapter: TypeAdapter<E>
    ): TypeAdapter<List<E>>() {
        override fun read(reader: JsonReader): List<E>? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }

            val items = ArrayList<E>()

            reader.beginArray()
            while (reader.hasNext()) {
                // Each item is read by the element adapter. Items it returns as null are added to
                // the list unchanged.
                items.add(elementTypeAdapter.read(reader))
            }
            reader.endArray()

            return items
        }

        override fun write(out: JsonWriter, value: List<E>?) {
            if (value == null) {
                out.nullValue()
                return
            }

            out.beginArray()
            for (element in value) {
                elementTypeAdapter.write(out, element)
            }
            out.endArray()
        }
    }

    /**
     * A fun interface, so lambdas can be registered. Returning null defers to the next provider
     * or, failing all, to a fresh instance.
     */
    fun interface ModelInstanceProvider {
        fun provide(
            classInfo: EntityClassInfo<Entity>,
            values: Map<String, Any?>
        ): Entity?
    }
}
