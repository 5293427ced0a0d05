/*
 * Shows a confirmation dialog indirectly: execute posts the title, message and call-to-action text
 * as a bus notification event.
 */
package com.evmemex.deeplink

import com.evmemex.rx.Bus

class ConfirmationDialogDeepLinkAction(
    private val title: CharSequence,
    private val message: CharSequence,
    private val cta: CharSequence
) : DeepLinkAction {
    override fun execute() {
        Bus.Notification.send(Bus.Notification.Event.ConfirmationDialog(title, message, cta))
    }
}
