/*
 * Maps each TimeType to the Reference.Type of the same name; the when is exhaustive over both
 * constants.
 */
@file:JvmName("TimeKt")

package com.evmemex.datastore.model

fun TimeType.toReferenceType():
    Reference.Type =
    when (this) {
        TimeType.TRACKED_TIME -> Reference.Type.TRACKED_TIME
        TimeType.APPOINTMENT -> Reference.Type.APPOINTMENT
    }
