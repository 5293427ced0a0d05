/*
 * Opens LoginActivity from the controller's activity and ignores its argument; with no activity
 * attached, the safe call skips startActivity entirely.
 */
package com.evmemex.page

import android.content.Context
import android.content.Intent
import com.evmemex.activity.LoginActivity

class HomeDeferredSignUpAction(private val owner: HomeControllerViewModel) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        owner.controller.activity?.startActivity(Intent(owner.controller.activity as Context,
                LoginActivity::class.java)
        )
    }
}
