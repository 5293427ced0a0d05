/*
 * Sections of the preferences list, each with a lowercase string key.
 */
package com.evmemex.ftu.commspreferences

enum class SectionType(val typeString: String) {
    EMAIL("email"),
    PUSH("push")
}
