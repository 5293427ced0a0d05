package com.evmemex

/**
 * EnableAcceptTerms only changes state, while AcceptTerms and Cancel both end up closing the page.
 */
sealed class Command {
    object EnableAcceptTerms : Command()
    object AcceptTerms : Command()
    object Cancel : Command()
}
