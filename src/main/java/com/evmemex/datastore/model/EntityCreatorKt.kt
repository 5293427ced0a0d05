@file:JvmName("EntityCreatorKt")

package com.evmemex.datastore.model

/**
 * Reified types let callers get a creator without passing a KClass.
 */
inline fun <reified E : Entity, reified ME : MutableEntity> entityCreatorProvider(): EntityCreator<E, ME> =
    EntityClassInfoEntityCreator(E::class)
