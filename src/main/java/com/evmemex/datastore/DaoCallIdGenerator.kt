/*
 * Property delegate that gives each DaoCall a process-wide sequential id. Each delegate takes the
 * counter value under a lock when it is built, so the first yields "0" and the next "1".
 */
package com.evmemex.datastore

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DaoCallIdGenerator : ReadOnlyProperty<DaoCall<*, *>, String> {
    companion object {
        private var COUNTER = 0
    }

    private val id = synchronized(Companion) { COUNTER++ }

    override fun getValue(thisRef: DaoCall<*, *>, property: KProperty<*>): String = id.toString()
}
