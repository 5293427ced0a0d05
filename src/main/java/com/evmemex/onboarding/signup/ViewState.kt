/*
 * Sign-up screen state; defaults mean empty fields, not loading, no error.
 */
package com.evmemex.onboarding.signup

data class ViewState(
    val name: String = "",
    val email: String = "",
    val password: String = "",
    val socialProvider: String = "",
    val loading: Boolean = false,
    val errorMessage: CharSequence? = null
) : com.evmemex.ViewState
