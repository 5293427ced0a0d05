/*
 * Events for the prohibited-account screen: show a dialog, or open one of two support chats.
 */
package com.evmemex.payments.i2gmoney

sealed class ComposeProhibitedAccountEvent {
    object ShowDialog : ComposeProhibitedAccountEvent()
    object Zendesk : ComposeProhibitedAccountEvent()
    data class AdaChat(val metaFields: Map<String, String>) : ComposeProhibitedAccountEvent()
}
