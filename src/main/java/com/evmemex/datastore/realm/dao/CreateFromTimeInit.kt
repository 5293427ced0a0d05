/*
 * Initializes a new time from given values: a rounded duration, start date, notes, locale, and a
 * copy of the billing client reference looked up by clientId.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableTime
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.classInfo
import java.util.Date
import java.util.Locale

internal class CreateFromTimeInit<E, ME>(
        private val duration: Long,

        private val startDate: Date,
        private val notes: String,
        private val locale: Locale,

        private val dao: RealmGenericTimeDao<E, ME>,
        private val clientId: String
) : (MutableTime) -> Unit where E : Time, ME : MutableTime {

    override fun invoke(time: MutableTime) {
        // Rounds to the nearest multiple of 60, half up. For example, 89 gives round(1.483) = 1,
        // so 60, and 90 gives round(1.5) = 2, so 120.
        time.content.duration = Math.round(duration.toDouble() / 60) * 60
        time.content.startDate = startDate
        time.content.notes = notes
        time.content.locale = locale
        // The lookup is synchronous, and !! throws if no reference is returned for clientId.
        val clientReference = dao.clientDao.getReferenceFor(clientId).sync().result!!
        clientReference.classInfo.clone(clientReference, time.content.billingClient.reference, false)
    }
}
