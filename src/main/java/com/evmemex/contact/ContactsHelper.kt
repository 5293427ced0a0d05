/*
 * Builds a Contact from the Android contacts provider. fromUri reads the first row of the given
 * contact URI to get its _ID, then hands that ID to fromContactId. fromContactId runs four queries
 * keyed on the ID: display name, emails, phone numbers and postal addresses. Each query reads its
 * rows through a cursor that use closes, and every column goes through getColumnValue. The only
 * state kept between calls is the lazily fetched content resolver, and both lookup methods call
 * Ui.ensureNotOnUi before querying.
 */
package com.evmemex.contact

import android.database.Cursor
import android.net.Uri
import android.provider.BaseColumns
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import com.evmemex.App
import com.evmemex.Ui
import com.evmemex.datastore.model.Contact
import timber.log.Timber

object ContactsHelper {
    /**
     * Fetched from App.INSTANCE on first access and reused after that, so App.INSTANCE must
     * already be set when the first lookup runs.
     */
    private val contentResolver by lazy { App.INSTANCE.contentResolver }

    /**
     * @throws SecurityException if READ_CONTACTS permission hasn't been granted.
     */
    @Throws(SecurityException::class)
    private fun fromContactId(contactId: Long): Contact {
        Ui.ensureNotOnUi()

        // Each accumulator starts empty or null. A query that yields a null cursor or no rows
        // skips its use block, which leaves that part of the Contact empty or null rather than
        // failing.
        var displayName: String? = null
        // Type-2 emails are kept apart from the rest so they can be placed ahead of the others in
        // the merged list built at the end.
        val emailsOfType2 = mutableListOf<String>()
        val emailsOfOtherTypes = mutableListOf<String>()
        val phonesOfType3 = mutableListOf<String>()
        val phonesOfOtherTypes = mutableListOf<String>()
        // Each address group holds a single value, so later rows of the same group overwrite
        // earlier ones.
        var addressOfType2: String? = null
        var addressOfOtherTypes: String? = null

        // Get display name.
        contentResolver.query(
                Contacts.CONTENT_URI,
                arrayOf(Contacts.DISPLAY_NAME_PRIMARY),
                "${BaseColumns._ID} = ?",
                arrayOf(contactId.toString()),
                null)?.use {
            // Only the first row is read, because the selection matches on the contact's _ID; if
            // no row matches, displayName stays null.
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(Contacts.DISPLAY_NAME_PRIMARY)
                // A -1 index means the requested column is absent from the cursor, and that is
                // treated the same as a null value.
                displayName = if (columnIndex == -1) {
                    null
                } else {
                    try {
                        it.getColumnValue<String>(columnIndex)
                    } catch (e: Throwable) {
                        // getColumnValue throws IllegalArgumentException when asked for an
                        // unsupported type, so that error propagates to the caller. Any other read
                        // failure is logged and the field becomes null.
                        if (e is IllegalArgumentException) {
                            throw e
                        }

                        Timber.e(e, "Unable to fetch column ${Contacts.DISPLAY_NAME_PRIMARY} of type ${String::class.java.simpleName}")
                        null
                    }
                }
            }
        }

