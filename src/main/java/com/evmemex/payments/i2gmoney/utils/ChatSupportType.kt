/*
 * The outcome of chat setup: Ada chat carrying meta fields, or plain Zendesk.
 */
package com.evmemex.payments.i2gmoney.utils

sealed class ChatSupportType {
    data class AdaChat(val metaFields: Map<String, String>) : ChatSupportType()
    object Zendesk : ChatSupportType()
}
