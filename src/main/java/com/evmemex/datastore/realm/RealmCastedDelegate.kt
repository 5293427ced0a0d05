/*
 * Delegate that stores an entity reference as a RealmModel field and returns it by unchecked cast
 * on read.
 */
package com.evmemex.datastore.realm

import com.evmemex.datastore.model.Entity
import io.realm.RealmModel

class RealmCastedDelegate<T:Entity?>(
    realPropertyName: String? = null
) : RealmDelegate<RealmModel?, T>( realPropertyName ) {
    override fun convertGetValue( value: RealmModel? ): T =
        value as T

    /**
     * A value that is not a RealmModel is stored as null rather than failing.
     */
    override fun convertSetValue( value: T ): RealmModel? =
        value as? RealmModel
}
