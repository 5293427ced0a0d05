/*
 * Entity helpers: build delete payloads from revision and id, copy fields between entities or
 * lists through class info, optionally cloning ids, and look up by id.
 */
@file:JvmName("EntityKt")

package com.evmemex.datastore.model

import com.evmemex.datastore.EntityClassInfo
import com.evmemex.datastore.classInfo

fun ServerEntity.deletePayload() = DeletePayload(revisionId, _id)

fun <T : Entity> T.copyInto(destination: T, cloneId: Boolean = false) =
    classInfo
        .clone(this, destination, cloneId)

fun <T : Entity> List<T>.copyInto(destination: MutableList<T>, cloneId: Boolean = false) =
        EntityClassInfo.cloneList(this, destination, cloneId)

/**
 * A linear scan that returns the first match, or null when there is none or the list is empty.
 */
inline fun <reified E: Entity> List<E>.withId(id: String): E? = this.find { it._id == id }