        // Get emails.
        contentResolver.query(
                Email.CONTENT_URI,
                arrayOf(Email.ADDRESS, Email.TYPE),
                "${Email.CONTACT_ID} = ?",
                arrayOf(contactId.toString()),
                null)?.use {
            if (it.moveToFirst()) {
                // The moveToFirst, isAfterLast and trailing moveToNext pattern visits every row
                // exactly once. moveToNext must stay at the end of the loop body or the cursor
                // never advances.
                while (!it.isAfterLast) {
                    val columnIndex = it.getColumnIndex(Email.ADDRESS)
                    val emailAddress = if (columnIndex == -1) {
                        null
                    } else {
                        try {
                            it.getColumnValue<String>(columnIndex)
                        } catch (e: Throwable) {
                            if (e is IllegalArgumentException) {
                                throw e
                            }

                            Timber.e(e, "Unable to fetch column ${Email.ADDRESS} of type ${String::class.java.simpleName}")
                            null
                        }
                    }

                    var type: Int? = null
                    // Rows with no readable address are skipped entirely, so their type column is
                    // never read.
                    if (emailAddress != null) {
                        // 2 is Email.TYPE_WORK.
                        val columnIndex = it.getColumnIndex(Email.TYPE)
                        type = if (columnIndex == -1) {
                            null
                        } else {
                            try {
                                it.getColumnValue<Int>(columnIndex)
                            } catch (e: Throwable) {
                                if (e is IllegalArgumentException) {
                                    throw e
                                }

                                Timber.e(e, "Unable to fetch column ${Email.TYPE} of type ${Int::class.javaObjectType.simpleName}")
                                null
                            }
                        }

                        // A null or unreadable type falls into the other list. For example, rows
                        // (a, 1), (b, 2) and (c, null) give emailsOfType2 = [b] and
                        // emailsOfOtherTypes = [a, c].
                        if (type == null || type != 2) {
                            emailsOfOtherTypes.add(emailAddress)
                        } else {
                            emailsOfType2.add(emailAddress)
                        }
                    }

                    it.moveToNext()
                }
            }
        }

        // Get phone numbers.
        contentResolver.query(
                Phone.CONTENT_URI,
                arrayOf(Phone.NUMBER, Phone.TYPE),
                "${Phone.CONTACT_ID} = ?",
                arrayOf(contactId.toString()),
                null)?.use {
            if (it.moveToFirst()) {
                while (!it.isAfterLast) {
                    val columnIndex = it.getColumnIndex(Phone.NUMBER)
                    val phone = if (columnIndex == -1) {
                        null
                    } else {
                        try {
                            it.getColumnValue<String>(columnIndex)
                        } catch (e: Throwable) {
                            if (e is IllegalArgumentException) {
                                throw e
                            }

                            Timber.e(e, "Unable to fetch column ${Phone.NUMBER} of type ${String::class.java.simpleName}")
                            null
                        }
                    }

                    var type: Int? = null
                    // As with emails, a row without a readable number is dropped before its type
                    // is looked at.
                    if (phone != null) {
                        // 3 is Phone.TYPE_WORK.
                        val columnIndex = it.getColumnIndex(Phone.TYPE)
                        type = if (columnIndex == -1) {
                            null
                        } else {
                            try {
                                it.getColumnValue<Int>(columnIndex)
                            } catch (e: Throwable) {
                                if (e is IllegalArgumentException) {
                                    throw e
                                }

                                Timber.e(e, "Unable to fetch column ${Phone.TYPE} of type ${Int::class.javaObjectType.simpleName}")
                                null
                            }
                        }

                        // Unlike emails, the two phone groups are never merged; they go to Contact
                        // as two separate lists, each in cursor order.
                        if (type == null || type != 3) {
                            phonesOfOtherTypes.add(phone)
                        } else {
                            phonesOfType3.add(phone)
                        }
                    }

                    it.moveToNext()
                }
            }
        }

                // Get addresses.
                contentResolver.query(
                        Data.CONTENT_URI,
                        arrayOf(
                                StructuredPostal.FORMATTED_ADDRESS,
                                StructuredPostal.TYPE
                        ),
                        "${StructuredPostal.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
                        arrayOf(contactId.toString(), StructuredPostal.CONTENT_ITEM_TYPE),
                        null)?.use {
                    // The Data table holds rows of every kind, so the selection also filters on
                    // the postal MIME type; without that filter, rows of other kinds for the same
                    // contact would be read as addresses.
                    if (it.moveToFirst()) {
                        while (!it.isAfterLast) {
                            val columnIndex = it.getColumnIndex(StructuredPostal.FORMATTED_ADDRESS)
                            val address = if (columnIndex == -1) {
                                null
                            } else {
                                try {
                                    it.getColumnValue<String>(columnIndex)
                                } catch (e: Throwable) {
                                    if (e is IllegalArgumentException) {
                                        throw e
                                    }

                                    Timber.e(e, "Unable to fetch column ${StructuredPostal.FORMATTED_ADDRESS} of type ${String::class.java.simpleName}")
                                    null
                                }
                            }

                            var type: Int? = null
                            if (address != null) {
                                // 2 is StructuredPostal.TYPE_WORK.
                                val columnIndex = it.getColumnIndex(StructuredPostal.TYPE)
                                type = if (columnIndex == -1) {
                                    null
                                } else {
                                    try {
                                        it.getColumnValue<Int>(columnIndex)
                                    } catch (e: Throwable) {
                                        if (e is IllegalArgumentException) {
                                            throw e
                                        }

                                        Timber.e(e, "Unable to fetch column ${StructuredPostal.TYPE} of type ${Int::class.javaObjectType.simpleName}")
                                        null
                                    }
                                }

                                // Assignment replaces the previous value. Rows (x, 2), (y, 1) and
                                // (z, 2) end with addressOfType2 = z and addressOfOtherTypes = y.
                                if (type == null || type != 2) {
                                    addressOfOtherTypes = address
                                } else {
                                    addressOfType2 = address
                                }
                            }

                            it.moveToNext()
                        }
                    }
                }

