/*
 * Wrapper holding one Date. Because value is lateinit, reading it on a no-arg instance before
 * assignment throws.
 */
package com.evmemex.datastore.realm

import java.util.Date

open class RealmDatePrimitive() : RealmPrimitive<Date> {

    override lateinit var value: Date

    constructor(value: Date) : this() {
        this.value = value
    }

    override fun hashCode(): Int = RealmPrimitive.hashCodeOf(this)

    override fun equals(other: Any?): Boolean = RealmPrimitive.equalsOf(this, other)
}
