/*
 * Treats tracked time and appointment references as time-based; every other type is not.
 */
package com.evmemex.datastore.model

fun Reference.Type.isTime() = this == Reference.Type.TRACKED_TIME || this == Reference.Type.APPOINTMENT
