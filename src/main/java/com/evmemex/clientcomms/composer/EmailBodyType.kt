/*
 * Gives each email body format its line-break string: newline or <br/>.
 */
package com.evmemex.clientcomms.composer

enum class EmailBodyType(val separator: String) {
    TEXT("\n"),
    HTML("<br/>")
}
