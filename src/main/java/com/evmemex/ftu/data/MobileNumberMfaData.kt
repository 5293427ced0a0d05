/*
 * Holds a mobile number with MFA codes; isValid needs all three non-empty.
 */
package com.evmemex.ftu.data

data class MobileNumberMfaData(
    val mobileNumber: String = "",
    val mfaToken: String = "",
    val oobCode: String = "",
) {
    fun isValid(): Boolean = mobileNumber.isNotEmpty() && mfaToken.isNotEmpty() && oobCode.isNotEmpty()
}
