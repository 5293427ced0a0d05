/*
 * Maps a password rule's status to the bullet icon and the theme colour attribute drawn beside it.
 */
package com.evmemex.onboarding.signup

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.evmemex.jobs.R

enum class PasswordComplexityState(
    @DrawableRes val drawable: Int, @AttrRes val color: Int
) {
    NEUTRAL(R.drawable.ic_password_bullet, R.attr.neutralSupportColor),
    SUCCESS(R.drawable.ic_password_checked, R.attr.successSupportColor),
    ERROR(R.drawable.ic_password_error, R.attr.alertSupportColor);

    companion object {
        /**
         * Validity takes priority over the error flag: from(true, true) gives SUCCESS, from(false,
         * true) gives ERROR, and from(false, false) gives NEUTRAL.
         */
        fun from(isValid: Boolean, showError: Boolean): PasswordComplexityState {
            return when {
                isValid -> SUCCESS
                showError -> ERROR
                else -> NEUTRAL
            }
        }
    }
}
