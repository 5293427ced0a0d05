/*
 * Lets a sign-in click through only while the current account is a demo account.
 */
package com.evmemex.page

import com.evmemex.Session
import com.evmemex.auth.isDemo
import io.reactivex.functions.Predicate
import kotlin.Unit

object SignInClicks : Predicate<Unit> {
    override fun test(unit: Unit): Boolean = Session.currentAccount.isDemo
}
