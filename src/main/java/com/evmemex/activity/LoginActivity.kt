/*
 * Starts at the Onboarding controller and hands it every intent extra, such as the ARGS_TO_LOGIN
 * flag that forLogin sets.
 */
package com.evmemex.activity

import android.content.Intent
import android.view.ViewGroup

import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.App
import com.evmemex.bindView
import com.evmemex.invoice2goplus.R
import com.evmemex.onboarding.Onboarding

class LoginActivity : BaseActivity() {

    companion object {
        const val ARGS_TO_LOGIN = "ArgsToLogin"
        const val ARGS_SHOW_SOCIAL_LOGIN = "ArgsShowSocialLogin"

        /**
         * Uses the application instance as the context, so callers need no Context. toLogin
         * defaults to true.
         */
        fun forLogin(toLogin: Boolean = true) = Intent(App.INSTANCE, LoginActivity::class.java)
                .putExtra(ARGS_TO_LOGIN, toLogin)
    }

    override val routerContainer: ViewGroup
            by bindView(com.evmemex.jobs.R.id.container)
    override val activityLayout: Int
        get() = R.layout.activity_login

    override fun provideRootControllerTransaction(): RouterTransaction {
        return RouterTransaction.with(Onboarding.Controller(intent.extras))
    }
}
