/*
 * Maps a trigger to the login activity intent built by LoginActivity.forLogin with true.
 */
package com.evmemex.page

import android.content.Intent
import com.evmemex.activity.LoginActivity
import io.reactivex.functions.Function
import kotlin.Unit

internal object LoginIntentMapper: Function<Unit, Intent> {
    override fun apply(trigger: Unit) = LoginActivity.forLogin(true)
}
