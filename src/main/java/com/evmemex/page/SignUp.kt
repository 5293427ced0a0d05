/*
 * Handles a sign-up event: a true flag opens the login screen, and a false flag runs the action of
 * the attached deep link.
 */
package com.evmemex.page

import android.content.Intent
import com.evmemex.activity.LoginActivity
import com.evmemex.deeplink.DeepLink
import kotlin.Pair
import kotlin.Unit

class SignUp(private val viewModel: ControllerViewModel) : (Pair<Boolean, DeepLink?>) -> Unit {

    override fun invoke(pair: Pair<Boolean, DeepLink?>) {
        val (isLogin, deeplink) = pair
        // A false flag with a null deep link does nothing; the login branch needs an attached
        // activity.
        if (isLogin) {
            val activity = viewModel.controller.activity!!
            viewModel.controller.startActivity(Intent(activity, LoginActivity::class.java))
        } else deeplink?.executeAction()
    }

}
