package com.evmemex.jobs.pages.create.feature

internal object DialogResultMapper : (@JvmSuppressWildcards JobsCreateContract.JobsCreateCommand.DialogResult) -> @JvmSuppressWildcards Boolean? {
    override fun invoke(it: JobsCreateContract.JobsCreateCommand.DialogResult): Boolean? {
        // A null dialog result passes through unchanged, so consumers must handle null.
        return it.result
    }
}
