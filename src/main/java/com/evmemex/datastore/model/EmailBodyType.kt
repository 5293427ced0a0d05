/*
 * Gives each email body format the line separator it uses.
 */
package com.evmemex.datastore.model

enum class EmailBodyType(
    val separator : String
) {
    TEXT("\n"),
    HTML("<br/>");
}
