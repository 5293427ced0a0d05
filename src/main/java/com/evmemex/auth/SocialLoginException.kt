/*
 * Exception for a failed social login, tagged with the provider type and compared by value.
 */
package com.evmemex.auth

/**
 * The superclass gets no message, so errorMessage shows only through toString and equality.
 */
class SocialLoginException(val type: SocialLoginHelperViewModel.Type, private val errorMessage: String?) : Exception() {

    /**
     * Two separately thrown instances with the same type and errorMessage are equal, and hashCode
     * matches.
     */
    override fun equals(other: Any?) =
        this === other
        || (other is SocialLoginException
            && type == other.type
            && errorMessage == other.errorMessage
        )

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SocialLoginException(" +
            "type=$type, " +
            "errorMessage=$errorMessage" +
        ")"
    }

}
