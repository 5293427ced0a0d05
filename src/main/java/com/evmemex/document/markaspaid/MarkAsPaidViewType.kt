/*
 * Pairs each row kind with an integer code and offers a reverse lookup from that code.
 */
package com.evmemex.document.markaspaid

enum class MarkAsPaidViewType(val type: Int) {
    HEADER(1),
    SECTION(2),
    PAYMENT_OPTION(3),
    NOTE_INPUT_TEXT(4),
    SEND_RECEIPT_OPTION(5),
    PREVIEW_EMAIL_ACTION(6);

    companion object {
        /**
         * An unmatched number such as 7 gives null, while 3 gives PAYMENT_OPTION.
         */
        fun getByValue(value: Int): MarkAsPaidViewType? =
            MarkAsPaidViewType.values().firstOrNull { it.type == value }
    }
}
