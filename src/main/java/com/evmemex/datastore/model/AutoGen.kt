package com.evmemex.datastore.model

import kotlin.reflect.KClass

/**
 * Markers read by the code generator that wrote the Realm classes and class infos; they do nothing at run time.
 */
object AutoGen {
    @Retention(AnnotationRetention.SOURCE)
    annotation class EntityInfo(val immutable: KClass<*>, val mutable: KClass<*>)

    @Retention(AnnotationRetention.SOURCE)
    annotation class DaoInfo(val api: DaoApi)
}

@Retention(AnnotationRetention.SOURCE)
annotation class DaoApi(val entity: KClass<*>)

@Retention(AnnotationRetention.SOURCE)
annotation class Interface

@Retention(AnnotationRetention.SOURCE)
annotation class MutableSelf

@Retention(AnnotationRetention.SOURCE)
annotation class EntityInfo(val tableName: String, val type: ChangeObject.Type)

@Retention(AnnotationRetention.SOURCE)
annotation class ColumnInfo(val hideFromClient: Boolean = false)

object ChangeObject {
    enum class Type { DOCUMENT }
}

@Retention(AnnotationRetention.SOURCE)
annotation class Immutable(val implements: Array<KClass<*>> = [])
