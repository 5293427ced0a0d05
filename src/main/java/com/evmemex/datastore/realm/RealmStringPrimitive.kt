/*
 * Realm model class holding one String. Realm uses the no-argument constructor, which leaves value
 * uninitialised until it is set. Equality and hashing go through RealmPrimitive.
 */
package com.evmemex.datastore.realm

import io.realm.annotations.RealmClass

@RealmClass
open class RealmStringPrimitive : RealmPrimitive<String> {

    override lateinit var value: String

    constructor(value: String) {
        this.value = value
    }

    constructor()

    override fun hashCode(): Int =
        RealmPrimitive.hashCodeOf(this)

    override fun equals(other: Any?): Boolean =
        RealmPrimitive.equalsOf(this, other)
}
