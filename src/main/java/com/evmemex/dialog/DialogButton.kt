/*
 * Identifies which dialog button was pressed, as emitted by the confirmation helpers.
 */
package com.evmemex.dialog

enum class DialogButton {
    NEGATIVE,
    NEUTRAL,
    POSITIVE
}
