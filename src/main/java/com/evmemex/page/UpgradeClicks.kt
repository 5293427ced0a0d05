/*
 * Lets an upgrade click through only when the current account is not a demo account, the reverse
 * of the sign-in filter.
 */
package com.evmemex.page

import com.evmemex.Session
import com.evmemex.auth.isDemo
import io.reactivex.functions.Predicate
import kotlin.Unit

object UpgradeClicks : Predicate<Unit> {
    override fun test(unit: Unit): Boolean = !Session.currentAccount.isDemo
}
