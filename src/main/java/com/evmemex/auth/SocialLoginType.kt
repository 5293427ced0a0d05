package com.evmemex.auth

import androidx.annotation.StringRes
import com.evmemex.invoice2goplus.R

enum class SocialLoginType(
    val tag: String,
    @StringRes val errorStringRes: Int,
) {
    GOOGLE(tag = "google", errorStringRes = R.string.google_login_failed),
    /**
     * Apple shows the generic social message. Google has its own.
     */
    APPLE(tag = "apple", errorStringRes = R.string.social_login_failed),
    /**
     * Offered by the older login and sign-up pages, whose FbLoginHelper signs in.
     */
    FACEBOOK(tag = "facebook", errorStringRes = R.string.fb_login_failed)
}
