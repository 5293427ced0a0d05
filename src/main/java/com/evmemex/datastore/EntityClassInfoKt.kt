@file:JvmName("EntityClassInfoKt")

package com.evmemex.datastore

import com.evmemex.datastore.model.Entity

/**
 * Gets the [EntityClassInfo] for the instance. This operation is pretty common and safe, thus it's worth a static extension.
 */
val <T : Entity> T.classInfo: EntityClassInfo<T> get() = EntityClassInfo.from(immutableInterface as Class<T>)

@JvmName("classInfoOf")
fun <T : Entity> T.getClassInfo(): EntityClassInfo<T> = classInfo

@JvmName("classInfoFor")
fun <T : Entity> getClassInfo(entity: T): EntityClassInfo<T> = entity.classInfo
