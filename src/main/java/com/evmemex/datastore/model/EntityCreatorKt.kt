/*
 * Reified helpers that build an EntityClassInfoEntityCreator for the entity class taken from the
 * type argument. entityCreator and entityClassInfoEntityCreator keep an init block; a null init
 * becomes an empty one.
 */
@file:JvmName("EntityCreatorKt")

package com.evmemex.datastore.model

inline fun <reified E : Entity, reified ME : MutableEntity> entityCreatorProvider(): EntityCreator<E, ME> =
    EntityClassInfoEntityCreator(E::class)

inline fun <reified E : Entity, ME : MutableEntity> entityCreator(noinline init: (ME) -> Unit = {}): EntityCreator<E, ME> =
    EntityClassInfoEntityCreator(E::class, init)

/**
 * A null init leaves new instances as the class info makes them.
 */
inline fun <reified E : Entity, ME : MutableEntity> entityClassInfoEntityCreator(noinline init: (ME.() -> Unit)?): EntityCreator<E, ME> =
    EntityClassInfoEntityCreator(E::class, init ?: {})

/**
 * Same result as entityCreatorProvider but without a reified ME.
 */
inline fun <reified E : Entity, ME : MutableEntity> generateCreatorDelegate(): EntityCreator<E, ME> =
    EntityClassInfoEntityCreator(E::class)
