/*
 * Wraps one Int, which is 0 after the no-argument constructor; equals and hashCode defer to the
 * RealmPrimitive helpers, as the Float and Long wrappers do.
 */
package com.evmemex.datastore.realm

open class RealmIntPrimitive() : RealmPrimitive<Int> {
    override var value: Int = 0

    constructor(value: Int) : this() {
        this.value = value
    }

    override fun hashCode(): Int {
        return RealmPrimitive.hashCodeOf(this)
    }

    override fun equals(other: Any?): Boolean {
        return RealmPrimitive.equalsOf(this, other)
    }
}
