/*
 * Lists the fixed set of singleton commands for the sent-confirmation page; being sealed, a when
 * over them can be exhaustive.
 */
package com.evmemex.document.sentconfirmation

internal sealed class Command : com.evmemex.Command {

    internal object FetchDocInfo : Command()

    internal object ShowFirstInvoiceInfo : Command()

    internal object ShowGenericDocInfo : Command()

    internal object Home : Command()

    internal object SeeAllDocs: Command()

    internal object Back : Command()

    internal object TrackScreen : Command()

}
