package com.evmemex.datastore.realm

import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.Entity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base property delegate for entities: each access reads or writes a backing field through the
 * entity's classInfo, converting between stored type P and exposed type T. Subclasses supply only
 * the two conversions, and setValue is final, so every write passes through convertSetValue. With
 * no explicit name, a property named currency uses field _currency. That name is cached in the
 * instance, so one delegate must not serve two properties.
 */
abstract class RealmDelegate<P, T>(
    private var realPropertyName: String? = null
) : ReadWriteProperty<Entity, T> {
    // Falls back to the delegated property's name prefixed with "_", cached on first use
    private val KProperty<*>.realName: String
        get() = realPropertyName ?: ("_" + name).also { realPropertyName = it }

    /**
     * The raw field value is cast to P unchecked, so a type mismatch only surfaces inside
     * convertGetValue or later at use.
     */
    override fun getValue(thisRef: Entity, property: KProperty<*>): T {
        val realName = property.realName
        return convertGetValue(thisRef.classInfo.getFieldValue<Any?>(thisRef, realName) as P)
    }

    final override fun setValue(thisRef: Entity, property: KProperty<*>, value: T) {
        val realName = property.realName
        thisRef.classInfo.setFieldValue(thisRef, realName, convertSetValue(value))
    }

    abstract fun convertGetValue(value: P): T

    abstract fun convertSetValue(value: T): P
}
