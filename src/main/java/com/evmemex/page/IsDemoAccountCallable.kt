/*
 * Reads the session on each call and reports whether the current account is a demo account.
 */
package com.evmemex.page

import com.evmemex.Session
import com.evmemex.auth.isDemo
import java.util.concurrent.Callable

private object IsDemoAccountCallable : Callable<Boolean> {

  override fun call() = Session.currentAccount.isDemo
}
