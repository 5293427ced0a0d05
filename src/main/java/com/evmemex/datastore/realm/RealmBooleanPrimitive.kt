/*
 * Wrapper holding one Boolean, false by default, whose equality and hashing delegate to
 * RealmPrimitive's shared helpers.
 */
package com.evmemex.datastore.realm

open class RealmBooleanPrimitive() : RealmPrimitive<Boolean> {

    override var value: Boolean = false

    constructor(value: Boolean) : this() {
        this.value = value
    }

    override fun hashCode(): Int = RealmPrimitive.hashCodeOf(this)

    override fun equals(other: Any?): Boolean = RealmPrimitive.equalsOf(this, other)
}
