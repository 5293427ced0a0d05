/*
 * Base contract for stored entities: a string _id plus their immutable interface. generateId makes
 * random UUID strings, and both annotations are kept only in source.
 */
package com.evmemex.datastore.model

import java.util.UUID
import kotlin.reflect.KClass

interface Entity : EntityInterfaceProvider {
    val _id: String

    @Retention(AnnotationRetention.SOURCE)
    annotation class Annotation

    @Retention(AnnotationRetention.SOURCE)
    annotation class ClassInfo(val kClass: KClass<*>, val isDeletable: Boolean = false, val isServerEntity: Boolean = false)

    companion object {
        fun generateId() = UUID.randomUUID().toString()
    }
}
