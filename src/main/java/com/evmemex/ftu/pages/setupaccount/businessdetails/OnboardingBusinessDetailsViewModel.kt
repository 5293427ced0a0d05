/*
 * Helpers: one turns each \n into a space, one maps null to "".
 */
package com.evmemex.ftu.pages.setupaccount.businessdetails

fun String.getValueWithoutLineBreak(): String {
    return replace("\n", " ")
}

fun String?.valueOrDefault(): String {
    return this ?: ""
}
