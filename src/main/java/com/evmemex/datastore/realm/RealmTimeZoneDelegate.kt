/*
 * Stores a TimeZone as its ID string and rebuilds it with TimeZone.getTimeZone on read. Null maps
 * to null both ways.
 */
package com.evmemex.datastore.realm

import java.util.TimeZone

class RealmTimeZoneDelegate(
    realPropertyName: String? = null
) : RealmDelegate<String?, TimeZone?>(realPropertyName) {

    override fun convertGetValue(value: String?): TimeZone? =
        value?.let(TimeZone::getTimeZone)

    override fun convertSetValue(value: TimeZone?): String? =
        value?.id
}
