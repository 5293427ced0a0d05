/*
 * Delegate that turns a stored Date into a DateTimeZoneLess on read via toTimeZoneLess. It writes
 * the value back by an unchecked cast to the stored type, and null stays null on read.
 */
package com.evmemex.datastore.realm

import com.evmemex.DateTimeZoneLess
import com.evmemex.toTimeZoneLess
import java.util.Date

class RealmDateTimeZoneLessDelegate<T: DateTimeZoneLess?, S: Date?>(
    realPropertyName: String? = null
) : RealmDelegate<S, T>( realPropertyName ) {
    override fun convertGetValue( value: S ): T =
        value?.toTimeZoneLess() as T

    override fun convertSetValue( value: T ): S =
        value as S
}
