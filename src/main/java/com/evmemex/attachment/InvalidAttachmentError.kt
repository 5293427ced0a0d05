package com.evmemex.attachment

/** Logged for attachments that are missing a server id or title.
 */
internal class InvalidAttachmentError(message: String): Throwable(message)
