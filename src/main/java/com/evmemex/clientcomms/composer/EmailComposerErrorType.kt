/*
 * Wraps one ComposerResponseError with value equality: two instances are equal, and hash alike,
 * exactly when their errorType values are equal.
 */
package com.evmemex.clientcomms.composer

class EmailComposerErrorType(
    val errorType: ComposerResponseError,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailComposerErrorType) return false
        return errorType == other.errorType
    }

    override fun hashCode(): Int {
        return errorType.hashCode()
    }

    override fun toString(): String {
        return "EmailComposerErrorType(errorType=$errorType)"
    }
}
