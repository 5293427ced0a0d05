/*
 * Property delegate that keeps a value as a JSON string in a backing field, reading and writing
 * that field through classInfo and converting with the injected Gson.
 */
package com.evmemex.datastore.realm

import com.google.gson.Gson
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.classInfo
import com.evmemex.di.getDI
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class RealmJson<T>(
        clazz: Class<out T>,
        realPropertyName: String? = null) : ReadWriteProperty<Entity, T> {

    private var cached: T? = null
    private var clazz: Class<out T> = clazz
    private var realPropertyName = realPropertyName
    private val jsonParser: Gson = getDI().instance()

    /**
     * With no explicit name, a property called settings maps to the field _settings, and that name
     * is kept for later calls.
     */
    private fun getRealName(property: KProperty<*>): String {
        if (realPropertyName == null) {
            realPropertyName = "_" + property.name
        }
        return realPropertyName!!
    }

    override fun getValue(thisRef: Entity, property: KProperty<*>): T {
        val name = getRealName(property)
        // The value is parsed once and then cached; a null result is not cached and is parsed
        // again on every read.
        if (cached == null) {
            cached = jsonParser.fromJson<T>(thisRef.classInfo.getFieldValue(thisRef, name) as String?, clazz)
            return cached as T
        }

        return cached!!
    }

    override fun setValue(thisRef: Entity, property: KProperty<*>, value: T) {
        val name = getRealName(property)
        // Clearing the cache makes the next read parse the JSON written here.
        cached = null
        thisRef.classInfo.setFieldValue(thisRef, name, jsonParser.toJson(value))
    }
}
