/*
 * Chooses the support-chat navigation effect from the ChatSupportType: an Ada chat effect that
 * carries the type's metaFields, or the Zendesk effect.
 */
package com.evmemex.payments.i2gmoney.ccp

import com.evmemex.payments.i2gmoney.utils.ChatSupportType

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object SupportButtonChatEffect : (ChatSupportType) -> ObservableSource<out Any> {

    override fun invoke(chatType: ChatSupportType): ObservableSource<out Any> {
        // This when is used as an expression with no else branch, so it must cover every
        // ChatSupportType subtype, and adding a new subtype will not compile until it is handled
        // here.
        return when (chatType) {
            is ChatSupportType.AdaChat ->
                Observable.just(I2gCcpContract.ViewEffect.NavigateToAdaChat(chatType.metaFields))

            is ChatSupportType.Zendesk ->
                Observable.just(I2gCcpContract.ViewEffect.NavigateToZendesk)
        }
    }
}
