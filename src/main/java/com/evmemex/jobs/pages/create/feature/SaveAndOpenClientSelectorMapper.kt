/*
 * Chooses which client screen to open from a Boolean flag. Each screen's effect carries its own
 * fixed request code.
 */
package com.evmemex.jobs.pages.create.feature

internal object SaveAndOpenClientSelectorMapper : (@JvmSuppressWildcards Boolean) -> JobsCreateContract.JobsCreateViewEffect {
    override fun invoke(isEmpty: Boolean): JobsCreateContract.JobsCreateViewEffect {
        // For example, true yields OpenClientCreate(13090), and false yields
        // OpenClientChooser(13089).
        return when (isEmpty) {
            true -> JobsCreateContract.JobsCreateViewEffect.OpenClientCreate(13090)
            false -> JobsCreateContract.JobsCreateViewEffect.OpenClientChooser(13089)
        }
    }
}
