package com.evmemex.attachment

/** Logged for attachments that are missing a server id or title.
 */
private class InvalidAttachmentError(message: String): Throwable(message)
