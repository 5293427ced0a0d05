/*
 * Lists input kinds, each with its tracking string; MATCH_TRANSACTION's string is "match_payment".
 */
package com.evmemex.datastore.model

enum class InputType(val trackingName: String) {
    CLIENT("client"),
    EXPENSE("expense"),
    ITEM("item"),
    ATTACHMENT("attachment"),
    FILE_ATTACHMENT("file_attachment"),
    ADDRESS_BOOK_CONTACT("address_book_contact"),
    TRACKED_TIME("tracked_time"),
    APPOINTMENT("appointment"),
    MULTIPLE("multiple"),
    MATCH_TRANSACTION("match_payment");
}
