/*
 * Lists the three recipient fields with their display labels.
 */
package com.evmemex.clientcomms.composer

enum class EmailFieldTypes(val type: String) {
    TO("To:"), CC("CC:"), BCC("BCC:")
}
