/*
 * Immutable composer state that starts with the progress bar shown, no error, unsent.
 */
package com.evmemex.clientcomms.composer

data class EmailComposerState(
    val showProgressBar: Boolean = true,
    val data: EmailComposerData = EmailComposerData(),
    val error: EmailComposerErrorType? = null,
    val isSent: Boolean = false
)
