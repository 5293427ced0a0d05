package com.evmemex.datastore

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.evmemex.datastore.generated.entityclassinfo.EntityClassInfos
import com.evmemex.datastore.model.Entity
import java.io.IOException
import java.lang.reflect.Type

/**
 * Entity-specific helper class with static methods used by different DAOs.
 * Instance of this interface should be present for each entity class (implementation should be generated automatically)
 * This class primarily deals with single entity instances but sometimes it is used directly on lists of them.
 */
interface EntityClassInfo<T : Entity> {

    /**
     * The message names the field and its type; the cause is optional and may be null.
     */
    class PropertyValidationException(fieldName: String, fieldType: String, exception: Exception? = null) : RuntimeException(
            "Failed to validate field '$fieldName' of type $fieldType", exception)

    /**
     * Apply map evaluated from JSON to the current instance of the entity class
     *
     * @param entity The entity to modify
     * @param jsonData json map to be applied
     * @param includeLocalIds whether local ids should be applied too
     */
    fun applyJsonMap(entity: T, jsonData: Map<String, Any?>, includeLocalIds: Boolean)

    /**
     * Serializes the entity into JSON
     *
     * @param entity the entity to be serialized
     * @param gson [Gson] instance used to serialize the type
     * @param writer [JsonWriter] to which json data will be sent
     */
    @Throws(IOException::class)
    fun copyToJson(entity: T, gson: Gson, writer: JsonWriter)

    /**
     * Reads a JSON map out of a supplied reader
     *
     * @param gson [Gson] instance used to serialize the type
     * @param reader [JsonReader] from which the json data will be evaluated
     */
    @Throws(IOException::class)
    fun evaluateJsonMap(gson: Gson, reader: JsonReader): Map<String, Any>

    /**
     * Creates a new instance of an entity
     *
     * @param forDeserialization if this instance will be used for deserialization
     * @param parentEntity the instance of the parent entity or null
     *
     * @return a new instance of the entity
     */
    fun newInstance(forDeserialization: Boolean = false, parentEntity: Entity? = null): T

    /**
     * Sets the dirty flag on all properties
     *
     * @param entity [Entity] entity to set dirty
     * @param dirty dirty state
     */
    fun setDirty(entity: T, dirty: Boolean)

    /**
     * Sets the patial flag on all properties
     *
     * @param entity [Entity] entity to set partial
     * @param partial partial state
     */
    fun setPartial(entity: T, partial: Boolean)

    /**
     * Checks if a partial flag is set on any of the entity properties (entity is not fully in sync with the server)
     *
     * @param entity [Entity] entity to check partial flag
     * @return If any of the properties is partial
     */
    fun isPartial(entity: T): Boolean

    /**
     * Checks whether any of entity's properties is dirty
     *
     * @param entity [Entity] instance to check
     *
     * @return whether [entity] is dirty, false otherwise
     */
    fun isDirty(entity: T): Boolean

    /**
     * Validates every single property of the instance.
     *
     * @param entity [Entity] to validate
     * @return A validation [Exception], if any, null otherwise
     */
    fun validate(entity: T): Exception?

    /**
     * Clones the current instance into [destination]
     *
     * @param source The entity instance to clone
     * @param destination The target instance to be cloned into, if null new instance will be created
     * @param cloneId Whether or not should the ids be cloned
     * @param parentEntity A parent instance, if any
     *
     * @return [destination] or a new instance if [destination] is null
     */
    fun clone(source: T, destination: T? = null, cloneId: Boolean, parentEntity: Entity? = null): T

    /**
     * Goes over all the mutable fields in the instance and deletes each one of them.
     * This method should be called only when effectively deleting the whole instance from the database;
     * `DELETE` operation on a field should be done through calling [setFieldValue] method instead.
     *
     * @param entity The entity to be deleted
     * @param onlyChildren Should only the children be deleted; if false the passed in [entity] will be deleted too
     */
    fun cascadeDelete(entity: T, onlyChildren: Boolean)

    /**
     * A wrapper for bulk `setXXX` operation on all the collection fields in the object.
     * Tasks such as inserting current instance objects into their corresponding collections should be done
     * in this function. Unlike [clone], this one should change `var` fields in the child objects to point to
     * the current object.
     *
     * @param entity entity requiring backlinks
     */
    fun ensureBacklinks(entity: T)

    /**
     * Gets the primary key value of the entity (normally, this is a local generated unique String)
     *
     * @param jsonData Json map from which the primary key field value should be retrieved
     */
    fun getLocalPrimaryKeyValue(jsonData: Map<String, Any?>): String

