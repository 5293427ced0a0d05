/*
 * Pulls the nullable Boolean result out of a dialog-result command, passing null through unchanged
 * for later steps.
 */
package com.evmemex.jobs.pages.create.feature

internal object DialogResultMapper : (@JvmSuppressWildcards JobsCreateContract.JobsCreateCommand.DialogResult) -> @JvmSuppressWildcards Boolean? {
    override fun invoke(command: JobsCreateContract.JobsCreateCommand.DialogResult): Boolean? {
        return command.result
    }
}
