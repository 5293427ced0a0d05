/*
 * Named limits on item counts and text lengths, each read through intValue; NO_LIMIT holds -1.
 */
package com.evmemex.validation

enum class LimitTotal(val intValue: Int) {
    NO_LIMIT(-1),
    DOCUMENT_ATTACHMENT_COUNT(10),
    DOCUMENT_ITEM_COUNT(200),
    OPEN_TICKET_ATTACHMENT_COUNT(5),

    GENERIC_TEXT_MAX_LENGTH(1000),
    NOTES_MAX_LENGTH(4000),
    KEYVALUE_KEY_MAX_LENGTH(100),
    PRODUCT_DESCRIPTION_MAX_LENGTH(2000),
    COMBINED_EMAIL_MAX_LENGTH(2500),
}