    /**
     * Gets the field name used by the server API for the primary key
     */
    val serverPrimaryKeyFieldName: String

    /**
     * Gets the value of the server primary key
     *
     * @param entity Entity instance from which the primary key field value should be retrieved
     */
    fun getServerPrimaryKeyValue(entity: T): String

    /**
     * Gets the value of the server primary key
     *
     * @param jsonData Json map from which the primary key field value should be retrieved
     */
    fun getServerPrimaryKeyValue(jsonData: Map<String, Any?>): String

    /**
     * Gets the value of the unique property if any.
     *
     * @param entity Entity instance to value should be retrieved
     */
    fun getUniquePropertyValue(entity: T): String

    /**
     * Gets the value of the unique property if any.
     *
     * @param jsonData Json map the value should be retrieved
     */
    fun getUniquePropertyValue(jsonData: Map<String, Any?>): String

    /**
     * Gets the name of the field which unique value or null if cannot be found
     */
    val uniquePropertyFieldName: String?

    /**
     * Gets the value of the require field.
     *
     * @param fieldName [String] for which the value is to be retrieved
     *
     * @return The value of the field represented by [fieldName]
     */
    fun <V> getFieldValue(entity: T, fieldName: String): V?

    /**
     * Sets the value of the require field
     *
     * @param fieldName [String] for which the value is to be set
     * @param value The value to be set
     */
    fun <V> setFieldValue(entity: T, fieldName: String, value: V?)

    /**
     * The [Class] of the entity for which this [EntityClassInfo] is used
     */
    val entityClass: Class<T>

    /**
     * The [Class] of the [Dao] for which this [EntityClassInfo] is used
     */
    val daoClass: Class<out Dao<T, *>>

    companion object {

        // Holds one info per requested class, so later calls for the same class skip reflection. A
        // failed lookup is not stored, so it is retried and throws again on every call.
        private val cache = mutableMapOf<Type, EntityClassInfo<Entity>>()

        // Reflective handle to the static from(Class) method on the generated EntityClassInfos. It
        // is looked up once, on first use. Because it is invoked with a null receiver, the method
        // must be static.
        private val fromMethod  by lazy {
            EntityClassInfos::class.java.getDeclaredMethod("from", Class::class.java)
        }

        fun <T : Entity> from(typeOfT: Class<T>): EntityClassInfo<T> {
            // For a plain Class, TypeToken rawType is that same class. A null result or a
            // non-EntityClassInfo result throws instead of being cached.
            val info = cache.get(typeOfT) ?: run {
                (fromMethod.invoke(null, TypeToken.get(typeOfT).rawType) as? EntityClassInfo<*>)
                    ?.also { cache.put(typeOfT, it as EntityClassInfo<Entity>) } ?: throw RuntimeException(
                    "No EntityClassInfo available for type $typeOfT")
            }
            // Generic type arguments are erased, so this cast checks only the EntityClassInfo
            // interface, not T. A mismatch would show up later as a ClassCastException where a T
            // is used.
            return info as? EntityClassInfo<T> ?: throw RuntimeException(
                "No EntityClassInfo available for type $typeOfT")
        }

        /**
         * Clones (deep-clones) all the elements of a list.
         *
         * @param source The source list of the cloning operation
         * @param destination The target list that will hold cloned entities, if null new [List] will be created
         * @param cloneId Whether the ids should be cloned
         *
         * @return [destination] or a new instance if [destination] is null
         */
        fun <E : Entity> cloneList(source: List<E>, destination: MutableList<E>? = null, cloneId: Boolean): List<E> {
            // A non-null destination is reused and its old content is dropped. For example, with 5
            // old items and a 3-item source, it ends up holding 3 clones.
            return destination?.apply {
                clear()
                // Each element is cloned with its own classInfo, so a list holding different
                // entity subclasses clones each one correctly. No parent is passed to the clones.
                addAll(source.map { it.classInfo.clone(it, null, cloneId, null) as E })
            } ?: source.map { it.classInfo.clone(it, null, cloneId, null) as E }.toMutableList()
        }

        // An empty collection gives false. The check stops at the first dirty element.
        fun <E : Entity> anyDirty(elements: Collection<E>) = elements.isNotEmpty() && elements.any { it.classInfo.isDirty(it) }

        // An empty collection gives false. The check stops at the first partial element.
        fun <E : Entity> anyPartial(elements: Collection<E>) = elements.isNotEmpty() && elements.any { it.classInfo.isPartial(it) }
    }
}
