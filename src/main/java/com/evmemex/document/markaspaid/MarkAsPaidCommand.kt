/*
 * Lists the inputs the mark-as-paid screen can send: bare objects for inputs without data, and
 * data classes for the document total, the chosen payment method, the receipt toggles, the note
 * text and a result from another page. Because the class is sealed, a when over it can cover every
 * case without an else.
 */
package com.evmemex.document.markaspaid

import com.evmemex.Command
import com.evmemex.controller.BaseController

sealed class MarkAsPaidCommand : Command {

    internal object GetPreviewEmail : MarkAsPaidCommand()

    internal object Done : MarkAsPaidCommand()

    internal object Undo : MarkAsPaidCommand()

    internal object Finish : MarkAsPaidCommand()

    internal object ClickNote : MarkAsPaidCommand()

    data class PaymentMethods(val methods: List<String>) : MarkAsPaidCommand()

    internal data class Document(val total: CharSequence) : MarkAsPaidCommand()

    internal data class PickPaymentMethod(val method: String) : MarkAsPaidCommand()

    data class SendReceiptToggle(val value: Boolean) : MarkAsPaidCommand()

    data class UpdateReceiptToggle(val value: Boolean) : MarkAsPaidCommand()

    data class UpdateNote(val note: String) : MarkAsPaidCommand()

    data class PageResult(
            val result: BaseController.PageResult<Any>) : MarkAsPaidCommand()
}
