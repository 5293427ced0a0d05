/*
 * Holds the login form's state; the defaults describe an empty, idle form with no error.
 */
package com.evmemex.onboarding.login

data class ViewState(
    val email: String = "",
    val password: String = "",
    val isLoading: Boolean = false,
    val errorMessage: CharSequence? = null,
    val hasPhoneNumberReset: Boolean = false,
) : com.evmemex.ViewState
