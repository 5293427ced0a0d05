/*
 * Settings implementing this skip the decoration after them by default.
 */
package com.evmemex.settings.types

interface NoDecoration {
    val skipDecorationAfter: Boolean get() = true
}
