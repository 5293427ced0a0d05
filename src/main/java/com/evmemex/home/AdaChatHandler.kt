/*
 * Opens the Ada chat via ZendeskHelper on the controller's activity, forwarding the given string
 * map unchanged; the `!!` throws if the activity is null.
 */
package com.evmemex.home

import com.evmemex.helpcenter.ZendeskHelper

internal class AdaChatHandler(private val controller: Home.Controller) : (Map<String, String>) -> Unit by ({
    ZendeskHelper.openAdaChat(
        controller.activity!!,
        it,
        "YOUR_ADA_CHAT_ID"
    )
})
