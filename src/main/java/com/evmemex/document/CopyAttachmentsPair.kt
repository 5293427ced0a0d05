/*
 * Pairs a checkbox state with the "copy_attachments" key.
 */
package com.evmemex.document

import io.reactivex.functions.Function

object CopyAttachmentsPair : Function<Boolean, Pair<Boolean, String>> {
    override fun apply(checked: Boolean) = checked to "copy_attachments"
}
