/*
 * Wrapper holding one Double, 0.0 by default, with equality and hashing taken from
 * RealmPrimitive's helpers.
 */
package com.evmemex.datastore.realm

open class RealmDoublePrimitive() : RealmPrimitive<Double> {

    override var value: Double = 0.0

    constructor(value: Double) : this() {
        this.value = value
    }

    override fun hashCode(): Int = RealmPrimitive.hashCodeOf(this)

    override fun equals(other: Any?): Boolean = RealmPrimitive.equalsOf(this, other)
}
