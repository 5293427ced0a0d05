/*
 * Lists the four emphasis variants an action button can take.
 */
package com.evmemex.gemini.pattern

enum class ActionButtonVariant {
    HIGH_EMPHASIS,

    MEDIUM_EMPHASIS,

    LOW_EMPHASIS,

    DESTRUCTIVE
}
