/*
 * Handles support requests from the prohibited-account screen. handleDialogAction asks the
 * chat-support repository which chat is enabled and returns the matching event. contactSupport
 * then turns that event into navigation through I2gCcpNavigation.
 */
package com.evmemex.payments.i2gmoney

import android.app.Activity

import com.evmemex.coroutines.await
import com.evmemex.payments.i2gmoney.utils.ChatSupportEnablementRepository
import com.evmemex.payments.i2gmoney.utils.ChatSupportType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ComposeProhibitedAccountHandler(
    private val chatSupportEnablementRepository: ChatSupportEnablementRepository = ChatSupportEnablementRepository(),
    private val i2gCcpNavigation: I2gCcpNavigation = I2gCcpNavigation(),
) {
    /**
     * Opens the chat for the event with the given activity. ShowDialog does nothing here, so
     * showing the dialog is left to the caller.
     */
    fun contactSupport(event: ComposeProhibitedAccountEvent, activity: Activity) {

        when (event) {
            ComposeProhibitedAccountEvent.Zendesk ->
                i2gCcpNavigation.openZenDesk(activity)

            is ComposeProhibitedAccountEvent.AdaChat ->
                i2gCcpNavigation.openAdaChat(
                    activity,
                    event.metaFields
                )

            ComposeProhibitedAccountEvent.ShowDialog -> Unit
        }
    }

    suspend fun handleDialogAction(
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): ComposeProhibitedAccountEvent {
        // Awaits initChat on the given dispatcher, IO by default, and maps each chat type to one
        // event. AdaChat metadata is passed through as it is.
        return when (val type =
            chatSupportEnablementRepository.initChat().await(ioDispatcher)) {
            ChatSupportType.Zendesk -> ComposeProhibitedAccountEvent.Zendesk
            is ChatSupportType.AdaChat -> ComposeProhibitedAccountEvent.AdaChat(type.metaFields)
        }
    }
}
