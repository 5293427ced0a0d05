/*
 * Error consumer that discards every throwable it receives without acting.
 */
package com.evmemex.reports

internal object ViewReportPresenterIgnoreError :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
