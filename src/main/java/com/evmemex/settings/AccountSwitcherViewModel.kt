/*
 * Declares sign-in and sign-up consumers, plus an RxJava stream of Int values for a dialog.
 */
package com.evmemex.settings

import com.evmemex.Consumer
import com.evmemex.deeplink.DeepLink
import io.reactivex.Observable

interface AccountSwitcherViewModel {
    val signIn: Consumer<Unit>
    val signUp: Consumer<Pair<Boolean, DeepLink?>>
    fun showAddCompanyDialog(): Observable<Int>
}