        // Emails are concatenated with type 2 first, so the earlier example yields [b, a, c].
        return Contact(
                contactId,
                displayName,
                emailsOfType2 + emailsOfOtherTypes,
                phonesOfType3,
                phonesOfOtherTypes,
                if (addressOfType2 != null && addressOfType2!!.isNotEmpty()) {
                    addressOfType2
                } else {
                    addressOfOtherTypes
                })
    }

    /**
     * Fetch contact information from the contact URI. The read contacts permission is required.
     *
     * @param contactUri the contact URI
     * @return the contact, or `null` if the contact doesn't exist
     * @throws SecurityException if READ_CONTACTS permission hasn't been granted.
     */
    @Throws(SecurityException::class)
    fun fromUri(contactUri: Uri): Contact? {
        // This check runs before this method's own query, and fromContactId repeats it for the
        // queries that follow.
        Ui.ensureNotOnUi()

        var contactId: Long? = null
        contentResolver.query(contactUri,
                arrayOf(BaseColumns._ID, Contacts.DISPLAY_NAME),
                null,
                null,
                null)?.use {
            // Only the _ID of the first row is taken from this query.
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(BaseColumns._ID)
                // A missing column, no rows or a null cursor all leave contactId null. In that
                // case no second lookup runs and the method returns null.
                contactId = if (columnIndex == -1) {
                    null
                } else {
                    try {
                        it.getColumnValue<Long>(columnIndex)
                    } catch (e: Throwable) {
                        if (e is IllegalArgumentException) {
                            throw e
                        }

                        Timber.e(e, "Unable to fetch column ${BaseColumns._ID} of type ${Long::class.javaObjectType.simpleName}")
                        null
                    }
                }
            }
        }

        // The ID-based lookup runs only after a non-null _ID has been found, and any
        // SecurityException it raises passes on to the caller.
        return contactId?.let { fromContactId(it) }
    }

    /**
     * Reads the value at [columnIndex] as [T], or `null` if the stored value isn't a [T].
     */
    private inline fun <reified T : Any> Cursor.getColumnValue(columnIndex: Int): T? {
        // The method dispatches on the boxed Java class, because T::class.javaObjectType for Long
        // or Int is java.lang.Long or java.lang.Integer, so the comparisons must also use the
        // boxed form. Any other T throws IllegalArgumentException, which every caller in this
        // object rethrows.
        val value: Any? = when (T::class.javaObjectType) {
            // getString can return null for a NULL column, and that null passes straight through
            // as the result.
            String::class.java -> getString(columnIndex)
            Long::class.javaObjectType -> getLong(columnIndex)
            Int::class.javaObjectType -> getInt(columnIndex)
            Double::class.javaObjectType -> getDouble(columnIndex)
            Float::class.javaObjectType -> getFloat(columnIndex)
            else -> throw IllegalArgumentException("Unknown data type for cursor: ${T::class.javaObjectType.canonicalName}")
        }
        // as? yields null rather than throwing when the value isn't a T. For the listed types each
        // getter already returns a T, so a null here comes from getString.
        return value as? T
    }
}
