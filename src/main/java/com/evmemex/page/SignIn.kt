/*
 * Opens the login screen from the controller's activity each time an event arrives.
 */
package com.evmemex.page

import android.content.Intent
import com.evmemex.activity.LoginActivity
import kotlin.Unit

class SignIn(private val viewModel: ControllerViewModel) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        // The controller must be attached to an activity; a null activity throws here.
        val activity = viewModel.controller.activity!!
        viewModel.controller.startActivity(Intent(activity, LoginActivity::class.java))
    }

}
