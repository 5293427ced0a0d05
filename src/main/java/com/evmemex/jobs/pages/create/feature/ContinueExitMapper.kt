/*
 * Maps any confirmation value, true or false alike, to the single ContinueExit view effect.
 */
package com.evmemex.jobs.pages.create.feature

internal object ContinueExitMapper : (@JvmSuppressWildcards Boolean) -> JobsCreateContract.JobsCreateViewEffect.ContinueExit {
    override fun invoke(confirmed: @JvmSuppressWildcards Boolean) = JobsCreateContract.JobsCreateViewEffect.ContinueExit
}
